package events

/**
 * Edits on the address form, sent to its view model's onEvent: each carries the whole current text
 * of one field (or the state picked from the state list), filled in after construction.
 */
sealed class ChangeEvents {

    class DataEntered : ChangeEvents() {
        var value: String = ""
    }

    class Input : ChangeEvents() {
        var text: String = ""
    }

    class FieldChanged : ChangeEvents() {
        var value: String = ""
    }

    class TextChanged : ChangeEvents() {
        var text: String = ""
    }

    class AddressInput : ChangeEvents() {
        var address: String = ""
    }

    /** The state chosen in the state picker: its shown name and its id (empty when not given). */
    class SelectedState : ChangeEvents() {
        var stateValue: String = ""
        var stateId: String = ""
    }
}
