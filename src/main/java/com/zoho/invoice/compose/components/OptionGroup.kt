package com.zoho.invoice.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ErrorText

/** Option pickers drawn as form fields. */
object OptionGroup {

    /**
     * A labelled box in [shape] showing [selectedOption] in [textStyle] ([hint], greyed, while it
     * is empty), padded by [contentPadding]. Tapping it calls [onClick] (the caller opens its
     * picker); a clear icon, shown once something is selected, calls [clearSelection]. With an
     * [errorMessage] the border turns red and the message shows under it.
     */
    @Composable
    fun SelectionField(
        modifier: Modifier = Modifier,
        label: String,
        isMandatory: Boolean = false,
        selectedOption: String,
        hint: String? = null,
        shape: Shape,
        errorMessage: String? = null,
        contentPadding: PaddingValues = PaddingValues(),
        textStyle: TextStyle,
        clearSelection: () -> Unit,
        onClick: () -> Unit
    ) {
        val borderColor = if (errorMessage.isNullOrBlank()) {
            colorResource(R.color.zf_core_outlined_input_box_border_color)
        } else {
            colorResource(R.color.zf_core_negative_actions_red)
        }
        Column(modifier = modifier) {
            LabelText(text = label, isMandatory = isMandatory, modifier = Modifier.padding(bottom = 6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(dimensionResource(R.dimen.dp1), borderColor, shape)
                    .clickable(onClick = onClick)
                    .padding(contentPadding)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f)) {
                        if (selectedOption.isEmpty() && hint != null) {
                            placeHolderText(text = hint, textStyle = textStyle)
                        } else {
                            Text(text = selectedOption, style = textStyle, maxLines = 1)
                        }
                    }
                    if (selectedOption.isNotEmpty()) {
                        CustomIcon(
                            iconRes = R.drawable.ic_close,
                            modifier = Modifier.clickable(onClick = clearSelection),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_core_icon_black))
                        )
                    }
                }
            }
            if (!errorMessage.isNullOrBlank()) {
                ErrorText(text = errorMessage)
            }
        }
    }

    /**
     * A labelled read-only field showing [selectedOption] ([hint] while it is empty). Tapping it
     * calls [onClick] (the caller opens its picker); a clear icon, shown once something is
     * selected, calls [clearSelection]. [errorMessage], when given, is shown under it.
     */
    @Composable
    fun autoCompleteField(
        modifier: Modifier = Modifier,
        label: String,
        isMandatory: Boolean = false,
        selectedOption: String,
        hint: String? = null,
        errorMessage: String? = null,
        onClick: () -> Unit,
        clearSelection: () -> Unit
    ) {
        Column(modifier = modifier) {
            LabelText(text = label, isMandatory = isMandatory, modifier = Modifier.padding(bottom = 6.dp))
            OutlinedTextField(
                value = selectedOption,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
                enabled = false,
                readOnly = true,
                singleLine = true,
                isError = !errorMessage.isNullOrBlank(),
                placeholder = if (hint != null) { { placeHolderText(text = hint) } } else null,
                trailingIcon = if (selectedOption.isNotEmpty()) {
                    {
                        CustomIcon(
                            iconRes = R.drawable.ic_close,
                            modifier = Modifier.clickable(onClick = clearSelection),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_core_icon_black))
                        )
                    }
                } else null
            )
            if (!errorMessage.isNullOrBlank()) {
                ErrorText(text = errorMessage)
            }
        }
    }

    /**
     * One choice among [items], as a list of radio rows with [selectedIndex] checked (inside a
     * [border] of [shape] when given). Tapping a row reports its index to [onSelect], then runs
     * [onDismiss] when given (a list shown in a popup closes with the choice).
     */
    @NonRestartableComposable
    @Composable
    @JvmStatic
    fun ListSelection(
        items: List<String>,
        selectedIndex: Int,
        modifier: Modifier,
        border: BorderStroke?,
        shape: Shape?,
        onDismiss: (() -> Unit)?,
        onSelect: (Int) -> Unit
    ) {
        val composer = currentComposer
        composer.startRestartGroup(1963461436)
        val outline = if (border != null) Modifier.border(border, shape ?: RectangleShape) else Modifier
        Column(modifier = modifier.then(outline)) {
            items.forEachIndexed { index, item ->
                val select: () -> Unit = {
                    onSelect(index)
                    onDismiss?.invoke()
                }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = select),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = index == selectedIndex, onClick = select)
                    Text(text = item)
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            ListSelectionLambda(items, selectedIndex, modifier, border, shape, onDismiss, onSelect, 0).invoke(c, 0)
        }
    }
}
