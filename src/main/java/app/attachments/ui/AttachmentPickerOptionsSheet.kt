/*
 * Shows a scrollable panel with a drag-handle bar and two equal tiles, one that takes a photo and
 * one that picks a file from the device. Tapping either tile first runs the optional onTrigger
 * callback, then asks the shared AttachmentsState to start the camera or the file picker. The
 * state is the only link to the rest of the flow: this code only calls into it and never reads
 * from it. When the panel leaves composition, it calls blockToStartFilePickerActivity(false) on
 * that same state.
 */
package app.attachments.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/**
 * A null onTrigger is simply skipped. When it is set, it runs before the launch call on both
 * tiles.
 */
@Composable
fun AttachmentMenuOptions(
    modifier: Modifier = Modifier,
    attachmentsState: AttachmentsState,
    onTrigger: (() -> Unit)? = null,
) {
    // Keyed on Unit, so the effect is set up once on entry and not again on recomposition.
    // onDispose runs only when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            // Nothing in this composable ever passes true. It only resets the flag with false on
            // the way out.
            attachmentsState.blockToStartFilePickerActivity(false)
        }
    }

    // The caller's modifier is applied before the local chain. Background comes before the bottom
    // navigation-bar inset padding, so the colour also fills the area behind the bar. Only the
    // bottom inset is applied.
    Column(
        modifier = modifier
            .then(
                Modifier.background(color = Color(0XFFEFF3FA))
                    .height(IntrinsicSize.Max)
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Holds the handle bar, centred, with 12dp of padding on the top and sides and none below.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
        ) {
            // Clipping to CircleShape before the background is drawn gives the 36×4dp bar rounded
            // ends.
            Box(
                modifier = Modifier

                    .width(36.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray)
            )
        }
        // Weights are divided by their sum, 0.95, so each tile gets about 0.45/0.95 ≈ 47.4% of the
        // padded width and the gap about 5.3%.
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.test_15dp),
                vertical = dimensionResource(R.dimen.zf_size_30dp)
            )
        ) {
            // Clip comes before clickable, so the ripple follows the 10dp rounded corners. Padding
            // comes after clickable, so the whole padded tile takes taps.
            Column(
                modifier = Modifier
                    .weight(0.45f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White, shape = RoundedCornerShape(10.dp))
                    .clickable(
                        enabled = true,
                        onClick = {
                            onTrigger?.invoke()
                            attachmentsState.launchCamera()
                        }
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_14dp),
                        vertical = dimensionResource(R.dimen.zf_size_22dp),
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon has a null content description, so the label below it is the tile's
                // only text.
                Image(
                    painter = painterResource(id = R.drawable.details_camera),
                    contentDescription = null
                )

                AppText(
                    text = stringResource(R.string.expense_receipt_new),
                    textAlign = TextAlign.Center,
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize
                )
            }

            // This spacer is the only gap between the two tiles. Its width scales with the row,
            // because it is a weight and not a fixed size.
            Spacer(Modifier.weight(0.05f))

            // Built the same way as the camera tile. Only the icon, the label and the launch call
            // differ.
            Column(
                modifier = Modifier
                    .weight(0.45f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White, shape = RoundedCornerShape(10.dp))
                    .clickable(
                        enabled = true,
                        onClick = {
                            onTrigger?.invoke()
                            attachmentsState.launchFilePicker()
                        }
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_14dp),
                        vertical = dimensionResource(R.dimen.zf_size_22dp),
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_attachment),
                    contentDescription = null
                )

                AppText(
                    text = stringResource(R.string.file_from_device),
                    textAlign = TextAlign.Center,
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize
                )
            }
        }
    }
}
