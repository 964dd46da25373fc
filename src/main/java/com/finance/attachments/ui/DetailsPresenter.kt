/*
 * Renders a full-screen attachment preview from Compose functions that all read and write one
 * shared AttachmentsState. AttachmentsDetailsComposable hosts the main view, the fading top and
 * bottom overlays and a bottom sheet menu, and AttachmentsDetailsScreen renders whatever item is
 * in selectedItem. Tapping a thumbnail in PreviewBottomBar writes selectedItem, so the main view
 * switches on its next recomposition. The top bar's delete icon goes through the onError callback
 * that AttachmentsDetailsComposable installs on the state, which finds the item and passes it to
 * onDeleteAttachment. The download icon and the fallback preview button both call the state's
 * onDownload.
 */
package com.finance.attachments.ui

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.finance.attachments.ui.AttachmentCompositionLocals.LocalAttachmentState
import com.zoho.erp.retail.R
import com.zoho.finance.util.ZoomableImage
import components.AppAlignedText
import com.zoho.finance.core.ui.components.AppText
import components.BottomSheetMenu
import components.BottomSheetState2
import components.CircularCheckbox
import model.AttachmentsInput
import java.io.File

@Composable
fun AttachmentThumbnailPreview(
    modifier: Modifier = Modifier,
    attachment: AttachmentUIState,
    attachmentPreviewState: AttachmentsState,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The target is a fixed dimension resource, so the spring only animates when that resolved
    // value changes; otherwise the height simply stays at it.
    val size by animateDpAsState(
        targetValue = dimensionResource(R.dimen.zf_size_60dp),
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow
        )
    )

    // Selected thumbnails get the thicker dimension-resource border and a white colour, unselected
    // ones a 0.7dp grey border, so the current item stands out in the strip.
    val borderWidth = if (isSelected) dimensionResource(R.dimen.zf_size_2dp) else 0.7.dp

    // The box is 40dp-resource wide by the animated height, clipped and bordered with the same
    // 6dp-resource rounded shape so the border follows the clipped corners.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.zf_size_40dp), size) // Set the size of the clip and border
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_size_6dp))) // Clip to a rounded shape
            .border(
                width = borderWidth,
                color = if (isSelected) Color.White else Color(0xFF7B7F92),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_size_6dp)) // Apply the border

            )
            .clickable { onClick() } // Make the Box clickable

        , contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Fit keeps the whole attachment visible inside the small thumbnail rather
        // than cropping it.
        AttachmentImageLoader(
            modifier = Modifier.fillMaxSize(),
            attachmentPreviewState = attachmentPreviewState,
            attachmentItem = attachment,
            scale = ContentScale.Fit,
            placeholderColor = colorResource(id = R.color.primaryColor)

        )
    }
}

/**
 * Hosts the preview screen and owns its window side effects. The LocalContext must be an Activity,
 * because it is cast directly and its window is used for the status bar controls.
 */
