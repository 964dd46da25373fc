package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.core.z
import bu.d
import kotlin.reflect.jvm.internal.impl.types.checker.c_2
import tv.e1_2
import tv.g1_2

/**
 * Mode 0 maps a list index through the mapper; mode 1 hands the owner's result to the refiner.
 */
class IndexedItemLambda : Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val target: Any?
    @JvmField val items: List<*>

    constructor(itemMapper: z, items: List<*>) {
        mode = 0
        target = itemMapper
        this.items = items
    }

    constructor(typeOwner: g1_2, items: List<*>, context: e1_2, flag: Boolean) {
        mode = 1
        target = typeOwner
        this.items = items
    }

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // arg must be a number that is a valid index into items; otherwise List.get throws
                // IndexOutOfBoundsException.
                val index = (arg as Number).toInt()
                return (target as z).invoke(items[index])
            }
            else -> {
                val owner = target as g1_2
                val refiner = arg as c_2
                // When u() returns null the refiner is not called. This branch always returns
                // null.
                val descriptor: d? = owner.u()
                if (descriptor != null) {
                    refiner.d(descriptor)
                }
                return null
            }
        }
    }
}
