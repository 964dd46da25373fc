package androidx.compose.animation.core

import android.view.View
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.SQLiteConnection
import app.address3.AddressDaoImpl
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.zoho.invoice.util.ImeVisibilityDisposable
import com.zoho.invoice.util.ImeVisibilityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * b and c are captured when built; value is the one argument given at call time, and a picks the
 * branch.
 */
class b0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (a) {
        0 -> Transition.b(b as CoroutineScope, c as Transition<*>, value as DisposableEffectScope)
        1 -> BorderModifierNode.a(b as Path, c as Brush, value as ContentDrawScope)
        2 -> Transformations.a(b as MediatorLiveData<*>, c as Function1<*, *>, value)
        3 -> FinancialConnectionsLiteRequestExecutor.a(
            b as FinancialConnectionsLiteRequestExecutor,
            c as KSerializer<*>,
            value as String
        )
        4 -> {
            val view = b as View
            @Suppress("UNCHECKED_CAST")
            val state = c as MutableState<Boolean>
            // The same listener instance goes to the disposable, since a ViewTreeObserver listener
            // can only be removed with the instance that was added.
            val listener = ImeVisibilityListener(view, state)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            ImeVisibilityDisposable(state, view, listener)
        }
        else -> {
            // Any a other than 0 to 4 comes here; the whole list is inserted on the caller's
            // connection.
            val dao = b as AddressDaoImpl
            val list = c as ArrayList<*>
            val connection = value as SQLiteConnection
            dao.insertAdapter.insert(connection, list)
            Unit
        }
    }
}
