/*
 * Applies bottom-sheet and picker results to one of four targets chosen by kind: 0 a
 * RetailCartFragment, 1 a CreateEWayBillActivity, 2 an ExpenseLineItemFragment and any other kind
 * an ActivityHost. The last two branches act only for the "common_spinner_bottomsheet" request key
 * and then switch on the result's "entity" string, ignoring any other key or entity.
 */
package cart.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import expense.intent.ExpenseIntent
import transaction.event.TransactionEvent
import xp.ActivityHost

class SpinnerResultListener(
    val target: Any,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) { when (kind) {
        // from RetailCartFragment
        0 -> { val fragment = target as RetailCartFragment
                // A missing flag reads as false, so the cart is left as it is.
                if (result.getBoolean("should_update_cart")) {
                    fragment.refreshItemList()
                }
            }
        // from CreateEWayBillActivity
        1 -> { val activity = target as CreateEWayBillActivity
                // A missing state id or value becomes an empty string rather than null.
                activity.viewModel.onEvent(
                    TransactionEvent.PlaceOfDelivery(
                        result.getString("selected_state_id").orEmpty(),
                        result.getString("selected_state_value").orEmpty(),
                    ), false)
            }
        // from ExpenseLineItemFragment
        2 -> { val fragment = target as ExpenseLineItemFragment
                when (requestKey) {
                    "common_spinner_bottomsheet" -> {
                        val entity = result.getString("entity")
                        when(entity) {
                            "tax_category_filter_type" -> {
                                val name = result.getString("tax_category_name")
                                val code = result.getString("tax_category_code")
                                // Code and name are null when their keys are absent; note that
                                // code is passed first.
                                fragment.viewModel.onIntent(ExpenseIntent.SetTaxCategoryValue(code, name))
                            }
                        }
                    }
                }
            }
        // from ActivityHost
        else -> { val host = target as ActivityHost
                when (requestKey) {
                    "common_spinner_bottomsheet" -> {
                        val entity = result.getString("entity")
                        when (entity) {
                            "states" -> if (!TextUtils.isEmpty(result.getString("value"))) {
                                host.binding?.stateDropdown?.setText(result.getString("value").toString())
                                // Clearing the error after setting the text removes any earlier
                                // validation message.
                                host.binding?.stateDropdown?.error = null
                            }
                            "countries" -> if (!TextUtils.isEmpty(result.getString("value"))) {
                                host.binding?.country?.setText(result.getString("value").toString())
                                host.binding?.country?.error = null
                                // Only a country pick reports the new text through onTitleChanged;
                                // a state pick does not.
                                host.onTitleChanged(host.binding?.country?.text?.toString())
                            }
                        }
                    }
                }
            }
    } }
}
