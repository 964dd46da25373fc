package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function1

/**
 * Writes the received value into [state]: kind 0 expects a [SelectionTarget],
 * any other kind a [Boolean].
 */
class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * A value of the wrong type, or null, makes the cast throw before the state is written.
     */
    override fun invoke(value: Any?) {

        when (kind) {
            0 -> {
                val target = value as SelectionTarget
                state.value = target
            }
            else -> {
                val flag = value as Boolean
                state.value = flag
            }
        }
    }
}
