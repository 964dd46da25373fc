package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// kind 0 stores the entered text, any other kind stores the measured size
class ValueUpdateHandler(val state: MutableState<*>, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * The state must hold the stored type. A value that is not a String for kind 0, or not
     * LayoutCoordinates for other kinds, throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (kind) {
            0 -> target.value = value as String
            else -> target.value = (value as LayoutCoordinates).size
        }
    }
}
