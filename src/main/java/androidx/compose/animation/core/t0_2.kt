/*
 * Wraps several unrelated one-argument functions in one callable object, with the integer a, fixed
 * at construction, choosing the branch on each call. The branches read fields from expense state,
 * build an animated-content transition, test a character, or read an account id. The argument must
 * have the type the chosen branch casts to, or the call throws ClassCastException.
 */
package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.expense.state.ExpenseCreationState

/** Merged single-argument lambdas; [a] selects which one runs. */
class t0_2(@JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any code not listed, such as 15, falls to the else branch, which expects an
        // AccountListEntity and turns a null accountId into an empty string.
        return when (a) {
            11 -> (o as ExpenseUIState).expenseData.amount
            12 -> (o as ExpenseCreationState).value
            13 -> {
                val scope = o as AnimatedContentTransitionScope<*>
                // Fade and scale in from 85%, fade and scale out to 85%, without clipping the size change.
                val enter = fadeIn(tween(220, easing = FastOutSlowInEasing)) +
                    scaleIn(tween(220), initialScale = 0.85f)
                // The exit runs 180 ms against the enter's 220 ms, so the outgoing content is gone
                // 40 ms before the incoming content settles.
                val exit = fadeOut(tween(180, easing = FastOutSlowInEasing)) +
                    scaleOut(tween(180), targetScale = 0.85f)
                // The enter and exit must be combined inside the scope, because togetherWith and
                // using are members of the transition scope.
                with(scope) { enter togetherWith exit using SizeTransform(clip = false) }
            }
            14 -> androidx.browser.browseractions.a_2.e("'", o as String, "'")
            // Returns a Boolean that is true only for the hyphen character.
            16 -> (o as Char) == '-'
            else -> (o as AccountListEntity).accountId ?: ""
        }
    }
}
