package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.GraphicsLayerScope

import cart.viewmodel.RetailCxUiState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Shared one-argument lambda body; [index] selects which body runs, any unknown index slides in from the left. * Kinds 0, 2, 3, 4, 5, 9, 10, 11, 14 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1 and 8 (Compose's SeekableTransitionState and Stripe Link's verification view-model lambdas) are dropped for the same reason.
 */
public class LambdaSwitch(val index: Int) : Function1<Any?, Any?> {
  /**
   * Every branch casts unchecked, so an argument whose type does not match the chosen index fails
   * with a cast exception when invoked, not when the switch is built.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(contributor: Any?): Any? = when (index) {
    6 -> (contributor as RetailCxUiState).updateUI
    7 -> {
      // Index 7 only checks that the argument is a String, then discards it; a null argument still
      // fails this cast.
      contributor as String
      Unit
    }
    12 -> {
      contributor as GraphicsLayerScope
      // Negative Y moves the layer up, here by 5 pixels, without changing its layout bounds.
      contributor.translationY = -5f
      Unit
    }
    13 -> (contributor as ExpenseUIState).expenseData.taxRegNo
    else -> {
      // Any index other than 0 to 14, including negatives, lands here and slides in to the left
      // over 300 ms.
      contributor as AnimatedContentTransitionScope<*>
      contributor.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
    }
  }
}
