package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField

// Kind 0 stores the picked field in the state; any other kind stores a boolean flag.
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // Neither branch checks the type first, so a null value or one of the wrong type throws
        // instead of being ignored.
        when (kind) {
            0 -> state.value = TaxRegistrationScreenState.FieldSelected(value as TaxRegistrationField)
            else -> state.value = value as Boolean
        }
    }
}
