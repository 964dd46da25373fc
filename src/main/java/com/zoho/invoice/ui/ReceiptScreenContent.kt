/*
 * Lays out the receipt screen centred within the scaffold's inner padding. The shared
 * visibilityState decides between the error text and the zoomable receipt image.
 */
package com.zoho.invoice.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource
import com.zoho.finance.util.ZFZoomableImage
import com.zoho.invoice.compose.components.StyledText

/**
 * Receipt screen body: an error text when loading failed, else the zoomable receipt image.
 */
@Composable
fun ReceiptScreenContent(
    innerPadding: PaddingValues,
    imageSource: ImageSource,
    visibilityState: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The state becomes true when the image fails to load, through ZoomableReceiptImage's
        // error callback. This recomposes the screen to show the error text in place of the image.
        if (visibilityState.value) {
            StyledText(
                text = stringResource(R.string.picasso_error),
                color = Color.Gray,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            ZFZoomableImage(Modifier.fillMaxSize()) {
                // The same state is passed down so that the image can report its own load failure.
                ZoomableReceiptImage(imageSource, visibilityState)
            }
        }
    }
}
