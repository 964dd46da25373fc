package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import common.data.model.customer.RetailCustomer
import app.expense.state.ExpenseCreationState
import entity.ChartOfAccountType

// Single-argument callback without bound state; [kind] selects the mapping.
// Kinds 0, 2, 6, 7, 8, 14 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
// Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
// in the app builds this class with them, so they are dropped.
// Kinds 1, 3, 4 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
// callable from the app); nothing in the app builds this class with them, so they are dropped.
// Kind 5 (Stripe Link's update-card screen navigation-argument lambda) is dropped for the same reason.
class MappingCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Casts are unchecked, so an argument of the wrong type for the kind throws
        // ClassCastException. Any kind above 14 maps a ChartOfAccountType to its display name, and
        // a null name becomes an empty string.
        return when (kind) {
            // This kind ignores its argument and always returns Unit.
            9 -> Unit
            // The content slides out to the right over 500 ms.
            10 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(durationMillis = 500)
            )
            11 -> (p1 as ExpenseUIState).selectedValue
            12 -> (p1 as ExpenseCreationState).expenseLineItemData.itcEligibility
            // Returns the customer's walk-in flag as reported by the customer object.
            13 -> (p1 as RetailCustomer).is_walkin_customer
            else -> ((p1 as ChartOfAccountType).text ?: "")
        }
    }
}
