/*
 * Holds a GMT date split into calendar fields, together with its timestamp.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * Represents a GMT date
 */
public data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {
    /**
     * Orders by timestamp alone, so compareTo can return 0 for two values that equals treats as
     * different.
     */
    public override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    /**
     * Predefined values
     */
    internal companion object {
        // The Unix epoch, which fell on a Thursday, with timestamp zero.
        internal val START: GMTDate =
            GMTDate(0, 0, 0, WeekDay.THURSDAY, 1, 1, Month.JANUARY, 1970, 0L)
    }
}
