/*
 * Forwards a checkbox change to one of three fragments, chosen by the action code given at
 * construction. Each branch casts the fragment to the type it expects, so the code and the
 * fragment passed in must match or the cast throws.
 */
package app.listeners

import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import expense.intent.ExpenseEvent

class CheckedChangeHandler(val fragment: BaseFragment, val action: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> (fragment as TaxSettingsFragment).setTaxRegistered(isChecked)
            1 -> (fragment as ExpenseFragment).apply {
                // The change is forwarded only while the button is pressed, so a touch reaches the
                // view model but programmatic isChecked updates do not.
                if(button.isPressed) {
                    viewModel.onAction(ExpenseEvent.BooleanValueEvent("isCapitalAsset", isChecked))
                }
            }
            else -> (fragment as AddLineItemFragment).binding?.checkLayout?.checkBox?.isChecked = isChecked
        }
    }
}
