package com.zoho.invoice.modules.settings.common

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Exposes a function reference as a LiveData observer; two adapters are equal when they wrap the same function.
 */
class ObserverAdapter(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(result: Any?) {
        @Suppress("UNCHECKED_CAST") (function as (Any?) -> Unit).invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so a new adapter around the same reference
     * matches an observer registered earlier.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
