package app.response

/**
 * The values entered in a custom function's additional-parameters dialog, by parameter name:
 * [values] the text shown (and sent for plain parameters), [defaults] a date field's default,
 * [errors] a field's validation error, [listValues] a list parameter's entries, and for timestamps
 * the date as sent ([dateValues]) and the time picked ([timeValues]).
 */
data class CMAdditionalParamsState(
    val values: Map<String, String> = emptyMap(),
    val defaults: Map<String, String> = emptyMap(),
    val errors: Map<String, String> = emptyMap(),
    val listValues: Map<String, List<String>> = emptyMap(),
    val dateValues: Map<String, String> = emptyMap(),
    val timeValues: Map<String, String> = emptyMap(),
)
