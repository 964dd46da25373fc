package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * UCrop Helper Functions
 *
 * These are NOT Compose components - just utility functions for syncing UCrop state.
 * NO @Composable, NO composition, NO layout
 */
internal fun syncSourceUri(viewModel: UCropViewModel, sourceUri: MutableState<String?>) {
    // A null value is written too, replacing any earlier value under this key.
    viewModel.savedStateHandle["sourceUri"] = sourceUri.value
}

internal fun syncDestinationUri(viewModel: UCropViewModel, destinationUri: MutableState<Uri?>) {
    // Stored as its string form; a null URI is stored as null.
    viewModel.savedStateHandle["destinationUri"] = destinationUri.value?.toString()
}

internal fun syncRequestCode(viewModel: UCropViewModel, requestCode: MutableState<Int>) {
    viewModel.savedStateHandle["requestCode"] = requestCode.value
}

internal fun syncShouldLaunch(viewModel: UCropViewModel, shouldLaunch: MutableState<Boolean>) {
    viewModel.savedStateHandle["shouldLaunch"] = shouldLaunch.value
}

internal fun launchCropIfReady(
    shouldLaunch: MutableState<Boolean>,
    sourceUri: MutableState<String?>,
    destinationUri: MutableState<Uri?>,
    launcher: ManagedActivityResultLauncher<Unit, Uri?>
) {
    // The flag is cleared even when a URI is missing, so an incomplete request is dropped rather
    // than retried on a later call.
    if (shouldLaunch.value) {
        if (sourceUri.value != null && destinationUri.value != null) {
            launcher.launch(Unit)
        }
        shouldLaunch.value = false
    }
}
