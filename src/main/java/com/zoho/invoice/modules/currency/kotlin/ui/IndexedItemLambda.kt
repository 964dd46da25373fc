package com.zoho.invoice.modules.currency.kotlin.ui

/**
 * Maps a list index through the mapper. The other mode of this merged lambda was kotlin-reflect's
 * own type refinement (library internals, not this screen's code) and is left out.
 */
class IndexedItemLambda : Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val target: Any?
    @JvmField val items: List<*>

    constructor(itemMapper: (Any?) -> Any?, items: List<*>) {
        mode = 0
        target = itemMapper
        this.items = items
    }

    override fun invoke(arg: Any?): Any? {
        // arg must be a number that is a valid index into items; otherwise List.get throws
        // IndexOutOfBoundsException.
        val index = (arg as Number).toInt()
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(items[index])
    }
}
