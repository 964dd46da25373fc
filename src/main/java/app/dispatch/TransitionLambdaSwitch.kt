package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import expense.visibility.ExpenseItemBase

/** Shared one-argument lambda body; [index] selects which body runs, any unknown index slides out to the left. * Kinds 0, 1, 2, 3, 4, 7, 8, 9 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 5 and 6 (Compose text and Stripe Link's verification view-model lambdas) are dropped for the same reason.
 */
public class TransitionLambdaSwitch(val index: Int) : Function1<Any?, Any?> {
  /**
   * Casts are unchecked; the argument must match the type expected by the chosen index.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(contributor: Any?): Any? = when (index) {
    10 -> (contributor as ExpenseUIState).expenseData.isBillable
    11 -> {
      contributor as AnimatedContentTransitionScope<*>
      // Uses the same direction and 500 ms duration as the right slide-in in DrawLambdaSwitch
      // index 10.
      contributor.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
    }
    // A null secondLabel becomes an empty string, so this branch never returns null.
    12 -> (contributor as ExpenseItemBase).secondLabel ?: ""
    else -> {
      // Any index outside 0 to 12 lands here. It uses the same left direction and 300 ms duration
      // as the default slide-in in LambdaSwitch.
      contributor as AnimatedContentTransitionScope<*>
      contributor.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
    }
  }
}
