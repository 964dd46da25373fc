/*
 * Packs several unrelated two-argument callbacks into one class: the constructor captures a target
 * c and an int b, and each invoke branches on a. For kinds 2 and 3, c is the argument to a
 * composable, p1 is the composer and b supplies the changed flags. For any other kind, c is an
 * adapter whose selection state is written from p1, p2 and b. A wrong runtime type for c or the
 * arguments fails with a ClassCastException at the cast.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ReviewAddressToolbar
import com.zoho.invoice.settings.subscription2.screens.ComparePlansView
import app.lineitem.LineItemAdapter

/** Two-argument callback bound to [c]; [a] selects which call it performs. */
class k(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        // 2 and 3 recompose a screen part: the composer runs it, with bit 0 set so it is not skipped.
        2 -> {
            val onClose = c as Function0<Unit>
            val body: @Composable () -> Unit = { ReviewAddressToolbar(onClose) }
            (body as (Composer, Int) -> Unit)(p1 as Composer, b or 1)
        }
        3 -> {
            val navController = c as NavHostController
            val body: @Composable () -> Unit = { ComparePlansView(navController) }
            (body as (Composer, Int) -> Unit)(p1 as Composer, b or 1)
        }
        else -> {
            // Every kind other than 2 and 3 lands here, so b means a list position in this branch
            // rather than composer flags.
            val adapter = c as LineItemAdapter
            val lineItem = p1 as LineItem
            val value = p2 as Int
            // Only four adapter fields are written, with no redraw call; pendingRefresh marks that
            // the other three changed.
            adapter.pendingRefresh = true
            adapter.selectedItem = lineItem
            adapter.selectedPosition = b
            adapter.pendingPosition = value
            Unit
        }
    }
}
