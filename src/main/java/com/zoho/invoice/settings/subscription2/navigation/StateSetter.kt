package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// kind 0 stores a back press callback, any other kind a text layout result
class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Null or a value of the wrong type throws here instead of being stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as () -> Unit
            else -> state.value = value as TextLayoutResult
        }
    }
}
