/*
 * Handles a check change in one of two fragments, picked by type. Mode 0 shows or hides the
 * optional fields of a TaxSettingsFragment, and any other mode reports the new state to an
 * ExpenseFragment's view model as the billable flag.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import expense.intent.ExpenseEvent

class CheckChangeListener : CompoundButton.OnCheckedChangeListener {

    val target: BaseFragment

    val type: Int

    constructor(fragment: BaseFragment, type: Int) {
        this.target = fragment
        this.type = type
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                val fragment = target as TaxSettingsFragment
                fragment.binding?.optionalFieldsLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            else -> {
                val expenseFragment = target as ExpenseFragment
                // The new state reaches the expense screen as an event through its view model
                // rather than being set on the views directly.
                expenseFragment.viewModel.onAction(ExpenseEvent.BooleanValueEvent("billable", isChecked))
            }
        }
    }
}
