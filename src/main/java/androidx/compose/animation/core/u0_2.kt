package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.material.DismissDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult
import androidx.sqlite.SQLiteConnection
import com.stripe.paymentcollection.manualentry.ManualEntryCollectionResult
import com.stripe.paymentcollection.manualentry.ManualEntryData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import app.expense.state.ExpenseCreationState

/** Merged single-argument lambdas; [a] selects which one runs. */
class u0_2(@JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Branches 8, 12 and 15 each empty a whole table. The DELETE has no WHERE clause, so one
        // step removes every row and the count of deleted rows is not returned. Branch 9 ignores
        // its argument.
        return when (a) {
            0 -> q(o as AnimationVector4D)
            1 -> androidx.compose.foundation.gestures.a(o as Offset)
            2 -> androidx.compose.foundation.layout.f(o as WindowInsetsHolder)
            3 -> androidx.compose.material.b(o as DismissDirection)
            4 -> androidx.compose.material.pullrefresh.d(o as SemanticsPropertyReceiver)
            5 -> androidx.compose.material3.q(o as KeyframesSpec.KeyframesSpecConfig<Float>)
            // Passed on uncast, so null reaches this call.
            6 -> androidx.compose.runtime.saveable.b(o)
            7 -> FontFamilyResolverImpl.e(o as TypefaceResult.Immutable)
            8 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM expense_states")
                // The finally closes the prepared statement even when step throws, so it is never
                // left open on the connection. The exception still reaches the caller.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> Unit
            10 -> (o as ExpenseUIState).expenseData.notes
            11 -> (o as ExpenseCreationState).baseState.errorState
            12 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM reporting_tag")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // True only for a colon.
            13 -> (o as Char) == ':'
            14 -> ManualEntryData.a(o as ManualEntryCollectionResult)
            15 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM cm_detail_cache")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> (o as AccountListEntity).accountType
        }
    }
}
