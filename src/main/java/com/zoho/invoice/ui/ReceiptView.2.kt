package com.zoho.invoice.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import coil3.compose.AsyncImage

import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource

/**
 * Shows the receipt image scaled to fit, with a spinner until loading ends in either success or
 * failure.
 */
@Composable
fun ReceiptScreen(
    imageSource: ImageSource,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    var hasLoadError by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            ReceiptTopBar(
                title = context.getString(R.string.receipt),
                onBackClick = onBackClick,
            )
        },
    ) { paddingValues ->
        var ratio: Float by remember { mutableFloatStateOf(1f) }
        var loading by remember { mutableStateOf(true) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The aspect ratio starts at 1 and then takes the decoded image's width over height;
            // an 800x1200 image gives 0.667, so the box matches the image.
            AsyncImage(
                model = imageSource.uri,
                contentDescription = stringResource(R.string.receipt),
                modifier = Modifier.aspectRatio(ratio),
                contentScale = ContentScale.Fit,
                onSuccess = { success ->
                    ratio = success.result.image.width / success.result.image.height.toFloat()
                    loading = false
                },
                onError = {
                    loading = false
                    hasLoadError = true
                },
            )
            // The spinner sits over the image and is cleared by both onSuccess and onError.
            if (loading) {
                CircularProgressIndicator()
            }
        }
    }
}
