package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R

/**
 * [label] (with a red asterisk when [isRequired]) over one check box row per option of
 * [initialOptions]; only the row at [selectedIndex] is checked, and tapping a row passes its index
 * to [onOptionSelected].
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier? = null,
    label: String,
    isRequired: Boolean = false,
    initialOptions: List<String>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
) {
    Column(modifier = modifier ?: Modifier) {
        LabelText(text = label, isMandatory = isRequired, modifier = Modifier.padding(bottom = 6.dp))
        initialOptions.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.clickable { onOptionSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = index == selectedIndex, onCheckedChange = { onOptionSelected(index) })
                Text(text = option, color = colorResource(R.color.zb_primary_text))
            }
        }
    }
}
