/*
 * Routes a fragment result to one of three screens chosen by kind: 0 treats target as
 * RetailCartFragment and switches on an "action" int, 1 treats it as CreateEWayBillActivity and
 * switches on an "entity" string, and any other kind treats it as ExpenseLineItemFragment and
 * switches on the request key. Each branch reads values from the result Bundle and hands them to
 * the target's view model or refresh methods. The cast of target is unchecked, so the kind given
 * at construction must match the target's real type.
 */
package cart.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import expense.intent.ExpenseIntent
import transaction.event.TransactionEvent

class FragmentResultDispatcher(
    val target: Any,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) { when (kind) {
        // from RetailCartFragment
        0 -> { val fragment = target as RetailCartFragment
                // A missing "action" key reads as 0, which matches no branch, so the result is
                // ignored.
                when (result.getInt("action")) {
                    1 -> {
                        val discountInput = result.getString("discount")
                        // If transactionDetails is null the discount is dropped but totals are
                        // still recalculated; a missing "discount" key stores null.
                        fragment.viewModel.transactionDetails?.discount = discountInput
                        fragment.viewModel.recalculateTotals(updateReferenceVersion = false)
                    }
                    2 -> fragment.refreshItemList()
                    3 -> fragment.updateSalesperson()
                }
            }
        // from CreateEWayBillActivity
        1 -> { val activity = target as CreateEWayBillActivity
                // Maps the picked field to the transaction type used by the lookup below; a null
                // or unknown entity falls back to "invoice".
                val type = result.getString("entity").let {
                when (it) {
                    "customer_name_field" -> {
                        activity.viewModel.onEvent(TransactionEvent.CxName(result.getString("contact_name").orEmpty(), result.getString("contact_id").orEmpty()), false)
                        // This returns from onFragmentResult itself, not only from the when, so a
                        // customer pick updates the name and id without loading e-way bill
                        // details.
                        return
                    }
                    "invoice_number_field" -> "invoice"
                    "delivery_number_field" -> AppConstants.raltaTraType
                    "credit_number_field" -> "creditnote"
                    else -> "invoice"
                }
            }
                // Example: entity "credit_number_field" with transaction_id "42" calls
                // loadEWayBillDetails("42", "creditnote", "").
                activity.viewModel.loadEWayBillDetails(result.getString("transaction_id"), type, "")
            }
        // from ExpenseLineItemFragment
        else -> { val fragment = target as ExpenseLineItemFragment
                when (requestKey) {
                    "reporting_tags" -> {
                        // From API 33 the typed getSerializable is used; older versions use the
                        // untyped call with a safe cast, so a value of another type yields null.
                        val telriFenProps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.getSerializable("reporting_tags_props", ReportingTagsProps::class.java)
                        } else {
                            result.getSerializable("reporting_tags_props") as? ReportingTagsProps
                        }

                        // Null props, from a missing key or a value of the wrong type, sends no
                        // intent.
                        telriFenProps?.let { props ->
                            fragment.viewModel.onIntent(ExpenseIntent.UpdateTelriFen(props.selectedTelriFen.orEmpty()))
                        }
                    }
                    "InputTaxCreditFragment" -> {
                        // Falls back to "eligible" when the key is absent or mapped to null.
                        val selectedItcEligibility = result.getString("itc_eligibility", "eligible")
                        fragment.viewModel.onIntent(ExpenseIntent.UpdateItcEligibilityState(selectedItcEligibility))
                    }
                    "expenseSpinner" -> {
                        val spinnerProps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.getSerializable("expenseSpinnerProps", SpinnerProps::class.java) as? SpinnerProps
                        } else {
                            result.getSerializable("expenseSpinnerProps") as? SpinnerProps
                        }

                        spinnerProps?.let { props ->
                            val entityValue = props.entity
                            val selectedEntry = props.selectedEntry
                            fragment.viewModel.onIntent(ExpenseIntent.SetSpinnerValue(entityValue, selectedEntry))
                        }
                    }
                }
            }
    } }
}
