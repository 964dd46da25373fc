/*
 * Draws a uniform Int from a closed IntRange with the half-open nextInt(from, until), shifting
 * both bounds down when last + 1 would overflow.
 */
package app.random

import kotlin.random.Random
import kotlin.ranges.IntRange

fun emptyRangeMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

public fun Random.Default.nextInt(range: IntRange): Int {
    val from = range.first
    if (range.isEmpty()) throw IllegalArgumentException(
        "Cannot get random in empty range: $range")

    val last = range.last
    // Example: 5..Int.MAX_VALUE becomes nextInt(4, Int.MAX_VALUE) + 1.
    return if (last < Int.MAX_VALUE)
        nextInt(from, last + 1)
    else if (from > Int.MIN_VALUE)
        nextInt(from - 1, last) + 1
    else
        nextInt() // full Int range.
}
