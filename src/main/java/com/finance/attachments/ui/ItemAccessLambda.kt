package com.finance.attachments.ui

/**
 * kind selects the behaviour: 0 looks up an item in a list.
 */
internal class ItemAccessLambda(private val value: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Looks up the item at the given index; no key is produced
        0 -> {
            // A non-numeric argument or an out-of-range index throws here.
            val idx = (p1 as Number).toInt()
            (value as List<*>)[idx]
            null
        }
        // Kind 1 (a library's builder under obfuscated names, xu.*) only the library's own code could run; it was
        // dropped.
        else -> throw IllegalStateException("ItemAccessLambda has no body for kind $kind")
    }
}
