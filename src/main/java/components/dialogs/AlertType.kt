package components.dialogs

/**
 * Kinds of alert [AlertFactory] draws: an error has one OK button; a warning (a delete
 * confirmation among them) asks to proceed or cancel.
 */
sealed class AlertType {
    object ErrorAlertType : AlertType()

    open class WarningAlertType : AlertType()

    /** Confirms deleting something: a warning. */
    object Delete : WarningAlertType()
}
