package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * The device's document picker offering [mimeTypes]: the returned call opens it, and the files
 * picked (none when cancelled) go to [onPicked].
 */
@Composable
fun PhotoPickerHandler(mimeTypes: List<String>, onPicked: (List<Uri>) -> Unit): () -> Unit {
    val currentTypes = rememberUpdatedState(mimeTypes)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) onPicked(uris)
    }
    return remember(launcher) { { launcher.launch(currentTypes.value.toTypedArray()) } }
}
