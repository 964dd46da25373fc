/*
 * Maps one argument to a result using its fixed selector. Depending on the selector, it does
 * nothing, builds a slide-in or slide-out content transition, reads fields from expense and
 * error-state objects, clears a SQLite table, or returns the argument itself. Selector 9 slides
 * content in toward the left over 500 ms. Any selector outside 8 to 14 takes the default branch,
 * which slides content out toward the right over 300 ms.
 */
package androidx.compose.animation.core

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import errorstate.ErrorStateHolder
import expense.visibility.ExpenseItemBase

/** Shared single-argument lambda; [a] selects which body runs. */
class n0_2(i: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Ignores its argument and returns Unit.
            8 -> Unit
            9 -> {
                val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
                animatedContentTransitionScope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            }
            10 -> (p1 as ExpenseUIState).expenseData.isReverseChargeApplied
            11 -> (p1 as ErrorStateHolder).secondaryValue
            12 -> (p1 as ExpenseItemBase).secondLabel
            13 -> {
                val client = p1 as SQLiteConnection
                val statement = client.prepare("DELETE FROM customer_autocomplete_object")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                // Returns null rather than Unit after the delete. The finally block closes the
                // statement even if step throws.
                null
            }
            // Returns the argument unchanged, null included.
            14 -> p1
            else -> {
                val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
                animatedContentTransitionScope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(300)
                )
            }
        }
    }
}
