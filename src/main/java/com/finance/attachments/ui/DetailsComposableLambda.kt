/*
 * Holds two small composables. One shows the preview bottom bar for the current attachments from
 * inside an AnimatedVisibilityScope. The other draws a tinted copy icon that passes a fixed value
 * to a callback when tapped.
 */
package com.finance.attachments.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DrawableImage

@Composable
fun AnimatedVisibilityScope.DetailsComposableLambda(
    state: AttachmentsState,
    attachmentList: State<SnapshotStateList<AttachmentUIState>>
) {
    // toList copies the state list into a plain List, so the bar gets the items present at this
    // composition; the first argument is passed as null.
    AttachmentComposables.previewBottomBar(
        null,
        attachmentList.value.toList(),
        state
    )
}

// Copy icon shown next to a custom field value; clicking it hands the value to onCopy.
@Composable
fun CopyValueIcon(
    onCopy: (String) -> Unit,
    value: String
) {
    // clip comes before clickable in the chain, so the click ripple stays inside the icon's
    // square.
    val modifier = Modifier
        .size(dimensionResource(R.dimen.zf_core_11dp))
        .clip(RectangleShape)
    // Keyed on onCopy and value, so the same lambda is reused across recompositions until either
    // one changes, and a tap always copies the current value.
    val onClick = remember(onCopy, value) { { onCopy(value) } }
    DrawableImage(
        R.drawable.ic_zf_core_copy,
        modifier.clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_filter_border)),
        contentDescription = stringResource(R.string.zf_core_copy)
    )
}
