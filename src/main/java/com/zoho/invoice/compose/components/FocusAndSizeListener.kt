/*
 * Writes one event value into a MutableState, and `variant` picks the meaning. Variant 0 expects a
 * FocusState and stores whether it is focused as a Boolean. Any other variant expects
 * LayoutCoordinates and stores the measured size. The caller must pair each variant with a state
 * of the matching type and the matching event, or the casts fail.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

// Stores the focus flag (variant 0) or the measured size (other variants) in the given state.
class FocusAndSizeListener(
    @JvmField val state: MutableState<*>,
    @JvmField val variant: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                val focusState = value as FocusState
                @Suppress("UNCHECKED_CAST")
                val focusedState = state as MutableState<Boolean>
                focusedState.value = focusState.isFocused
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                val sizeState = state as MutableState<Size>
                // The integer pixel size becomes a float Size, so a 320×48 layout is stored as
                // Size(320f, 48f).
                sizeState.value = coordinates.size.toSize()
            }
        }
    }
}
