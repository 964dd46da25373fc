/*
 * Collection helpers: one adds only non-null elements, and one compacts an ArrayList into a list.
 */
package app.util

import java.util.AbstractCollection
import java.util.ArrayList

fun AbstractCollection<Any?>.addIfNotNull(element: Any?) {
    if (element != null)
        add(element)
}

/**
 * Sizes 0 and 1 return new lists; larger lists return the same trimmed instance, so later changes
 * show through.
 */
fun <T> ArrayList<T>.toCompactList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(first())
    else -> apply { trimToSize() }
}
