/*
 * Draws an outlined, tappable field that shows chosen strings as removable chips, plus a labelled
 * wrapper around it. OutlinedMultiSelectBoxWithLabel stacks a label row, the field and an optional
 * error line, and passes its own inputs down to OutlinedMultiSelectBox. Nothing is stored here.
 * Taps on the field go to onClick, and each chip's close icon reports its string through
 * onRemoveItem, so the caller owns the list and must supply an updated one. In both functions the
 * nullable selectedValue acts as an error message: when it is set, the border turns red and the
 * text is printed below the field.
 */
@file:JvmName("OutlinedMultiSelectBoxKt")

package com.zoho.finance.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabelText

/**
 * Renders the bordered field. An empty items list shows title in the placeholder colour. Otherwise
 * one pill per entry flows across as many lines as the width needs, with a down-arrow icon fixed
 * at the right.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@NonRestartableComposable
@JvmName("OutlinedMultiSelectBox")
fun OutlinedMultiSelectBox(
    modifier: Modifier,
    title: String,
    items: ArrayList<String>,
    shape: Shape,
    color: Color,
    onClick: () -> Unit,
    onRemoveItem: (String) -> Unit,
    selectedValue: String?,
    padding: PaddingValues,
    textStyle: TextStyle?,
) {
    val c = currentComposer
    // This group is opened here and closed by endRestartGroup at the end of the body, so the two
    // calls must stay paired. An early return placed between them would leave the group open.
    c.startRestartGroup(1733040005)
    // A non-null message switches the border to the error colour
    val dynamicColor =
        if (selectedValue != null) colorResource(R.color.zf_core_negative_actions_red)
        else color

    // Clip comes before border and clickable, so both the outline and the press feedback follow
    // shape. Padding comes last, so it insets only the content while the border and touch area
    // keep the full size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(
                BorderStroke(dimensionResource(R.dimen.zf_core_1dp), dynamicColor),
                shape
            )
            .clickable { onClick() }
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the placeholder or chips all the width left after the arrow icon,
            // so long selections wrap instead of pushing the arrow off the row.
            Box(modifier = Modifier.weight(1f)) {
                if (items.isEmpty()) {
                    AppText(
                        text = title,
                        color = colorResource(R.color.zf_core_placeholder_text_color),
                        fontSize = fontDimensionResource(R.dimen.zf_size_16sp),
                        textAlign = TextAlign.Start
                    )
                } else {
                    // Chips wrap onto new lines, with 8dp between chips on a line and 4dp between
                    // lines. For example, five chips that fit three per line take two lines.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.zf_core_8dp)
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.zf_core_4dp)
                        )
                    ) {
                        // Each entry gets its own chip. Removal passes the string itself, so if
                        // the list has duplicate entries the caller receives the same value
                        // whichever duplicate was tapped.
                        items.forEach { item ->
                            Surface(
                                shape = CircleShape,
                                border = BorderStroke(
                                    dimensionResource(R.dimen.zf_core_1dp),
                                    Color(0xFF000000)
                                )
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(
                                            vertical = dimensionResource(R.dimen.zf_core_2dp),
                                            horizontal = dimensionResource(R.dimen.zf_core_4dp)
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A null textStyle falls back to bodyMedium.
                                    Text(
                                        text = item,
                                        style = textStyle ?: MaterialTheme.typography.bodyMedium
                                    )
                                    CommonSpacer(height = R.dimen.zf_core_2dp)
                                    CloseIconButton(
                                        iconRes = R.drawable.zf_core_cancel_icon,
                                        modifier = Modifier
                                            .size(dimensionResource(R.dimen.zf_size_16dp))
                                            .clip(CircleShape),
                                        onClick = { onRemoveItem(item) },
                                        colorFilter = ColorFilter.tint(Color(0xFF000000)),
                                        contentDescription = stringResource(R.string.zf_core_close_icon)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The arrow sits outside the weighted box, so it stays vertically centred beside
            // however many lines of chips appear.
            CloseIconButton(
                iconRes = R.drawable.ic_zf_pointer_down_arrow,
                modifier = Modifier.align(Alignment.CenterVertically),
                contentDescription = stringResource(R.string.zf_core_expand)
            )
        }
    }
    c.endRestartGroup()?.updateScope { composer, _ -> MultiSelectFieldLambda(modifier, title, items, shape, color.value.toLong(), onClick, onRemoveItem, selectedValue, padding, textStyle, 0).invoke(composer, 0) }
}


/**
 * Wraps the field with a label above and an error line below. hint is what the field shows while
 * items is empty, and title is used only for the label.
 */
@Composable
@NonRestartableComposable
@JvmName("OutlinedMultiSelectBoxWithLabel")
fun OutlinedMultiSelectBoxWithLabel(
    modifier: Modifier = Modifier,
    title: String,
    expanded: Boolean,
    hint: String,
    items: ArrayList<String>,
    shape: Shape,
    onClick: () -> Unit,
    onRemoveItem: (String) -> Unit,
    selectedValue: String?,
    padding: PaddingValues,
    color: Color = colorResource(R.color.zf_core_outlined_input_box_border_color),
    textStyle: TextStyle? = MaterialTheme.typography.bodyMedium,
    onSelect: (@Composable () -> Unit)?,
) {
    val c = currentComposer
    // Opened here and closed at the end of the body, paired the same way as in
    // OutlinedMultiSelectBox.
    c.startRestartGroup(1733040006)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an onSelect slot, the label, a 5dp spacer and the slot's content share one
        // vertically centred row. Without it, the label stands alone. In both branches expanded is
        // passed as the label's isMandatory flag.
        if (onSelect != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelText(
                    text = title,
                    isMandatory = expanded,
                )
                CommonSpacer(
                    height = R.dimen.zf_core_5dp
                )
                onSelect()
            }
        } else {
            LabelText(
                text = title,
                isMandatory = expanded,
            )
        }

        CommonSpacer()
        // shape, color and padding pass through unchanged. textStyle defaults to bodyMedium here,
        // and an explicit null still becomes bodyMedium inside the field.
        OutlinedMultiSelectBox(
            modifier = Modifier.fillMaxWidth(),
            title = hint,
            items = items,
            shape = shape,
            color = color,
            onClick = onClick,
            onRemoveItem = onRemoveItem,
            selectedValue = selectedValue,
            padding = padding,
            textStyle = textStyle
        )
        // This uses the same null check that turns the border red, so the red outline and the
        // message always appear together.
        if (selectedValue != null) ErrorText(text = selectedValue)
    }
    c.endRestartGroup()?.updateScope { composer, _ -> MultiSelectLambda(modifier, title, expanded, hint, items, shape, onClick, onRemoveItem, selectedValue, padding, color.value.toLong(), textStyle, onSelect as Function2<Any?, Any?, Any?>?, 0, 0).invoke(composer, 0) }
}
