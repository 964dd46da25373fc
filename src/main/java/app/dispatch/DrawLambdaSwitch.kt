package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import email.EmailItem
import expense.visibility.ExpenseItemBase

/** Shared one-argument lambda body; [index] selects which body runs, any unknown index returns the first label. * Kinds 0, 1, 2, 3, 4, 5, 7 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kind 6 (Stripe Link's verification view-model lambda) is dropped for the same reason.
 */
public class DrawLambdaSwitch(val index: Int) : Function1<Any?, Any?> {
  /**
   * Casts are unchecked, so the argument type must match the chosen index or the call throws.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(contributor: Any?): Any? = when (index) {
    8 -> (contributor as ExpenseUIState).expenseData.projectName
    9 -> {
      contributor as DrawScope
      // Upward-pointing triangle filling the canvas
      val trianglePath = Path()
      // The apex sits at the top middle and the base runs along the bottom edge. For a 100×80
      // canvas the points are (50,0), (0,80) and (100,80).
      trianglePath.moveTo(contributor.size.width / 2, 0f)
      trianglePath.lineTo(0f, contributor.size.height)
      trianglePath.lineTo(contributor.size.width, contributor.size.height)
      trianglePath.close()
      contributor.drawPath(trianglePath, Color.Black)
      Unit
    }
    10 -> {
      contributor as AnimatedContentTransitionScope<*>
      // Slides in to the right over 500 ms, slower than the 300 ms left slide used elsewhere.
      contributor.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
    }
    // True when values() is null or empty.
    11 -> (contributor as EmailItem).values().isNullOrEmpty()
    else -> (contributor as ExpenseItemBase).firstLabel ?: ""
  }
}
