package autocomplete

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj

/** The autocomplete picker's contract with the field it fills. */
object AutoCompletePicker {
    /** Told which suggestion the user picked. */
    fun interface OnAutoCompleteSelectedListener {
        fun onAutoCompleteSelected(selectedItem: DefaultAutoCompleteObj)
    }
}
