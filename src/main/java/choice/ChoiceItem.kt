package choice

/** One entry of a choice list, identified by its [key]. */
data class ChoiceItem(val key: String)
