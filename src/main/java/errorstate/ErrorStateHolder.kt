package errorstate

/**
 * What an error view shows: [primaryValue] is its main line (the message) and [secondaryValue]
 * the line under it (the detail or hint); either may be missing.
 */
data class ErrorStateHolder(
    val primaryValue: String? = null,
    val secondaryValue: String? = null,
)
