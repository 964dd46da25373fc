/*
 * Shared Compose pieces: a dashed and a solid full-width divider, a label/value row, a centred
 * error view with a retry button, and a box that strokes a rounded-top, zigzag-bottom outline over
 * its content. Default colors and sizes are read from resources at call time, so they follow the
 * current configuration. The functions share no state and can be called in any order; only the
 * zigzag box caches anything, namely its draw lambda.
 */
@file:JvmName("RICustomLayoutsKt")

package compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCanvas
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.customTextButton

@Composable
@JvmName("CustomHorizontalDashLineDivider") // the name Java callers use (Color/Dp parameters would mangle it)
fun CustomHorizontalDashLineDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.zr_border_color)
) {
    // The 4dp resource goes in as CustomCanvas's dimen, and fillMaxWidth is appended after the
    // caller's modifier rather than replacing it.
    CustomCanvas(
        dimen = dimensionResource(R.dimen.dp4),
        modifier = modifier.fillMaxWidth(),
        color = color
    )
}

@Composable
@JvmName("CustomHorizontalDivider") // the name Java callers use (Color/Dp parameters would mangle it)
fun CustomHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = colorResource(R.color.zr_border_color),
) {
    // Unlike the dashed version, the caller's modifier is passed through untouched; only the
    // border color default is added.
    HorizontalDivider(
        thickness = thickness,
        color = color,
        modifier = modifier
    )
}

/**
 * A caller-supplied modifier replaces the default, dropping its padding and fillMaxWidth.
 * Its restart goes through CustomLabelValueRowRecomposeLambda, with the values already chosen.
 */
@Composable
@NonRestartableComposable
@JvmName("CustomLabelValueRow") // the name Java callers use (Color/Dp parameters would mangle it)
fun CustomLabelValueRow(
    modifier: Modifier = Modifier
        .padding(dimensionResource(R.dimen.dp16))
        .fillMaxWidth(),
    label: String,
    value: String,
    labelColor: Color = colorResource(R.color.zb_tertiary_text),
    valueColor: Color = colorResource(R.color.zb_primary_text),
    labelStyle: TextStyle = MaterialTheme.typography.labelMedium,
    valueStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // The row is wrapped in a group opened here and closed by endRestartGroup below, so the two
    // calls must stay paired or the composer's group stack falls out of step.
    val composer = currentComposer
    composer.startRestartGroup(1573081316)
    // SpaceBetween pushes the label to the start and the value to the end, and CenterVertically
    // keeps a wrapped value centred against a one-line label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding keeps a gap between the label and the value when the value is long
        // enough to reach it.
        StyledText(
            text = label,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp6)),
            color = labelColor,
            style = labelStyle
        )

        // TextAlign.End keeps every line of a wrapped value flush right.
        StyledText(
            text = value,
            color = valueColor,
            style = valueStyle,
            textAlign = TextAlign.End
        )
    }
    // endRestartGroup returns null when the scope has nothing to restart, and then no block is
    // registered. Colors are passed as the raw bits of Color.value converted to Long.
    composer.endRestartGroup()?.updateScope { c, _ ->
        CustomLabelValueRowRecomposeLambda(modifier, label, value, labelColor.value.toLong(), valueColor.value.toLong(), labelStyle, valueStyle, 0, 0).invoke(c, 0)
    }
}

/**
 * Fills the parent and centres the message above a retry button. A null onRetry still shows a
 * clickable button, but a click does nothing.
 */
@Composable
fun ErrorStateView(errorMessage: String, onRetry: (() -> Unit)?) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.dimen_20dp))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = errorMessage,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp)),
            color = colorResource(R.color.zb_tertiary_text),
            style = MaterialTheme.typography.labelLarge,
        )

        // Background comes before padding in the chain, so the padding falls inside the filled
        // extra-large shape around the text.
        customTextButton(
            text = stringResource(R.string.zb_retry),
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.zb_dialog_delete_positive_btn_color),
                    shape = MaterialTheme.shapes.extraLarge
                )
                .padding(
                    vertical = dimensionResource(id = R.dimen.zf_size_14dp),
                    horizontal = dimensionResource(id = R.dimen.dp16)
                ),
            onClick = { onRetry?.invoke() }
        )
    }
}

/**
 * The box's size comes from the content and the modifier. notchDepth is how far the valleys sit
 * above the bottom, and dashLength is the width of one full tooth, made of a tip and a valley.
 */
@Composable
@JvmName("ZigZagBottomBox") // the name Java callers use (Color/Dp parameters would mangle it)
fun ZigZagBottomBox(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.zr_border_color),
    strokeWidth: Dp = dimensionResource(R.dimen.zb_dimen_1_5dp),
    cornerRadius: Dp = dimensionResource(R.dimen.zf_size_16dp),
    notchDepth: Dp = dimensionResource(R.dimen.zb_dimen_5dp),
    dashLength: Dp = dimensionResource(R.dimen.dp12),
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // The canvas is placed after the content, so the outline is drawn over it. matchParentSize
        // sizes the canvas to the box without affecting the box's own measurement.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = remember<DrawScope.() -> Unit>(strokeWidth, cornerRadius, notchDepth, dashLength, color) {
                {
                    // Outline with rounded top corners and a zigzag bottom edge
                    val radius = cornerRadius.toPx()
                    // Keeping toothWidth at 1px or more makes every loop step move x left, so the
                    // loop is sure to reach 0.
                    val toothWidth = dashLength.toPx().coerceAtLeast(1f)
                    // Valleys sit at edge and tips touch the bottom. For example, a height of
                    // 100px with a 5px notch gives edge = 95.
                    val edge = size.height - notchDepth.toPx()
                    val outline = Path().apply {
                        // Starts at the bottom-left inner point and runs clockwise: up the left
                        // side, across the rounded top, down the right side, then zigzags back to
                        // x = 0 and closes to the start, whether the last step ends at a tip or not.
                        moveTo(0f, edge)
                        lineTo(0f, radius)
                        // The arc starts at 180° (left) and sweeps 90° to the top, inside the
                        // 2·radius square at the corner. Passing false joins it to the line before
                        // it.
                        arcTo(Rect(0f, 0f, radius * 2, radius * 2), 180f, 90f, false)
                        lineTo(size.width - radius, 0f)
                        // This is the same kind of arc for the top-right corner, sweeping from
                        // 270° to 0°.
                        arcTo(Rect(size.width - radius * 2, 0f, size.width, radius * 2), 270f, 90f, false)
                        lineTo(size.width, edge)
                        // The zigzag moves half a tooth per step and alternates tip and valley,
                        // starting with a tip because the right side ended at edge. For example,
                        // width 30 with toothWidth 12 gives x = 24 (tip), 18 (valley), 12 (tip), 6
                        // (valley), 0 (tip).
                        var x = size.width
                        var atTip = true
                        while (x > 0f) {
                            x = (x - toothWidth / 2).coerceAtLeast(0f)
                            lineTo(x, if (atTip) size.height else edge)
                            atTip = !atTip
                        }
                        close()
                    }
                    // Only the outline is stroked, so the content stays visible. The stroke is
                    // centred on the path, so half its width lies outside the box edges.
                    drawPath(path = outline, color = color, style = Stroke(width = strokeWidth.toPx()))
                }
            }
        )
    }
}
