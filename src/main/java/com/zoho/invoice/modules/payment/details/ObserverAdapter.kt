/*
 * Wraps a callback as a LiveData Observer, forwarding every value to it. Equality and hashing go
 * by the wrapped function, so two adapters around equal callbacks count as the same observer.
 */
package com.zoho.invoice.modules.payment.details

import androidx.compose.foundation.lazy.staggeredgrid.g_2
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val callback: g_2
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate,
     * whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
