/*
 * Tag 5 hides the keyboard controller if one is present, then always runs the callback in `c`. Any
 * other tag inserts the items in `c` through the DAO's insert adapter, on the SQLiteConnection
 * passed as p1.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.taxInfo.TaxInfoDao_Impl

class v(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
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
            dao.insertAdapter.insert(connection, items)
            Unit
        }
    }
}
