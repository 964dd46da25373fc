/*
 * Writes a callback value into a shared MutableState. Kind 0 casts the value to TextFieldValue and
 * any other kind casts it to IntSize; a mismatched value throws ClassCastException.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = p1 as TextFieldValue
            else -> state.value = p1 as IntSize
        }
    }
}
