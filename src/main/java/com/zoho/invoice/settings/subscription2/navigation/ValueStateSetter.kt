package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.runtime.MutableState

// kind 0 stores the top bar actions, any other kind the title text
class ValueStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Both casts are to non-null types, so null or another type throws.
            0 -> state.value = value as Function3<*, *, *, *>
            else -> state.value = value as String
        }
    }
}
