package ui.grid.state

/**
 * The text a delayed action was given: work on typed text waits while there is text to act on,
 * and runs at once when the field is empty.
 */
data class DelayConfig(val text: String? = null)
