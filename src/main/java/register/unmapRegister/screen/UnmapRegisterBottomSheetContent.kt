/*
 * Builds the body of a bottom sheet that asks the user to confirm unmapping a register. It shows a
 * close button, a ringed icon, a title, a warning text and a confirm button. The two callbacks and
 * the isInProgress flag are fixed when the class is constructed. While isInProgress is true, back
 * presses are swallowed, the close button is removed and the confirm button is disabled, so a
 * running unmap can neither be dismissed nor started twice. The flag is a val, so showing a
 * changed progress state takes a new instance from the caller.
 */
package register.unmapRegister.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.SimpleText
import com.zoho.invoice.compose.components.StyledText

import compose.components.actionButton

import textsizes.textSizeResource

// Content of the unmap-register modal bottom sheet
class UnmapRegisterBottomSheetContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val isInProgress: Boolean
) {

    /**
     * The ColumnScope receiver means this operator can only be called from inside a column scope,
     * such as the content lambda of a Material 3 modal bottom sheet.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // The handler is enabled only while work is running, and its empty lambda consumes the
        // back press so the sheet stays open. When it is disabled, back presses go to the next
        // handler as usual.
        BackHandler(isInProgress) { }

        // The gradient is the error tint up to 10% of the height and fades to white by 30%. On a
        // 400px box, the tint ends at 40px and the box is white from 120px. The inset padding
        // comes after the background, so the gradient still fills behind the system bars.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.1f to colorResource(R.color.zb_error_bg_color),
                            0.3f to Color.White,
                            1.0f to Color.White
                        )
                    )
                )
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(dimensionResource(R.dimen.dp16)),
            contentAlignment = Alignment.TopStart
        ) {

            // This mirrors the back handler, so no dismiss path exists while work is in progress.
            if (isInProgress.not()) {
                // Modifier order matters here. Clip and background come before clickable, so the
                // touch area follows the circle. The trailing padding shrinks only the drawn icon
                // inside the fixed size. The align call moves this child to the top end,
                // overriding the box's TopStart default.
                IconButton(
                    icon = R.drawable.ic_close_22dp,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zf_size_36dp))
                        .clip(CircleShape)
                        .background(colorResource(R.color.zb_white).copy(alpha = 0.4f), CircleShape)
                        .border(dimensionResource(R.dimen.dp1), colorResource(R.color.white), CircleShape)
                        .clickable { onDismiss() }
                        .padding(dimensionResource(R.dimen.dp8))
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.dp8)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The outer white circle is larger than the inner tinted one, which leaves a white
                // ring half their size difference wide.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_55))
                        .clip(CircleShape)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp48))
                            .clip(CircleShape)
                            .background(colorResource(R.color.zb_error_bg_color)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_unmap_register),
                            contentDescription = "Unmap",
                            modifier = Modifier.size(dimensionResource(R.dimen.dp_30)),
                            tint = colorResource(R.color.zb_unmap_register_icon_bg_color)
                        )
                    }
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_14_5dp)))

                // The line height reuses the resource's numeric value as sp, whatever unit the
                // resource itself is in.
                StyledText(
                    text = stringResource(R.string.zb_unmap_register_title),
                    color = colorResource(R.color.zb_red_button_color),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    lineHeight = textSizeResource(R.dimen.zb_dimen_19dp).value.sp
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp16)))

                SimpleText(
                    text = stringResource(R.string.zb_unmap_register_warning_text),
                    color = colorResource(R.color.zb_grey_80),
                    textAlign = TextAlign.Center,
                    fontSize = textSizeResource(R.dimen.text_size_medium),
                    lineHeight = textSizeResource(R.dimen.zb_dimen_22dp).value.sp
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_60dp)))

                // The enabled flag tracks the same progress flag. onConfirm is handed over as is,
                // and this class never changes isInProgress itself.
                actionButton(
                    text = stringResource(R.string.zb_unmap_register),
                    enabled = !isInProgress,
                    onClick = onConfirm
                )
            }
        }
    }
}
