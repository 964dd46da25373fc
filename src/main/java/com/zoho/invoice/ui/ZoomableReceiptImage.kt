package com.zoho.invoice.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.zoho.finance.util.ImageSource
import com.zoho.finance.util.ZFAsyncImage

/**
 * Receipt image shown inside the zoomable container; a load failure switches the screen to the error text.
 */
@Composable
fun ZoomableReceiptImage(
    imageSource: ImageSource,
    visibilityState: MutableState<Boolean>,
) {
    // Remembered once, so the callback keeps writing to the state passed at first composition even
    // if a different one is passed later.
    val onError = remember { { _: Any? -> visibilityState.value = true } }
    ZFAsyncImage(
        imageSource,
        Modifier.fillMaxSize(),
        ContentScale.Fit,
        onError = onError,
    )
}
