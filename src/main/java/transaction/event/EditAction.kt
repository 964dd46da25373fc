package transaction.event

/**
 * What the transporter add/edit form sends to its view model: a typed name or registration ID,
 * a value picked from an input, and the save press.
 */
sealed class EditAction {
    data class NameChanged(val name: String) : EditAction()
    data class IdChanged(val id: String) : EditAction()
    data class InputChanged(val input: String) : EditAction()
    object Save : EditAction()
}
