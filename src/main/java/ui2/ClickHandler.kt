/*
 * One click listener whose kind picks the action and fixes the types of target and argument. Kind
 * 0 passes a device to DeviceListAdapter's callback. Kind 1 resets a filter label and selects the
 * all-filters position. Any other kind shows an expense line item's telriFen.
 */
package ui2

import android.view.View
import app.databinding.SelectedFilterBinding
import app.expense.state.ExpenseCreationState
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import model.DeviceEntity

class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as DeviceListAdapter).onDeviceClick(argument as DeviceEntity)
            1 -> (target as SelectedFilterBinding).filterLabel.apply {
                text = (argument as ListFragment).getText(R.string.zi_select_filters)
                (argument as ListFragment).onFilterSelected(((argument as ListFragment).mListPresenter
                    ?: throw UninitializedPropertyAccessException("mListPresenter")
                        ).allFilterPosition)
                // This hides the clicked view itself, not the label.
                v.visibility = View.GONE
            }
            else -> (target as ExpenseLineItemFragment).showTelriFen((argument as ExpenseCreationState).expenseLineItemData.telriFen)
        }
    }
}
