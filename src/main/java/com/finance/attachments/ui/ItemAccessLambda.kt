package com.finance.attachments.ui

import kotlin.Unit

/**
 * kind selects the behaviour: 0 looks up an item in a list, any other value makes builder calls.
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
        // Declares the stored type twice on the given builder
        else -> {
            val builder = p1 as xu.g0_2.a_2.a_3
            builder.a(value as String, xu.z.b)
            builder.a(value, xu.z.b)
            Unit
        }
    }
}
