package com.zoho.invoice.modules.transactions.progressiveInvoice

class TypeBoundsResolver(private val source: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        // The other kind of this merged lambda was kotlin-reflect's own type-parameter erasure
        // (library internals, not this screen's code); only the list's content type stays.
        // List items all use the default (null) content type
        (source as List<*>)[argument as Int]
        return null
    }
}
