package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import customtable.model.DropdownOption

/**
 * A multi-select field shown as chips: its [label], the [options] to choose from and the
 * [selectedOptions] shown as chips. Choosing or removing chips hands the new selection to
 * [onSelectClicked]; [onClearClicked] clears the field. [bottomText] is the hint under the field,
 * [onInfoClick] the optional help content beside the label.
 */
class ChipListState(
    @JvmField val label: String,
    @JvmField val options: List<DropdownOption>,
    @JvmField val selectedOptions: List<DropdownOption>,
    @JvmField val onSelectClicked: (List<DropdownOption>) -> Unit,
    @JvmField val onClearClicked: () -> Unit,
    @JvmField val isError: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val isCalcDisabled: Boolean = false,
    @JvmField val bottomText: String? = null,
    @JvmField val onInfoClick: (@Composable () -> Unit)? = null,
)
