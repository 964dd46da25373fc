/*
 * Implements one Function1 with no captured state whose kind picks a mapping of the argument: kind
 * 8 reads the vendor name from an expense UI state, kind 9 builds a left slide-out transition, and
 * any other kind throws.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/** Function shared by several stateless callbacks; [kind] selects which one runs. */
class SwitchFunction1(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            8 -> return (p1 as ExpenseUIState).expenseData.vendorName
            // The slide-out runs for 500 milliseconds toward the container's left edge.
            9 -> return (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(500),
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
