package com.zoho.invoice.compose.components

import kotlinx.coroutines.internal.ExceptionsConstructorKt

// Mode 0 passes the text on to the callback; any other mode hands a throwable to the coroutines exception constructor helper.
class TextChangeOrErrorHandler(private val callback: Function1<*, *>, private val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 0 requires a String argument and any other mode a Throwable; a mismatched argument
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when (mode) {
        0 -> {
            (callback as (String) -> Unit)(it as String)
            Unit
        }
        else -> ExceptionsConstructorKt.b(callback, it as Throwable)
    }
}
