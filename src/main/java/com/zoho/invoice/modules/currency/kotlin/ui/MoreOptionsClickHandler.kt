package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler of a more-options (drop-down) anchor: kind 0 dismisses the menu held in
 * [expandedState], any other kind (the currency chip passes 2) opens it.
 */
class MoreOptionsClickHandler(
    private val expandedState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        expandedState.value = kind != 0
    }
}
