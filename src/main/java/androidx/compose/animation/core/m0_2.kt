/*
 * Maps one argument to a result using the selector fixed at construction. Depending on the
 * selector, it negates an Int, tests a contact for a missing email, clears one SQLite table, reads
 * a field from a state object, opens a sequence's iterator, or builds a slide-in content
 * transition. The argument must have the type that the branch casts to, or a ClassCastException
 * follows.
 */
package androidx.compose.animation.core

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.OptionItem
import errorstate.ErrorStateHolder
import expense.visibility.ExpenseItemBase

/** Shared single-argument lambda; [a] selects which body runs. */
class m0_2(i: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            7 -> {
                // Negates the value, so 3 gives -3, while Int.MIN_VALUE stays unchanged because
                // negation overflows.
                val relativeShiftForResourceOrder = p1 as Int
                -relativeShiftForResourceOrder
            }
            8 -> {
                val contact = p1 as ContactPerson
                // Reads the activity's static so its class is initialised.
                val flags = Class.forName(EmailContactChooseActivity::class.java.name)
                val email = contact.email
                // Returns true when the contact has no email or only whitespace, so "  " counts as
                // missing.
                email == null || email.isBlank()
            }
            9 -> {
                val client = p1 as SQLiteConnection
                val statement = client.prepare("DELETE FROM user_associated_roles")
                // The finally block closes the statement even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            10 -> (p1 as ExpenseUIState).state
            11 -> (p1 as ErrorStateHolder).primaryValue
            12 -> (p1 as OptionItem).key
            13 -> (p1 as ExpenseItemBase).firstLabel
            14 -> (p1 as Sequence<*>).iterator()
            else -> {
                // Any selector outside 7 to 14 lands here and slides the content in toward the
                // right over 300 ms.
                val animatedContentTransitionScope = p1 as AnimatedContentTransitionScope<*>
                animatedContentTransitionScope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(300)
                )
            }
        }
    }
}
