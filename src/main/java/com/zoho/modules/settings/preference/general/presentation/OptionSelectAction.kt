package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * A tap on one of the tax preference's options. A restricted (locked) option is not chosen: its
 * tooltip is shown instead. Any other option becomes the selected row and its value the tax
 * preference.
 */
class OptionSelectAction(
    private val isRestricted: Boolean,
    private val tooltipVisible: Ref.ObjectRef<MutableState<Boolean>>,
    private val index: Int,
    private val handler: GeneralPreferenceViewHandler,
    private val selectedIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        if (isRestricted) {
            tooltipVisible.element.value = true
            return
        }
        selectedIndex.intValue = index
        val viewModel = handler.mViewModel
        viewModel.onEvent(GeneralPreferenceEvent.TaxPreferenceChanged(viewModel.optionValues[index]))
    }
}
