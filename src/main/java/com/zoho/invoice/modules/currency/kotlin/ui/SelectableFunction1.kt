package com.zoho.invoice.modules.currency.kotlin.ui

/**
 * One-argument function acting on [captured]. The other variants of this merged lambda were
 * kotlin-reflect's own type checks and scope lookups (library internals, not this screen's code)
 * and are left out.
 */
class SelectableFunction1(captured: Any?, variant: Int) : (Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val captured: Any? = captured

    override fun invoke(value: Any?): Any? {
        // Reads the element at the given index, which throws for an index outside the list, and
        // always returns null.
        val index = (value as Number).toInt()
        (captured as List<*>)[index]
        return null
    }
}
