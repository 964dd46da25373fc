package components

/** An action kept to be run later (when the screen is ready for it), by [run]. */
class PendingAction(private val action: () -> Unit) {
    fun run() = action()
}
