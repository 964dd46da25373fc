package app.callback

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.provider.RetailContract
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import components.BottomSheetState2
import payments.gateway.presentation.PaymentGatewayEvent
import payments.gateway.presentation.PaymentGatewayFragment

/**
 * Zero-argument callback that runs one of several actions on [target], chosen by [index].
 * Indices 1-8 were Compose's and Stripe's own lambdas merged into this class (animation state,
 * scroll state, staggered-grid item provider, the internal text-field decorator node, the carousel
 * state saver, a coil decoder, Stripe's internal PaymentOptionsViewModel and
 * DefaultFeatureFlagsRepository); the libraries keep their own, nothing in the app builds this
 * class with those indices, so they are dropped.
 */
class ExpressionSupplier(val target: Any, val index: Int) : () -> Any? {
    /**
     * index picks the branch, and target must have the type that branch casts to, or a
     * ClassCastException is thrown. Any index above 15 runs the last branch.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Unknown entity types fall back to the recurring-invoice exception URI.
                when ((target as TransactionListPresenter).entityType) {
                    "items" -> RetailContract.ItemsTaxException.contentUri
                    "recurring_invoices" -> RetailContract.RecurringInvoiceTaxException.contentUri
                    "invoices" -> RetailContract.InvoiceTaxException.contentUri
                    "customers" -> RetailContract.CustomersTaxException.contentUri
                    else -> RetailContract.RecurringInvoiceTaxException.contentUri
                }
            }

            9 -> {
                val sheetState = target as BottomSheetState2
                sheetState.dismiss()
                // Branches run only for their side effects return Unit.
                Unit
            }
            10 -> {
                val controller = target as NavHostController
                // The flag is written to the previous entry before popping, so the screen being
                // returned to can read it from its saved state.
                controller.previousBackStackEntry?.savedStateHandle?.set("cm_record_deleted_key", true)
                controller.popBackStack()
                Unit
            }
            11 -> {
                val fragment = target as ExpenseFragment
                // The event is tracked after back navigation has been handled.
                fragment.handleBackNavigation()
                val action = "quit_before_save"
                val category = "expense_creation"
                TrackingUtils.trackEvent(action, category)
                Unit
            }
            12 -> {
                val fragment = target as BaseTransactionsFragment
                // Yields null once the fragment's binding has been cleared.
                fragment.binding?.reverseChargeBinding
            }
            13 -> {
                mutableStateOf(target as String)
            }
            14 -> {
                val viewModel = target as EmailDeliveryMethodViewModel
                viewModel.setDeliveryMethod(1)
                Unit
            }
            15 -> {
                val activity = target as ZenmeRaSettingsActivity
                activity.finish()
                Unit
            }
            else -> {
                (target as PaymentGatewayFragment).vm.onEvent(PaymentGatewayEvent.Dismiss)
                Unit
            }
        }
    }
}
