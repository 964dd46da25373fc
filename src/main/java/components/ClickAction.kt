package components

/**
 * An action run when its control is clicked.
 */
fun interface ClickAction {
    fun perform()
}
