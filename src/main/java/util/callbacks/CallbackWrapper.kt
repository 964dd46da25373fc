package util.callbacks

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.insets.WindowInsetsHelper
import app.registry.CallbackRegistry
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

/**
 * One wrapper serves four listener roles. Each override casts t to the type its role needs, so t
 * must match the interface it is registered under or the cast throws ClassCastException.
 */
class CallbackWrapper(val t: Any?): CallbackRegistry.Callback<Any?>, ObjectConstructor<Any?>, OnSuccessListener<Any?>, OnApplyWindowInsetsListener {

    // The int argument is not used; only the context is kept.
    constructor(context: Context, type: Int) : this(context)

    override fun construct(): Any? {
        // The wrapped text says why no instance can be made; asking for one fails with it.
        val receiver = t as String
        throw JsonIOException(receiver)
    }

    override fun execute(): Any? {
        val receiver = t as ErrorRetryListener
        receiver.retryHandler.retry()
        return null
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val receiver = t as Context
        WindowInsetsHelper.applyInsets(receiver, view, null)
        return windowInsets
    }

    /**
     * The success result is handed unchanged to the stored function.
     */
    override fun onSuccess(p0: Any?) {
        val receiver = t as Function1<Any?, Unit>
        receiver(p0)
    }
}
