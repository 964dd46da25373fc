package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.embedding.SplitInfo
import com.stripe.offlinemode.storage.OfflineAccountConfigDao_Impl
import com.stripe.offlinemode.storage.OfflineAccountConfigEntity
import com.zoho.invoice.modules.taxInfo.TaxInfoDao_Impl

/**
 * This dispatcher has two captured values, b and c, and a picks the branch.
 */
class v(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyGridMeasureKt.d(
            b as LazyGridMeasuredLineProvider,
            c as LazyGridMeasuredItemProvider,
            p1 as Int,
        )
        1 -> TextLinkScope.c(
            b as TextLinkScope,
            c as (DisposableEffectScope) -> DisposableEffectResult,
            p1 as DisposableEffectScope,
        )
        2 -> TextFieldSelectionManager_androidKt.j(
            b as Density,
            c as MutableState<Boolean>,
            p1 as Function0<*>,
        )
        3 -> EmbeddingCompat.a(
            b as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
            c as EmbeddingCompat,
            p1 as List<SplitInfo>,
        )
        4 -> OfflineAccountConfigDao_Impl.a(
            b as OfflineAccountConfigDao_Impl,
            c as OfflineAccountConfigEntity,
            p1 as SQLiteConnection,
        )
        5 -> {
            (b as SoftwareKeyboardController?)?.hide()
            (c as () -> Unit)()
            Unit
        }
        else -> {
            val dao = b as TaxInfoDao_Impl
            @Suppress("UNCHECKED_CAST")
            val items = c as Iterable<Nothing>
            val connection = p1 as SQLiteConnection
            // The insert runs on the connection passed in as p1, not on one opened here.
            dao.insertAdapter.insert(connection, items)
            Unit
        }
    }
}
