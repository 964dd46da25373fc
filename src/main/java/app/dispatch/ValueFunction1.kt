package app.dispatch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.expense.state.ExpenseCreationState
import customtable.model.CustomField2
import customtable.model.CustomTableFieldDetails
import entity.ChartOfAccountType

/**
 * The selector fixed at construction picks the branch. p1 must match that branch's cast, or a
 * ClassCastException is thrown.
 * Kinds 0, 2, 4, 5, 6, 7 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 * Kinds 1, 3 were likewise library-internal lambdas (Compose/Stripe file-facade *Kt helpers, not
 * callable from the app); nothing in the app builds this class with them, so they are dropped.
 */
class ValueFunction1(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            8 -> {
                // Only these two field types yield an api name. Any other value, including null,
                // gives null instead of throwing.
                if (p1 is CustomField2) {
                    p1.apiName
                } else if (p1 is CustomTableFieldDetails) {
                    p1.apiName
                } else {
                    null
                }
            }
            9 -> {
                // Ignores p1 and returns Unit, so callers needing a no-op mapping can use this
                // selector.
                Unit
            }
            10 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // New content slides in toward the right over 500 milliseconds.
                scope.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(durationMillis = 500)
                )
            }
            11 -> {
                (p1 as ExpenseUIState).expenseData.sourceOfSupplyFormatted
            }
            12 -> {
                (p1 as ExpenseCreationState).value
            }
            13 -> {
                // All rows of module_reporting_tag_details are deleted. The statement is closed
                // even when step throws.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM module_reporting_tag_details")
                try { statement.step() } finally { statement.close() }
                Unit
            }
            14 -> {
                (p1 as ChartOfAccountType).text
            }
            else -> {
                // Every selector outside 0 to 14 returns true without looking at p1, so null is
                // accepted here.
                true
            }
        }
    }
}