@Composable
fun AttachmentsDetailsComposable(
    modifier: Modifier = Modifier,
    attachmentPreviewState: AttachmentsState,
    onDeleteAttachment: (AttachmentUIState) -> Unit,
    onBackPress: () -> Unit,
    updateAttachmentNavigationState: () -> Unit
) {
    // Remembered once, so the bottom sheet's visibility survives recompositions and both the back
    // handler and BottomSheetMenu see the same instance.
    val bottomSheetState = remember { BottomSheetState2(null) }
    // rememberUpdatedState lets the effect below and the bottom bar read the latest items list
    // without restarting on every new list instance.
    val itemsState = rememberUpdatedState(attachmentPreviewState.items)

    BackHandler { onBackPress.invoke() }

    // Keyed on the item count, so this runs on first composition and after every add or delete.
    // When the list is empty, including when the screen opens with no items, it asks the caller to
    // update navigation.
    LaunchedEffect(itemsState.value.size) {
        if (itemsState.value.isEmpty()) {
            updateAttachmentNavigationState.invoke()
        }
    }

    val context = LocalContext.current
    val view = LocalView.current
    // Throws ClassCastException if this is composed under a context that is not an Activity.
    val activity = context as Activity
    val window = activity.window


    // Runs after every successful recomposition and turns off the light status bar appearance,
    // giving light-coloured status bar icons over the black preview.
    SideEffect {
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    }
    // Keyed on Unit, so this runs only when the screen leaves composition. It always sets light
    // status bars, whatever the value was before this screen opened, and shows the status bar the
    // preview hid (WindowEffectFactory's restore).
    DisposableEffect(Unit, effect = WindowEffectFactory(context, window, view))

    // This handler is composed after the one above, so the back dispatcher gives it back presses
    // first. When the sheet is showing, back hides it; otherwise it calls onBackPress.
    BackHandler {
        if (bottomSheetState.isVisible) bottomSheetState.hide() else onBackPress.invoke()
    }

    // Installed on the shared state during composition, before any tap can reach the top bar. The
    // lambda is rebuilt only when onDeleteAttachment changes. It compares ids with null treated as
    // "", so an item with no documentId matches the id "". With no match it does nothing.
    attachmentPreviewState.onError = remember(onDeleteAttachment) {
        { documentId: String ->
            attachmentPreviewState.items.firstOrNull { (it.documentId ?: "") == documentId }?.let(onDeleteAttachment)
        }
    }

    // Window Insets Controller
    val insetsController = remember {
        // Remembered from the first composition, so the effect below always works on the same
        // controller for this window.
        WindowCompat.getInsetsController(window, view)
    }

    // Mutable state for visibility
    val showStatusBar = remember { mutableStateOf(true) }

    // Re-apply the system bar behaviour whenever the overlay visibility changes
    LaunchedEffect(showStatusBar.value) {
        // Both branches of the toggle end with the status bar hidden. The flag only controls the
        // overlays, and a swipe brings the system bar back for a moment.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
    }
    // Children draw in order: the main view first, then the two overlays over it, then the bottom
    // sheet above everything.
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart

    )
    {
        // Each tap on the main view flips showStatusBar, which fades both overlays in or out
        // together.
        AttachmentsDetailsScreen(
            modifier = Modifier.fillMaxSize(),
            attachmentPreviewState = attachmentPreviewState,
            onTap = { showStatusBar.value = !showStatusBar.value }
        )
        // The translucent background comes before windowInsetsPadding, so it also paints behind
        // the status bar. The top bar content is pushed below the status bar and inset
        // horizontally for navigation bars and cutouts.
        AnimatedVisibility(
            visible = showStatusBar.value,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(
                    Color.Black.copy(alpha = 0.7f)
                )
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets.statusBars.union(
                        WindowInsets.navigationBars
                            .union(WindowInsets.displayCutout) // Add cutout insets
                            .only(WindowInsetsSides.Horizontal) // Apply only horizontal insets
                    )
                ), // Keep horizontal insets
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The back icon here calls the same onBackPress that the back handlers use.
            PreviewTopBar(previewState = attachmentPreviewState, onBackPress = onBackPress)

        }
        AnimatedVisibility(
            visible = showStatusBar.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The current items list is wrapped in AttachmentsInput each time, so the thumbnail
            // strip follows additions and deletions.
            PreviewBottomBar(
                state = AttachmentsInput(itemsState.value),
                attachmentPreviewState = attachmentPreviewState
            )
        }

        // The sheet is built from the shared bottomSheetState; the back handler above hides it
        // before leaving the screen.
        BottomSheetMenu(
            Modifier.align(Alignment.BottomCenter),
            bottomSheetState,
            Color.Transparent
        )
    }

}

/**
 * Shows the selected attachment either as a zoomable image or, for non-image files, as a fallback
 * card with a preview button. Taps in either view call onTap.
 */
