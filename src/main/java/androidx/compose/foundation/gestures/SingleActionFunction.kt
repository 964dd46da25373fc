/*
 * Holds stateless callbacks picked by classId. They read a flag or field from a UI state, build a
 * horizontal slide transition, check a contact email, or empty a database table through a
 * SQLiteConnection. Any id without its own branch reads isLoading from a sales history details
 * state.
 */
package androidx.compose.foundation.gestures

import android.util.Patterns

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.m0_2
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.sqlite.SQLiteConnection

import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.StringUtils

import app.expense.state.ExpenseCreationState

import item.ui.viewmodel.RetailItemUiState

import saleshistory.viewmodel.SalesHistoryDetailsUiState

/** Shared one-argument function; [classId] selects which body [invoke] runs. */
class SingleActionFunction(@JvmField val classId: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            4 -> (obj as RetailItemUiState).apiState.errorState
            9 -> {
                obj as AnimatedContentTransitionScope<*>
                // Both slides take 400 ms, and the incoming content starts a full width away
                // because MappedActionFunction(4) returns the width it is given.
                slideInHorizontally(tween(400), MappedActionFunction(4) as (Int) -> Int) togetherWith
                    slideOutHorizontally(tween(400), m0_2(7) as (Int) -> Int)
            }
            10 -> {
                val contactPerson = obj as ContactPerson
                // A null email yields false, so only an email that is present can be flagged.
                val email = contactPerson.email
                // True when an email is present but not a valid address.
                email != null && (!StringUtils.isNotEmpty(email)
                    || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            }
            11 -> {
                val connection = obj as SQLiteConnection
                // The statement is stepped once and closed in finally, so it is released even if
                // the delete throws.
                val statement = connection.prepare("DELETE FROM currency")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> (obj as ExpenseUIState).expenseData.reverseChargeTaxNameFormatted
            13 -> (obj as ExpenseCreationState).baseState.isLoading
            14 -> {
                val connection = obj as SQLiteConnection
                // This follows the same pattern as case 11, here clearing every row of
                // cm_creation_draft.
                val statement = connection.prepare("DELETE FROM cm_creation_draft")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> (obj as SalesHistoryDetailsUiState).baseApiState.isLoading
        }
    }
}
