/*
 * Serves as a focus-change callback that writes either the focused or the unfocused colour into a
 * shared `MutableState`, so composables reading that state recompose with the new colour.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

class FocusColorHandler(
    private val colorState: MutableState<Color>,
    private val focusedColor: Color,
    private val unfocusedColor: Color,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) colorState.value = focusedColor
        else colorState.value = unfocusedColor
    }
}
