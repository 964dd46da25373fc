package events

/** Events a screen's content sends to its handler. */
sealed interface ScreenEvent {
    /** The screen's action was triggered (a tap on it). */
    data object Trigger : ScreenEvent
}