@Composable
fun AttachmentsDetailsScreen(
    modifier: Modifier,
    attachmentPreviewState: AttachmentsState,
    onTap: () -> Unit
) {
    // Reading the state's value here subscribes this function, so choosing a thumbnail recomposes
    // it with the new attachment.
    val attachment = attachmentPreviewState.selectedItem.value
    val fileURL = attachment?.fileUrl
    val filePath = attachment?.filePath
    val imageExtensionList = listOf("jpg", "gif", "png", "jpeg", "bmp")
    // A lambda, so it runs only when the condition below reaches it. The file path is turned into
    // a file URI and its extension is compared case-insensitively. For example, "scan.PNG" yields
    // "PNG", which matches "png". A name with no dot yields an empty string and matches nothing.
    val isImage = {
        val mime = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath)).toString())
        imageExtensionList.any { mime.equals(it, true) }
    }

    // The zoomable image is shown when there is no selection, when fileURL is null or non-empty,
    // or when filePath is non-empty and has an image extension. Because || short-circuits,
    // isImage() runs only when fileURL is an empty string.
    if (attachment == null || fileURL == null || fileURL.isNotEmpty() || (!filePath.isNullOrEmpty() && isImage()))
        // Image branch. When attachment is null the zoomable area is drawn empty on the black
        // background.
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.Black)),
            contentAlignment = Alignment.TopStart
        ) {
            // ZoomableImage receives onTap, so taps on the image toggle the overlays just as the
            // fallback view does.
            ZoomableImage(onTap = onTap) {
                if (attachment != null) {
                    AttachmentImageLoader(
                        modifier = Modifier.fillMaxSize(),
                        attachmentPreviewState = attachmentPreviewState,
                        attachmentItem = attachment,
                        scale = ContentScale.Fit,
                        placeholderColor = colorResource(id = R.color.primaryColor)
                    )
                }
            }
        }
    else {
        // Fallback branch. Here attachment is non-null, its fileUrl is an empty string, and
        // filePath is empty or not an image extension.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the detector is not restarted on
                    // recomposition and keeps the onTap captured at first composition. This works
                    // here because the caller's lambda only flips a remembered state.
                    detectTapGestures(onTap = { onTap.invoke() })
                }, contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
                    .fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_24dp)))
                        .border(
                            0.5.dp,
                            Color(0xFF43465A),
                            RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_24dp))
                        )
                        .padding(dimensionResource(R.dimen.zf_size_30dp)),
                    contentAlignment = Alignment.Center
                )
                {
                    // No scale is passed here, so the loader's own default applies, drawn inside
                    // the padded, bordered rounded box.
                    AttachmentImageLoader(
                        modifier = Modifier,
                        attachmentPreviewState = attachmentPreviewState,
                        attachmentItem = attachment,
                        placeholderColor = colorResource(id = R.color.white)
                    )
                }
                Spacer(modifier = Modifier.height(28.dp))
                // lineHeight is set to the bodyLarge font size, matching the other texts on this
                // card.
                AppText(
                    text = stringResource(id = R.string.pdf_cant_opened),
                    color = Color.White,
                    lineHeight = MaterialTheme.typography.bodyLarge.fontSize
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_14dp)))
                // fillMaxWidth(0.4f) limits the hint to 40% of the width, and center alignment
                // keeps the wrapped lines centred under the title.
                AppAlignedText(
                    text = stringResource(id = R.string.tap_preview),
                    color = Color(0xFFB9BDCE),
                    lineHeight = MaterialTheme.typography.bodyLarge.fontSize,
                    align = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(0.4f)

                )
                // The same 14dp-resource gap as above, so the button sits as far from the hint as
                // the hint does from the title.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_14dp)))
                AppText(
                    text = stringResource(id = R.string.zf_preview),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color(0xFF001D51), CircleShape)
                        .padding(
                            horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                            vertical = dimensionResource(R.dimen.zf_size_14dp)
                        )
                        .clickable {
                            // Uses the same onDownload action as the download button in the top
                            // bar.
                            attachmentPreviewState.onDownload?.invoke()
                        },
                    color = Color.White
                    , lineHeight = MaterialTheme.typography.bodyLarge.fontSize
                )
            }
        }
    }
}


/**
 * Stacks an optional description toggle above a horizontally scrolling strip of thumbnails. The
 * selection is written into the shared state.
 */
