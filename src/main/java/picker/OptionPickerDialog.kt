package picker

/**
 * Picks one option for a form field (a tax rule, a lookup value); the choice goes back to the
 * screen through [OptionSelectedListener].
 */
class OptionPickerDialog {

    /** Told of the option picked: the field type, and the option's id, code and shown value. */
    interface OptionSelectedListener {
        fun onTaxRuleSelected(type: Int, id: String, code: String, value: String)
    }
}
