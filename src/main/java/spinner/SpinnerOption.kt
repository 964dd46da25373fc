package spinner

/** One choice of a spinner as shown to the user; null when the choice has no label. */
data class SpinnerOption(val label: String? = null)
