package customfields

import androidx.compose.runtime.Composable

/**
 * What a custom date-and-time field shows. [CustomFieldDateTimeType] reads the first seven values
 * in order: the label, the date and time texts, whether the label is starred, whether the field is
 * in error, the error text, and the content after the label (the help icon).
 */
data class DateTimeFieldParams(
    val label: String,
    val dateText: String,
    val timeText: String,
    val isMandatory: Boolean = false,
    val isError: Boolean,
    val errorMessage: String?,
    val info: (@Composable () -> Unit)?,
    /** Set for fields the server computes. */
    val isCalcDisabled: Boolean = false
)
