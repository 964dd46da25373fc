/*
 * Declares labels that carry a ResourceText, with Application adding an index; its companion also
 * keeps a call counter and a cached free-memory reading shared by every caller.
 */
package com.billing.options

import com.billing.text.ResourceText

internal sealed interface LabelHolder {

    val label: ResourceText

    data class Application(
        override val label: ResourceText,
        val index: Int,
    ) : LabelHolder {
        companion object {
            @JvmField
            var callCount = 0
            @JvmField
            var cachedFreeMemory = 0

            // Reads the free memory once every 9408476 calls and returns the cached value otherwise
            @JvmStatic
            fun refreshFreeMemory(): Int {
                // The counter starts at 0, so the very first call reads free memory.
                val old = callCount % 9408476
                callCount++
                if (old != 0) return cachedFreeMemory
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                return cachedFreeMemory
            }

        }
    }

}
