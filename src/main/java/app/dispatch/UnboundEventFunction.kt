package app.dispatch

import androidx.compose.ui.graphics.GraphicsLayerScope
import cart.viewmodel.RetailCxUiState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Function with no captured value; [kind] selects the body that runs. * Kinds 0, 2, 5, 7, 8, 9 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 * Kinds 4 and 6 (the billing options' Connect label lambda and Stripe PaymentSheet's NavigationHandler lambda) are dropped for the same reason.
 */
class UnboundEventFunction(val kind: Int) : (Any?) -> Any? {
  /**
   * Each branch casts p1 without a check. Kinds outside 0..13, negatives included, expect an Int.
   */
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      3 -> (p1 as RetailCxUiState).apiState.errorState
      10 -> (p1 as ExpenseUIState).expenseData.customerName
      11 ->
        run {
          val scope = p1 as GraphicsLayerScope
          // Every call sets the same 3f offset and leaves the other layer properties as they were.
          scope.translationY = 3.0f
          Unit
        }
      // The argument is ignored.
      12 -> Unit
      else -> (p1 as Int).hashCode()
    }
}
