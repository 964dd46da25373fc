package com.zoho.invoice.compose.components

import androidx.compose.runtime.MutableState

/**
 * The dismiss of a dropdown or sheet bound to [shown] (kind 0, CustomFieldSectionLambda's dropdown
 * menu): closing it sets [shown] to false.
 */
class BottomSheetBinding(
    private val shown: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
    }
}
