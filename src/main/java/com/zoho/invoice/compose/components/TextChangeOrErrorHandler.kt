package com.zoho.invoice.compose.components

// Mode 0 passes the text on to the callback. The other mode was kotlinx.coroutines' own lambda
// (its internal exception-constructor helper) merged into this class; the library keeps its own
// and nothing in the app builds this class with it, so it is dropped.
class TextChangeOrErrorHandler(private val callback: Function1<*, *>, private val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 0 requires a String argument; a mismatched argument throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        (callback as (String) -> Unit)(it as String)
        return Unit
    }
}
