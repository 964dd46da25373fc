/*
 * Draws one assist chip with a close icon for each option, then a box that holds the trailing
 * content, all as children of the enclosing flow row. Each chip's click runs an action built from
 * the change callback, the whole option list and that chip's option. The list is only read here,
 * so the chips always follow the list this object was built with. searchText is read only to
 * decide whether the placeholder text is composed.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ElevatedAssistChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource

/**
 * Renders the flow-row content of [CMListParamInputContent]: a chip per item
 * followed by the trailing input content.
 */
internal class ChipListFlowContent(
    private val options: List<String>,
    private val onChipClick: (List<String>) -> Unit,
    private val changeKey: @Composable () -> Unit,
    private val searchText: MutableState<String>

) {
    @Composable
    fun FlowRowScope.Content() {
        // Chips follow list order. Duplicate strings give duplicate chips, and each gets an action
        // built with the same option value.
        options.forEach { option ->
            val colors = AssistChipDefaults.assistChipColors(
                colorResource(R.color.zf_core_multiselect_chip_bg),
                colorResource(R.color.zf_core_black)
            )


            val stroke = androidx.compose.foundation.BorderStroke(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zf_core_more_tertiary_border_color)
            )

            val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))

            // Keying on the callback, the list and the option means a new list or a changed option
            // rebuilds the click action. When these are unchanged, the same action is reused
            // across recompositions.
            val onClick = remember(onChipClick, options, option) {
                RemoveItemAction(onChipClick, options, option) as () -> Unit
            }

            ElevatedAssistChip(
                onClick = onClick,
                label = { AppText(option) },
                trailingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
                shape = shape,
                colors = colors,
                border = stroke
            )

        }

        // CenterVertically lines the box up with the chips on its row. defaultMinSize keeps it at
        // least zf_core_60dp wide, so the input is not squeezed to nothing at the end of a crowded
        // line.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .defaultMinSize(minWidth = dimensionResource(R.dimen.zf_core_60dp)),
            contentAlignment = Alignment.CenterStart
        ) {
            // Both conditions must hold. Once one chip exists, or one character has been typed
            // into searchText, this text is no longer composed.
            if (searchText.value.isEmpty() && options.isEmpty()) {
                AppText(
                    "",
                    color = colorResource(R.color.zf_core_placeholder_text_color),
                    fontSize = fontDimensionResource(R.dimen.zf_core_text_16sp),
                    textAlign = TextAlign.Start
                )
            }

            // The trailing content is composed after the placeholder in the same box, so both
            // start at the CenterStart position and the trailing content draws on top.
            changeKey()
        }
    }
}
