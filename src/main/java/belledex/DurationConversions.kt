package belledex

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts [value] between units, multiplying when the target unit is finer and dividing otherwise. */
fun convertDouble(
  value: Double,
  sourceUnit: DurationUnit,
  targetUnit: DurationUnit
): Double = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit()).let { unitConversion ->
  if (unitConversion > 0) {
    // unitConversion counts target units in one source unit and is positive when the target is
    // finer or equal; seconds to milliseconds gives 1000, so 2.5 becomes 2500.
    value * unitConversion
  } else {
    // A coarser target truncates to zero, so divide by the reverse factor instead: 1500
    // milliseconds / 1000 gives 1.5 seconds.
    value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
  }
}

/** Converts [duration] between units; the result is truncated. */
fun convertLong(
  duration: Long,
  sourceUnit: DurationUnit,
  targetUnit: DurationUnit
): Long = targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())

/** Converts [duration] between units; the result is truncated. */
fun convert(
  duration: Long,
  sourceUnit: DurationUnit,
  targetUnit: DurationUnit
): Long = targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
