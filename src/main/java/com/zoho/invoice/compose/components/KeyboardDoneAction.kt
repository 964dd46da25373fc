/*
 * A keyboard action that optionally drops focus and then always runs onDone.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardDoneAction(
    private val clearFocus: Boolean,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        // When clearFocus is false, focus stays where it is and only onDone runs.
        if (clearFocus) {
            focusManager.clearFocus()
        }
        onDone()
    }

}
