/*
 * Sets a Compose state from a one-argument callback, with type choosing how the argument is read.
 * Type 0 stores it as a Boolean. Type 1 stores the window bounds of LayoutCoordinates as a rounded
 * IntRect. Any other type expects an Offset and sets the state to true.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntRect
import kotlin.math.roundToInt

class StateSetterCallback(
    private val state: MutableState<*>,
    private val type: Int
) : Function1<Any?, Unit> {

    /**
     * The argument must be the class its type expects, or the cast throws.
     */
    override fun invoke(value: Any?): Unit {
        when (type) {
            0 -> {
                val isEnabled = value as Boolean
                (state as MutableState<Boolean>).value = isEnabled
            }

            1 -> {
                val coordinates = value as LayoutCoordinates
                val newOffset = coordinates.boundsInWindow()
                // Edges round separately: left 10.4 becomes 10 and right 20.5 becomes 21, so a
                // 10.1-wide box stores width 11.
                val newRect = IntRect(
                    left = newOffset.left.roundToInt(),
                    top = newOffset.top.roundToInt(),
                    right = newOffset.right.roundToInt(),
                    bottom = newOffset.bottom.roundToInt()
                )
                (state as MutableState<IntRect?>).value = newRect
            }

            else -> {
                // The offset itself is not used; its arrival alone sets the state to true.
                val offset = value as  Offset
                (state as MutableState<Boolean>).value = true
                Unit
            }
        }
    }
}
