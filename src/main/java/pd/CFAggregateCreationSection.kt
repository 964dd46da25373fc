/*
 * Renders a panel with rounded bottom corners that lists aggregate custom fields, one row each,
 * with the field label on the left and its value right-aligned beside it. A row's value comes from
 * the shared values state first, then from the field's own value, then from an empty string. Rows
 * whose aggregate type resolves to CUSTOM show a single-line text field with a dashed underline.
 * Edits in that field are not kept locally: they are sent as AggregateFieldValueChanged events
 * through onEvent, so the caller must put the new value back into the state before the text
 * changes. Every other row is read-only, and a FORMULA row shows a spinner while its id is in the
 * list that loadingFieldIds returns.
 */
package pd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.util.AggregateFieldDataType
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.util.formatValue
import com.zoho.finance.core.custommodules.util.CustomFieldUtil
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.fontDimensionResource
import customtable.model.CustomFieldItem

/**
 * Nothing is drawn when fields is null or empty. loadingFieldIds is read only for FORMULA rows,
 * and it is force-unwrapped there, so it must be non-null whenever any field resolves to FORMULA.
 */
@Composable
internal fun AggregateCreationSection(
    aggregateFieldValuesState: CustomFieldValuesState,
    onEvent: (CustomFieldAdapterAction) -> Unit,
    fields: List<CustomFieldItem>?,
    loadingFieldIds: (() -> List<String>)?,
) {
    // The focus manager is captured once here and passed to CustomFieldUtil.getKeyboardActions for
    // every editable row.
    val focusManager = LocalFocusManager.current
    // A null list leaves the composable before any resource lookups or layout happen.
    val aggregateFields = fields ?: return
    if (aggregateFields.isEmpty()) return

    // The clip comes before the background so the colour fills only the rounded shape. Padding
    // comes after the background so the rows sit inside the coloured area.
    val bg = colorResource(R.color.zf_core_more_tertiary_bg_color)
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = dimensionResource(R.dimen.zf_core_15dp),
                    bottomEnd = dimensionResource(R.dimen.zf_core_15dp),
                )
            )
            .background(bg)
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp)),
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is used only to mark the last row, which is passed to the IME action and
        // keyboard action helpers. For example, with three fields only index 2 has isLastRow set
        // to true.
        aggregateFields.forEachIndexed { index, field ->
            val dataType = AggregateFieldDataType.fromKey(field.aggregateType)
            val isLastRow = index == aggregateFields.lastIndex
            // Only CUSTOM rows take the editable branch; every other type, including FORMULA,
            // takes the read-only branch.
            val isEditable = dataType == AggregateFieldDataType.CUSTOM
            val isFormula = dataType == AggregateFieldDataType.FORMULA

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label area and the value Box below both have weight 1f, so they split the
                // width left over after the spacer equally. A long label wraps inside its half
                // instead of pushing the value aside.
                FlowRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.zf_core_5dp)
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.zf_core_5dp)
                    ),
                ) {
                    AggregateFieldLabel(field)
                }

                CommonSpacer(R.dimen.zf_core_6dp)

                val textColor = colorResource(R.color.zf_core_aggregate_field_text_color)
                // A value in the state wins over field.value. For example, if the state has no
                // entry for the id and field.value is "12", the row shows "12". If neither is
                // present, the row shows an empty string.
                val displayValue = formatValue(aggregateFieldValuesState.fieldValues[field.fieldId])
                    ?: field.value
                    ?: ""

                if (isEditable) {
                    // These are remembered per row, by position in the loop. Clicking anywhere in
                    // the Box, including its padding, moves focus into this row's text field.
                    val fieldFocusRequester = remember { FocusRequester() }
                    // Passing null as the indication means a tap on the Box shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    fieldFocusRequester.requestFocus()
                                }
                            )
                            .then(
                                // Editable custom aggregate values get a dotted border.
                                if (dataType == AggregateFieldDataType.CUSTOM) {
                                    val dashColor = when (dataType) {
                                        AggregateFieldDataType.CUSTOM ->
                                            colorResource(R.color.zf_core_aggregate_field_text_color)
                                        else ->
                                            colorResource(R.color.zf_core_black)
                                    }
                                    // The draw lambda is rebuilt only when the text length or the
                                    // dash colour changes. The drawing itself reads the size at
                                    // draw time.
                                    val textLength = displayValue.length
                                    val drawDottedBorder: ContentDrawScope.() -> Unit =
                                        remember(textLength, dashColor) {
                                            {
                                                // The content is drawn first so the dashes are
                                                // painted on top of it.
                                                drawContent()
                                                val strokeWidth = 1.dp.toPx()
                                                val dashLength = 6.dp.toPx()
                                                val gapLength = 4.dp.toPx()
                                                // The line is raised by half its stroke width so the
                                                // whole stroke stays inside the bottom edge.
                                                val y = size.height - strokeWidth / 2
                                                var x = 0f
                                                // The dash pattern is 6dp of dash followed by a 4dp
                                                // gap. For a 25dp-wide box, the dashes run from 0 to
                                                // 6dp, from 10 to 16dp, and from 20 to 25dp. The
                                                // last dash is cut short at the box width by
                                                // coerceAtMost.
                                                while (x < size.width) {
                                                    drawLine(
                                                        color = dashColor,
                                                        start = Offset(x, y),
                                                        end = Offset((x + dashLength).coerceAtMost(size.width), y),
                                                        strokeWidth = strokeWidth,
                                                        cap = StrokeCap.Round,
                                                    )
                                                    x += dashLength + gapLength
                                                }
                                            }
                                        }
                                    // This modifier comes before the padding in the chain, so the
                                    // underline spans the full Box width, not just the padded text
                                    // area.
                                    Modifier.drawWithContent(drawDottedBorder)
                                } else {
                                    Modifier
                                }
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                                vertical = dimensionResource(R.dimen.zf_core_8dp),
                            ),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // The text is right-aligned to match the read-only rows, and it uses the
                        // same colour and 15sp size.
                        val customFieldStyle = MaterialTheme.typography.titleSmall.copy(
                            color = textColor,
                            fontSize = fontDimensionResource(R.dimen.zf_core_text_15sp),
                            textAlign = TextAlign.End,
                        )
                        // The field is controlled by displayValue. Each keystroke sends the whole
                        // new string as an event, and the visible text changes only when the
                        // caller updates the state's fieldValues for this field id.
                        BasicTextField(
                            value = displayValue,
                            onValueChange = { newValue: String ->
                                onEvent(
                                    CustomFieldAdapterAction.AggregateFieldValueChanged(
                                        field = field,
                                        newValue = newValue,
                                    )
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(fieldFocusRequester),
                            textStyle = customFieldStyle,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = CustomFieldUtil.getKeyboardType(
                                    CustomFieldDataType.fromValue(field.dataType)
                                ),
                                imeAction = CustomFieldUtil.getImeAction(
                                    isLastRow,
                                    CustomFieldDataType.fromValue(field.dataType)
                                ),
                            ),
                            keyboardActions = CustomFieldUtil.getKeyboardActions(
                                isLastRow,
                                focusManager
                            ),
                            singleLine = true,
                        )
                    }
                } else {
                    // The && short-circuits, so the loading list is fetched only for FORMULA rows,
                    // once per row on each composition. A row counts as loading when that list
                    // contains its fieldId.
                    val isLoading = isFormula && loadingFieldIds!!.invoke().contains(field.fieldId)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                horizontal = dimensionResource(R.dimen.zf_core_12dp),
                                vertical = dimensionResource(R.dimen.zf_core_8dp),
                            ),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // While the row is loading, a 20dp spinner replaces the value text
                        // entirely.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(
                                    dimensionResource(R.dimen.zf_core_20dp)
                                ),
                                strokeWidth = dimensionResource(R.dimen.zf_core_2dp),
                            )
                        } else {
                            // Read-only values use the same text colour and 15sp size as editable
                            // ones. Here they are passed as arguments to AppText instead of being
                            // copied into the style.
                            val textStyle = MaterialTheme.typography.titleSmall
                            AppText(
                                text = displayValue,
                                color = textColor,
                                style = textStyle,
                                textAlign = TextAlign.End,
                                fontSize = fontDimensionResource(R.dimen.zf_core_text_15sp),
                            )
                        }
                    }
                }
            }
        }
    }
}
