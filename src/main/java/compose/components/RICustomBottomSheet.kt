package compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.StyledText

/**
 * Custom composable function that wraps [ModalBottomSheet] from Material 3 to provide a customized bottom sheet layout.
 * This component allows for flexibly defining the content of the bottom sheet along with optional background customization.
 *
 * @param title Optional title for the bottom sheet.
 * @param skipPartiallyExpanded Specifies whether the bottom sheet should skip the partially expanded state.
 * @param onDismissRequest Callback function triggered when the user dismisses the bottom sheet.
 * @param bottomSheetContent Composable lambda function that defines the main content of the bottom sheet.
 */

@Composable
@JvmName("RICustomBottomSheet") // the name Java callers use (Color/Dp parameters would mangle it)
fun RICustomBottomSheet(
    title: String? = null,
    skipPartiallyExpanded: Boolean = true,
    onDismissRequest: () -> Unit,
    backgroundColor: Color? = null,
    backgroundBrush: Brush = Brush.verticalGradient(
        listOf(
            colorResource(R.color.zr_item_list_bg_color),
            colorResource(R.color.zb_white),
            colorResource(R.color.zb_white)
        )
    ),
    // A solid background colour, when given, takes precedence over the brush
    modifier: Modifier = Modifier
        .then(
            if (backgroundColor != null) Modifier.background(backgroundColor)
            else Modifier.background(backgroundBrush)
        )
        .padding(
            horizontal = dimensionResource(R.dimen.dp16),
            vertical = dimensionResource(R.dimen.dp8)
        ),
    bottomSheetContent: @Composable (sheetState: SheetState) -> Unit
) {
    // The state is created here so the same instance drives ModalBottomSheet and is handed to the
    // content, which can then hide or expand this sheet.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = skipPartiallyExpanded
        )
    // The default drag handle is removed and content window insets are zeroed, so the sheet adds
    // no padding of its own. Only statusBarsPadding keeps the sheet clear of the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.zb_dimen_15dp),
            topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
        ),
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },

        ) {
        // The background and padding modifier is applied to the content inside the sheet, not to
        // ModalBottomSheet itself.
        with(
            BottomSheetContent(
                modifier = modifier,
                label = title,
                onLabelClick = onDismissRequest,
                content = { state -> bottomSheetContent(state ?: sheetState) },
                sheetState = sheetState
            )
        ) { invoke() }
    }
}

@Composable
fun BottomSheetHeader(
    title: String,
    onClose: () -> Unit
) {
    // The header height is fixed at 60dp whatever the title length.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.zb_dimen_60dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // This keeps the titleMedium style but uses the titleLarge font size.
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = title,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = MaterialTheme.typography.titleLarge.fontSize
            )
        )
        // The icon is declared after the title, so it draws on top of it at the end edge.
        CloseIcon(
            onClick = onClose
        )
    }
}

/**
 * The BoxScope receiver is required for align(CenterEnd), so this can only be called inside a Box.
 */
@Composable
fun BoxScope.CloseIcon(
    onClick: () -> Unit
) {
    // Modifier order matters: clip comes before background and clickable so the fill and touch
    // area stay circular. The border is drawn outside the 8dp padding, leaving the icon inset from
    // the ring.
    IconButton(
        icon = R.drawable.ic_close_22dp,
        modifier = Modifier
            .clip(CircleShape)
            .background(
                color = colorResource(id = R.color.zb_white).copy(alpha = 0.4f),
                shape = CircleShape
            )
            .clickable(onClick = onClick)
            .border(
                width = dimensionResource(R.dimen.dp1),
                color = colorResource(id = R.color.white),
                shape = CircleShape
            )
            .padding(dimensionResource(R.dimen.dp8))
            .align(Alignment.CenterEnd),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary)
    )
}
