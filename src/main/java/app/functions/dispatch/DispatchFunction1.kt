package app.functions.dispatch

import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.IntOffset
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import androidx.sqlite.SQLiteConnection
import com.stripe.android.link.serialization.PopupPayload
import com.stripe.android.link.ui.LinkButtonKt
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import com.stripe.jvmcore.logging.HealthLogger
import common.ui.RetailPrefetchUiState
import kotlinx.serialization.json.JsonBuilder
import autocomplete.AutoCompleteUiState

/**
 * The selector fixed at construction picks the branch. p1 must match that branch's cast, or a
 * ClassCastException is thrown.
 */
class DispatchFunction1(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                PopupPayload.a(p1 as JsonBuilder)
            }
            1 -> {
                LazyGridStateKt.d(p1 as Int)
            }
            2 -> {
                TextFieldKeyEventHandler.b(p1 as SelectionMovementDeletionContext)
            }
            3 -> {
                SaversKt.c0(p1)
            }
            4 -> {
                // Generic casts check only the raw type, because element types are erased. A wrong
                // element type fails later, where an element is used.
                SavedStateConfig_androidKt.a(p1 as List<Any>)
            }
            5 -> {
                LinkButtonKt.k(p1 as SemanticsPropertyReceiver)
            }
            6 -> {
                LinkOptionalInlineSignupKt.h(p1 as SemanticsPropertyReceiver)
            }
            7 -> {
                SavedPaymentMethodTabLayoutUIKt.r(p1 as Int)
            }
            8 -> {
                HealthLogger.a(p1 as Pair<Any, Any>)
            }
            9 -> {
                (p1 as AutoCompleteUiState).searchQuery
            }
            10 -> {
                // Ignores p1 and always returns the same offset of 100, 0.
                IntOffset(100, 0)
            }
            11 -> {
                (p1 as RetailPrefetchUiState).event
            }
            else -> {
                // Every selector outside 0 to 11 ends here. p1 must then be a SQLiteConnection,
                // and all rows of tax_group_detail are deleted.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM tax_group_detail")
                // The statement is closed even when step throws.
                try { statement.step() } finally { statement.close() }
                Unit
            }
        }
    }
}
