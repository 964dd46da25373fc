/*
 * Builds a full-screen attachment preview from an AttachmentsState. The selected attachment
 * decides the title, the delete target and the large image, and the same state feeds the thumbnail
 * row below it. The thumbnail row's content is a DispatchLambda built with the attachment policy
 * from AttachmentCompositionLocals, and it is remembered until the items, the state or the policy
 * change. These composables only read the state; back, dismiss and delete go out through the
 * caller's callbacks, and the preview redraws when the state's selection changes.
 */
package com.finance.attachments.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.util.ZoomableImage
import model.AttachmentsInput
import stripe.lambdas.DispatchLambda

/**
 * The attachments preview of a form: a full-screen view of the selected attachment (zoomable)
 * under a bar with back and delete, and the thumbnails of all attachments along the bottom.
 */
object AttachmentComposables {

    /**
     * The preview of [state]'s attachments (nothing without a state). Back in the bar runs [onBack],
     * the system back [onDismiss]; delete hands the selected attachment's document id to [onDelete].
     */
    @Composable
    operator fun invoke(
        modifier: Modifier?,
        state: AttachmentsState?,
        onDelete: (String) -> Unit,
        onDismiss: () -> Unit,
        onBack: () -> Unit
    ) {
        // With no state, nothing is drawn and no back handler is registered, so system back is
        // handled elsewhere.
        if (state == null) return
        // System back runs onDismiss while the bar's back button runs onBack, so a caller can
        // treat the two differently.
        BackHandler(onBack = onDismiss)
        // A set selectedItem wins; otherwise the item at selectedIndex is used, and getOrNull
        // gives null when that index is out of range, such as selectedIndex 3 with three items. A
        // null selection leaves the title empty, disables delete and draws no image.
        val selected = state.selectedItem.value ?: state.items.getOrNull(state.selectedIndex)
        // A null modifier falls back to the empty Modifier, the same as in the other two
        // composables.
        Column(
            modifier = (modifier ?: Modifier)
                .fillMaxSize()
                .background(colorResource(R.color.Black))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                IconButton(onClick = onBack) {
                    Icon(painterResource(R.drawable.ic_zb_back), contentDescription = null, tint = Color.White)
                }
                // weight(1f) gives the title the space between the back and delete buttons.
                Text(text = selected?.documentName ?: "", color = Color.White, modifier = Modifier.weight(1f))
                // Every caller hands a delete of its own (the form's, the details' HandleAttachmentState).
                val documentId = selected?.documentId
                // The button is disabled without a selection, so onDelete is reached only while an
                // attachment is selected.
                TextButton(onClick = { onDelete(documentId ?: "") }, enabled = selected != null) {
                    Text(stringResource(R.string.zohoinvoice_android_common_delete), color = Color.White)
                }
            }
            // weight(1f) makes the image area fill the height between the bar and the thumbnails,
            // and the image is centred in it.
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                if (selected != null) {
                    // The large image uses Fit so the whole attachment shows and can be zoomed,
                    // while thumbnails use Crop.
                    ZoomableImage {
                        AttachmentImageLoader(
                            modifier = Modifier.fillMaxSize(),
                            attachmentPreviewState = state,
                            attachmentItem = selected,
                            scale = ContentScale.Fit,
                            placeholderColor = colorResource(R.color.primaryColor)
                        )
                    }
                }
            }
            // toList() hands over a new list on each composition. Lists compare by content,
            // though, so the remembered row content below is rebuilt only when the attachments
            // themselves change.
            previewBottomBar(null, state.items.toList(), state)
        }
    }

    /** The thumbnails of [items] in a row (a tap on one previews it), then the add button while more may be added. */
    @Composable
    fun previewBottomBar(modifier: Modifier?, items: List<AttachmentUIState>, state: AttachmentsState) {
        // The policy is the nearest one a screen provides through the composition local, or the
        // local's default otherwise.
        val policy = AttachmentCompositionLocals.LocalAttachmentState.current
        // All three inputs are remember keys: a different state or policy rebuilds the row
        // content. The kind value 1 is passed to DispatchLambda as it is.
        val content = remember(items, state, policy) { DispatchLambda(AttachmentsInput(items), state, 1, policy) }
        // The lambda receives the LazyRow's scope and emits the thumbnail items into it.
        LazyRow(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_core_10dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
            content = { content(this) }
        )
    }

    /** One attachment's thumbnail, outlined while it is the one previewed ([isSelected]). */
    @Composable
    fun attachmentThumbnailPreview(
        modifier: Modifier?,
        item: AttachmentUIState,
        viewModel: AttachmentsState,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // One shape both clips the image and draws the border, so their corners match.
        val shape = RoundedCornerShape(6.dp)
        // The border is always 2dp and is only made transparent when not selected, so selecting a
        // thumbnail does not shift its content. clickable comes after clip, so the tap area keeps
        // the rounded corners.
        Box(
            modifier = (modifier ?: Modifier)
                .size(56.dp)
                .clip(shape)
                .border(2.dp, if (isSelected) colorResource(R.color.primaryColor) else Color.Transparent, shape)
                .clickable(onClick = onClick)
        ) {
            // Crop fills the square 56dp thumbnail, cutting off the edges of images that are not
            // square.
            AttachmentImageLoader(
                modifier = Modifier.fillMaxSize(),
                attachmentPreviewState = viewModel,
                attachmentItem = item,
                scale = ContentScale.Crop,
                placeholderColor = colorResource(R.color.primaryColor)
            )
        }
    }
}
