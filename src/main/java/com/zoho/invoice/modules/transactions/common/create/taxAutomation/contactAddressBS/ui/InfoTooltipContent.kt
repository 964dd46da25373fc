/*
 * Draws a tooltip that is dismissed by tapping anywhere. A full-size, ripple-free click layer
 * calls `onDismiss`. Over it sits a column with a small canvas above a black rounded bubble
 * holding white text. The column's position is read from `offsetState`, and its measured size is
 * handed to a `StateSetter` built on `sizeState`. Inside a dialog window, the dim-behind flag is
 * cleared after each composition.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.DialogWindowProvider
import android.view.WindowManager
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.screens.StateSetter
import app.dispatch.DrawLambdaSwitch

/**
 * Takes the tooltip's position and its measured size as state objects rather than plain values.
 * The position is read during layout, and the size is written back whenever the column is measured
 * at a new size.
 */
@Suppress("UNCHECKED_CAST")
class InfoTooltipContent(
    val onDismiss: () -> Unit,
    val offsetState: State<IntOffset>,
    val sizeState: MutableState<IntSize>,
    val text: String
) {

    @Composable
    operator fun invoke() {
        // Window of the hosting dialog, if the tooltip is shown inside one
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window
        // SideEffect runs after every successful composition. The callback is remembered per
        // window, so it is rebuilt only when the hosting dialog window changes. The window is null
        // when there is no dialog; a dialog hosting the tooltip does not dim what is behind it.
        SideEffect(
            remember(window) {
                { window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); Unit }
            }
        )
        // The remembered interaction source persists across recompositions. With indication set to
        // null, a tap anywhere on the screen dismisses the tooltip without any visual feedback.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(onDismiss) { { onDismiss() } }
                )
        ) {
            // onSizeChanged comes before offset, so it reports the column's own measured size,
            // which offset does not change. It fires only when that size differs from the last one
            // it saw.
            Column(
                modifier = Modifier
                    .onSizeChanged(remember { StateSetter(sizeState as MutableState<Any?>, 1) as (IntSize) -> Unit })
                    .offset(
                        remember(offsetState) {
                            // This lambda form of offset reads `offsetState.value` during
                            // placement rather than composition. A new position therefore moves
                            // the column without recomposing it, and the lambda is rebuilt only
                            // when a different state object is passed in.
                            val offsetOf: Density.() -> IntOffset = { offsetState.value }
                            offsetOf
                        }
                    )
            ) {
                // This is a 12dp canvas centered above the bubble. Its drawing lambda is
                // remembered once, so it is created a single time per composition of this tooltip.
                Canvas(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(dimensionResource(R.dimen.zf_size_12dp)),
                    onDraw = remember { DrawLambdaSwitch(9) as DrawScope.() -> Unit }
                )
                // The bubble uses an 8dp corner radius with 12dp horizontal and 8dp vertical
                // padding. The background is applied before the padding, so the black fill covers
                // the padded area too.
                Box(
                    modifier = Modifier
                        .background(Color.Black, RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_size_12dp),
                            vertical = dimensionResource(R.dimen.zf_size_8dp)
                        )
                ) {
                    // White text is used so it shows against the black bubble background.
                    StyledText.text(text, color = Color.White)
                }
            }
        }
    }
}
