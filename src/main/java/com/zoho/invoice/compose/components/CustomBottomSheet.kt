package com.zoho.invoice.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet with an optional title row (the title and a close button) above
 * [sheetContent]. Closing, by the button, a swipe or a tap outside, runs [onDismiss].
 */
@Composable
fun CustomBottomSheet(
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = true,
    onDismiss: () -> Unit,
    skipPartiallyExpanded: Boolean = true,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
    sheetContent: @Composable () -> Unit,
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() }
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets }
    ) {
        CustomBottomSheetContent(
            title = if (showTitle) title else null,
            titleColor = MaterialTheme.colorScheme.onSurface,
            content = sheetContent,
            headerContent = null,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onDismissRequest = onDismiss,
            isFullScreen = false
        ).invoke(this)
    }
}

/** The sheet's title row: the title at the start, [headerContent] (the close button) over it. */
@Composable
internal fun BottomSheetHeader(title: String, titleColor: Color, headerContent: BottomSheetHeaderContent) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = title,
            color = titleColor,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = 40.dp)
        )
        headerContent(this)
    }
}

/** Hides the sheet with its animation, then tells the caller it is gone. */
internal class BottomSheetDismissHandler(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                onDismissRequest()
            }
        }
    }
}

/** A small close button at the row's end, for full-screen sheets. */
@Composable
internal fun CompactDismissButton(boxScope: BoxScope, onClick: () -> Unit) {
    with(boxScope) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(20.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
        )
    }
}

/** The close button at the row's end. */
@Composable
internal fun DefaultDismissButton(boxScope: BoxScope, onClick: () -> Unit) {
    with(boxScope) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(4.dp)
        )
    }
}

/** The sheet's close button at the end of the box it sits in; a tap runs [onClick]. */
@Composable
fun BoxScope.BottomSheetCloseButton(onClick: () -> Unit) {
    DefaultDismissButton(this, onClick)
}

/**
 * [CustomBottomSheet] with a column-scoped [content], in the form its Java restart lambda
 * (BottomSheetLambda) calls under the JVM name CustomBottomSheet.
 */
@JvmName("CustomBottomSheet")
@Composable
fun CustomBottomSheetWithColumn(
    modifier: Modifier = Modifier,
    title: String? = null,
    showTitle: Boolean = true,
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = true,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
    content: @Composable ColumnScope.() -> Unit,
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() }
) {
    CustomBottomSheet(
        modifier = modifier,
        title = title,
        showTitle = showTitle,
        onDismiss = onDismissRequest,
        skipPartiallyExpanded = skipPartiallyExpanded,
        containerColor = containerColor,
        scrimColor = scrimColor,
        windowInsets = windowInsets,
        sheetContent = { Column { content() } },
        dragHandle = dragHandle
    )
}

/**
 * A titled sheet on [containerColor] around [content] that tells no caller when it is closed;
 * the form its Java restart lambda (CustomBottomSheetLambda) calls under the JVM name
 * CustomBottomSheet.
 */
@JvmName("CustomBottomSheet")
@Composable
fun CustomBottomSheetWithColumn(title: String, containerColor: Color, content: @Composable ColumnScope.() -> Unit) {
    CustomBottomSheetWithColumn(title = title, onDismissRequest = {}, containerColor = containerColor, content = content)
}
