/*
 * Picks at most one enum value from a set. The class itself is always available and has nothing to
 * shut down.
 */
package com.zoho.invoice.modules.home.ukBusinessType.viewmodel

import service.Shutdownable

class BusinessTypeSelector : Shutdownable {

    override fun isAvailable(): Boolean = true

    override fun shutdown() {}

    companion object {

        @JvmStatic
        fun <T : Enum<T>> resolveSelection(
            values: Set<T>,
            primary: T,
            secondary: T,
            current: T?,
            exclusive: Boolean,
        ): Any? {
            // The current value wins, and otherwise the first of primary and secondary found in
            // the set. It returns null if the set holds primary while secondary is current.
            if (exclusive) {
                // First of the two candidates that is present in the set
                val firstAvailable = when {
                    values.contains(primary) -> primary
                    values.contains(secondary) -> secondary
                    else -> null
                }

                if (firstAvailable == primary && current == secondary) {
                    return null
                }
                return current ?: firstAvailable
            }

            // A result only when the set plus current has exactly one member: {A} with current A
            // gives A, and with current B gives null.
            val merged = current?.let { (values + it).toSet() } ?: values
            return merged.singleOrNull()
        }
    }
}