@Composable
fun PreviewBottomBar(
    modifier: Modifier = Modifier,
    state: AttachmentsInput,
    attachmentPreviewState: AttachmentsState
) {
    val attachmentState = LocalAttachmentState.current
    val listState = rememberLazyListState()

    Column(

        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zb_dimen_10dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // --- Attachment description
        if (attachmentPreviewState.readOnly) {
            // Shown only when readOnly is true. The whole pill is clickable, so a tap on the label
            // flips isAllowed just like a tap on the checkbox.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_22dp)))
                    .background(
                        Color.Black.copy(0.45f),
                        RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_22dp))
                    )
                    .border(
                        0.25.dp,
                        Color.White.copy(0.3f),
                        RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_22dp))
                    )
                    .clickable {
                        // Flips the shared isAllowed flag. The checkbox reads it below, so the
                        // tick updates on the next recomposition.
                        attachmentPreviewState.isAllowed.value = !attachmentPreviewState.isAllowed.value
                    }
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_14dp),
                        vertical = dimensionResource(id = R.dimen.zf_size_8dp)
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_10dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val selectionState =
                    attachmentPreviewState.isAllowed.value
                // The checkbox's onClick and the row's clickable perform the same toggle, so
                // either tap target gives the same result.
                CircularCheckbox(
                    checked = selectionState,
                    onClick = {
                        attachmentPreviewState.isAllowed.value = !attachmentPreviewState.isAllowed.value
                    },
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.zf_size_24dp))
                        .clip(CircleShape),
                    drawableResId = R.drawable.tick_ic,
                    checkedColor = MaterialTheme.colorScheme.primary,
                    uncheckedColor = Color.White,
                    uncheckedAlpha = 0f,
                )
                AppText(
                    text = stringResource(id = R.string.attachment_desc),
                    modifier = Modifier,
                    color = Color.White,
                    lineHeight = MaterialTheme.typography.bodyLarge.fontSize

                )
            }
        }
        // The translucent background is applied before the padding and the navigation-bar insets,
        // so it extends behind the navigation bar while the thumbnails stay clear of it and of
        // horizontal cutouts.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(0.7f))
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp))
                // Add insets safely
                .windowInsetsPadding(
                    WindowInsets.navigationBars.union(
                        WindowInsets.displayCutout
                            .only(WindowInsetsSides.Horizontal) // Ensure cutout respects horizontal edges
                    )
                ), contentAlignment = Alignment.Center
        ) {
            // listState is remembered, so the scroll position of the strip survives recompositions
            // while the screen is shown.
            LazyRow(
                modifier = Modifier,
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_5dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // filterIsInstance keeps only AttachmentUIState elements, so other entries in the
                // input get no thumbnail. Selection is compared with ==. A tap writes
                // selectedItem, which AttachmentsDetailsScreen reads to change the main view.
                items(state.attachments.filterIsInstance<AttachmentUIState>()) { attachment ->
                    AttachmentThumbnailPreview(
                        attachment = attachment,
                        attachmentPreviewState = attachmentPreviewState,
                        isSelected = attachmentPreviewState.selectedItem.value == attachment,
                        onClick = { attachmentPreviewState.selectedItem.value = attachment }
                    )
                }
            }
        }

    }

}

/**
 * Back button on the left, with optional delete and download on the right. All actions go through
 * callbacks held in previewState.
 */
@Composable
fun PreviewTopBar(
    modifier: Modifier = Modifier,
    previewState: AttachmentsState,
    onBackPress: () -> Unit
) {
    val attachmentState = LocalAttachmentState.current
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_10dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 36dp-resource circular touch target around the 24dp-resource icon, giving a larger tap
        // area than the icon itself.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(Color.Transparent)
                .clickable {
                    onBackPress()
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.apptics_ic_back_arrow),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                colorFilter = ColorFilter.tint(Color.White) // White back button

            )
        }

        // The weighted spacer takes all the free width, pushing the delete and download icons to
        // the right edge.
        Spacer(modifier = Modifier.weight(1f))

        // Right: Delete and Download Icons
        if (attachmentState.isEnabled()) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_36dp))
                    .clip(CircleShape)
                    .background(Color.Transparent)
                    .clickable {
                        // The delete action goes through onError, which
                        // AttachmentsDetailsComposable sets to look up the item by documentId
                        // (null sent as "") and call onDeleteAttachment. With nothing selected the
                        // tap does nothing.
                        previewState.selectedItem.value?.let { previewState.onError(it.documentId ?: "") }
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_zf_delete),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // The gap is added only together with the delete icon, so when delete is hidden the
            // download icon sits at the right edge without extra space.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_24dp)))
        }

        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.zf_size_36dp))
                .clip(CircleShape)
                .background(Color.Transparent)
                .clickable {
                    // onDownload is nullable; when it is unset the tap does nothing. The fallback
                    // preview button calls the same action.
                    previewState.onDownload?.invoke()
                }, contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_zf_download),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_24dp)),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }


}
