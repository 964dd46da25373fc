/*
 * Runs one of two one-argument actions picked by a. Selector 4 registers an ImeVisibilityListener
 * on a view's tree observer and returns a disposable built from the same objects. Any other
 * selector inserts address cache rows over the SQLite connection passed in.
 */
package androidx.compose.animation.core

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.address3.AddressDaoImpl
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.util.ImeVisibilityDisposable
import com.zoho.invoice.util.ImeVisibilityListener

class b0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (a) {
        4 -> {
            val view = b as View
            @Suppress("UNCHECKED_CAST")
            val state = c as MutableState<Boolean>
            val listener = ImeVisibilityListener(view, state)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            ImeVisibilityDisposable(state, view, listener)
        }
        else -> {
            val dao = b as AddressDaoImpl
            @Suppress("UNCHECKED_CAST")
            val list = c as ArrayList<AddressCache>
            // Only this branch reads the invoke argument; selector 4 ignores it.
            val connection = value as SQLiteConnection
            dao.insertAdapter.insert(connection, list)
            Unit
        }
    }
}
