package app.response

/**
 * The actions a record's bottom bar shows: the [primary] one as a wide button and up to two more
 * ([secondary], [tertiary]) as round buttons beside the More button. A missing one is not drawn.
 */
data class BottomActionsState(
    val primary: ActionItem? = null,
    val secondary: ActionItem? = null,
    val tertiary: ActionItem? = null,
)
