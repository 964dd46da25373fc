/*
 * Draws attachment thumbnails: AttachmentView renders one fixed-size tile, picking a PDF icon, a
 * local image or a remote image from the state's URL and path fields. AttachmentsLisView stacks an
 * optional header (title and info tooltip) above a horizontal LazyRow of tiles. The header's parts
 * are switched by a policy read from AttachmentCompositionLocals. The row items come from
 * AttachmentsLazyRowContent, which gets that policy, the state, the context and a remembered
 * reference to the current list.
 */
package com.finance.attachments.ui

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.LoadAsyncImage
import com.zoho.finance.core.ui.components.AppText
import com.zoho.erp.retail.R
import kotlinx.coroutines.launch
import java.io.File

/**
 * Chooses what to draw by testing fileUrl first and filePath second; a tile whose source is not a
 * recognised image is left as an empty grey box.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "ReturnCount")
fun AttachmentView(attachmentDetails: AttachmentUIState, onClick: (() -> Unit)?) {
    val filePath = attachmentDetails.filePath
    val fileUrl = attachmentDetails.fileUrl
    val context = LocalContext.current

    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        // A 70 by 100 rounded tile with a thin border; it stays clickable even when onClick is
        // null, and a tap then does nothing.
        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.zf_size_70dp),
                    height = dimensionResource(R.dimen.zf_size_100dp)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(colorResource(R.color.zb_light_bluish_grey_bg))
                .border(
                    0.5.dp,
                    colorResource(R.color.zi_template_add_color),
                    RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                )
                .clickable { onClick?.invoke() },
            contentAlignment = Alignment.Center
        ) {

            // Only an empty, non-null fileUrl counts as "no remote URL" here; a null fileUrl skips
            // this branch and falls to the else below.
            if (fileUrl?.isEmpty() == true) {

                // With both URL and path empty, a PDF icon is shown as a placeholder; a null
                // filePath skips this and goes to the extension check with an empty path.
                if (filePath?.isEmpty() == true) {

                    Image(
                        painter = painterResource(R.drawable.attachment_pdf_icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_30dp)),
                    )
                } else {
                    val extension = MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(File(filePath ?: "")).toString()
                    )

                    // Case-insensitive match against five image types, so "PNG" passes; any other
                    // extension, such as "pdf", draws nothing inside the tile.
                    if (extension.equals("jpg",true) ||
                        extension.equals("gif",true) ||
                        extension.equals("png",true) ||
                        extension.equals("jpeg",true) ||
                        extension.equals("bmp",true)
                    ) {
                        // The image is loaded from attachmentDetails.uri rather than from
                        // filePath; filePath only decides whether an image is shown at all.
                        LoadAsyncImage(
                            attachmentDetails.uri.toString(),
                            Modifier.fillMaxSize(),
                            ContentScale.FillBounds,
                            withAuth = false
                        ) { }
                    }
                }
            } else {

                if (fileUrl != null && fileUrl.startsWith("https://")) {

                    LoadAsyncImage(
                        fileUrl,
                        Modifier.fillMaxSize(),
                        ContentScale.FillBounds,
                        withAuth = true
                    ) { }
                } else {

                    // Here fileUrl is non-empty but not an https URL, or it is null, in which case
                    // an empty string is used.
                    val url = fileUrl ?: ""
                    val extension = MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(File(url)).toString()
                    )
                    // Same five-type image check as the local-file branch, applied to the
                    // extension taken from fileUrl.
                    if (extension.equals("jpg",true) ||
                        extension.equals("gif",true) ||
                        extension.equals("png",true) ||
                        extension.equals("jpeg",true) ||
                        extension.equals("bmp",true)
                    ) {
                        // Loads the non-https fileUrl directly, with withAuth set to false.
                        LoadAsyncImage(
                            fileUrl ?: "",
                            Modifier.fillMaxSize(),
                            ContentScale.FillBounds,
                            withAuth = false
                        ) { }
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("LongMethod","CyclomaticComplexMethod")
fun AttachmentsLisView(
    attachmentsState: AttachmentsState
) {
    val attachmentList = attachmentsState.items
    // Wrapping the list in updated state lets the row content read .value and see the newest items
    // on each recomposition.
    val updatedAttachmentsList = rememberUpdatedState(attachmentList)
    val context = LocalContext.current
    val policy = AttachmentCompositionLocals.LocalAttachmentState.current

    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // When the policy hides the section, both the header row and the spacer under it are
        // skipped, so the LazyRow sits at the top of the column.
        if (policy.isSectionVisible()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.zb_size_6dp)
                ),
                verticalAlignment = Alignment.CenterVertically) {
                // Plural title only for two or more items; an empty list and a single item both
                // use the singular string.
                val title = if (updatedAttachmentsList.value.size > 1)  context.getString(R.string.zf_attachments)
                else context.getString(R.string.zf_attachment)

                if (policy.showTitle()) {
                    AppText(
                        text = title
                    )
                }
                if (policy.showTooltip()) {
                    // The tooltip is placed 4 dp from the info icon.
                    val positionProvider =
                        TooltipDefaults.rememberPlainTooltipPositionProvider(spacingBetweenTooltipAndAnchor = 4.dp)
                    // A persistent tooltip does not dismiss itself after a timeout; it stays open
                    // until the user dismisses it.
                    val tooltipState = rememberTooltipState(isPersistent = true)
                    val scope = rememberCoroutineScope()
                    TooltipBox(
                        positionProvider = positionProvider,
                        tooltip = {
                            PlainTooltip {
                                // The text is white at the ZB_10_400 text style, with 10 by 6
                                // padding inside the plain tooltip.
                                Text(
                                    modifier = Modifier.padding(
                                        horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                                        vertical = dimensionResource(R.dimen.zb_size_6dp)
                                    ),
                                    style = ZCustomTextStyles.ZB_10_400.copy(color = colorResource(R.color.ZB_white)),
                                    text = if (context.getString(R.string.zf_attachment_required) == attachmentsState.tooltipMessageStandard)
                                        TooltipMessage.StandardAttachmentLimitTooltipMessage
                                    else {
                                        // When the state's message differs from the standard
                                        // "attachment required" resource string, that message is
                                        // passed as a custom tooltip message; when it equals the
                                        // string, the fixed standard message is used.
                                        TooltipMessage.CustomAttachmentLimitTooltipMessage(attachmentsState.tooltipMessageStandard)
                                    }
                                )
                            }
                        },
                        state = tooltipState
                    ) {
                        // Tooltip show() is a suspend call, so the click launches it in the
                        // composition-bound scope.
                        Icon(
                            modifier = Modifier
                                .padding(end = dimensionResource(R.dimen.zb_size_6dp))
                                .size(dimensionResource(R.dimen.zf_size_14dp))
                                .clickable { scope.launch { tooltipState.show() } },
                            painter = rememberVectorPainter(Icons.Default.Info),
                            contentDescription = null
                        )
                    }
                }
            }

            // Adds a 10 dp gap between the header and the row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))
        }

        // The remembered list state keeps the row's scroll position across recompositions.
        val state = rememberLazyListState()

        LazyRow(
            modifier = Modifier,
            state = state,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_20dp)),
            // The add tile (while more may be added), then the attachments.
            content = AttachmentsLazyRowContent(policy, attachmentsState, context, updatedAttachmentsList)
        )
    }
}
