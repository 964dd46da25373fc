/*
 * Shows one receipt image, taken from either a URL or a content URI passed in the launching
 * intent. onCreate picks a theme from "UserPrefs", builds an ImageSource and hands it to
 * ReceiptHost. ReceiptScreen is a standalone variant that loads the image with Coil's AsyncImage,
 * sizes it to the image's own aspect ratio and shows a spinner until loading ends.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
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
import com.zoho.invoice.compose.components.CustomActionBar

class ReceiptView : ComponentActivity() {

    /**
     * The theme must be set before super.onCreate. "bankbiz_theme" selects the Bankbiz style; any
     * other value, or none, selects Grey.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        if (sharedPreferences.getString("app_theme", "grey_theme") == "bankbiz_theme") {
            setTheme(R.style.Bankbiz_Theme)
        } else {
            setTheme(R.style.Grey_Theme)
        }
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        val uri = intent.getStringExtra("uri")
        // A non-empty "url" takes precedence over "uri". For example, url "" with any uri gives a
        // UriSource, and a missing uri parses the empty string.
        val imageSource =
            if (!url.isNullOrEmpty()) ImageSource.AuthenticatedUrl(url)
            else ImageSource.UriSource(Uri.parse(uri ?: ""))

        setContent { ReceiptHost(imageSource) }
    }
}

/** The receipt screen of [ReceiptView]: a top bar whose back arrow closes the activity, over the zoomable receipt. */
@Composable
fun ReceiptHost(imageSource: ImageSource) {
    val context = LocalContext.current
    // True once the image failed to load; the content then shows the error text.
    val loadErrorState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            ReceiptTopBar(
                title = stringResource(R.string.receipt),
                onBackClick = { (context as? Activity)?.finish() },
            )
        },
    ) { innerPadding ->
        ReceiptScreenContent(innerPadding, imageSource, loadErrorState)
    }
}

/** The receipt screen's app bar: [title] and a back arrow calling [onBackClick]. */
@Composable
fun ReceiptTopBar(title: String, onBackClick: () -> Unit) {
    CustomActionBar(
        text = title,
        titleColor = MaterialTheme.colorScheme.primary,
        onBackPress = onBackClick,
    )
}

/**
 * Leaves back handling to the caller through onBackClick. The ratio starts at 1, so the image area
 * is square until the image has loaded.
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
        // Set to false on both success and error, so the spinner never outlives the request.
        var loading by remember { mutableStateOf(true) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // On success the ratio becomes width divided by height as a float. For example,
            // 800×1200 gives about 0.667; converting height to float keeps the result from being
            // integer division.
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
            // Drawn after the image inside the centered Box, so the spinner sits over the image
            // area.
            if (loading) {
                CircularProgressIndicator()
            }
        }
    }
}
