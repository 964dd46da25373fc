@file:JvmName("CustomFieldMultiSelectComposable")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * A custom field's multi-select, as the Java CustomFieldMultiSelectKt draws it: the selected
 * options as chips in an outlined box (10dp corners, 12dp padding) under the label. A tap hides the
 * keyboard, clears focus and opens the choice ([ChipListState.onClearClicked]); removing a chip
 * hands the rest of the selection to [ChipListState.onSelectClicked]. A calculated field (isCalcDisabled)
 * can't be changed. The error message shows under the box.
 */
@Composable
fun CustomFieldMultiSelect(chipListState: ChipListState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // A null name becomes "", so every selected option gives one chip.
    val chips = ArrayList(chipListState.selectedOptions.map { it.name ?: "" })
    val onClick = remember(keyboardController, focusManager, chipListState) {
        {
            keyboardController?.hide()
            focusManager.clearFocus()
            if (!chipListState.isCalcDisabled) {
                chipListState.onClearClicked()
            }
        }
    }
    val onRemoveItem = remember(chipListState) {
        { name: String ->
            if (!chipListState.isCalcDisabled) {
                chipListState.onSelectClicked(chipListState.selectedOptions.filter { (it.name ?: "") != name })
            }
        }
    }
    val padding = dimensionResource(R.dimen.zf_core_12dp)
    Column {
        OutlinedMultiSelectBoxWithLabel(
            title = chipListState.label,
            expanded = false,
            hint = chipListState.bottomText ?: "",
            items = chips,
            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
            onClick = onClick,
            onRemoveItem = onRemoveItem,
            selectedValue = null,
            padding = PaddingValues(padding, padding, padding, padding),
            onSelect = chipListState.onInfoClick,
        )
        if (chipListState.isError && chipListState.errorMessage != null) {
            Text(
                text = chipListState.errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
