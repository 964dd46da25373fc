/*
 * Runs an image-cropping activity from Compose. The source URI, destination URI, request code and
 * a launch flag are kept in saveable state and mirrored into a ViewModel's SavedStateHandle.
 * Callers fill the URIs and request code through the returned UCropLauncherState, then call
 * launchCrop to set the flag. An effect keyed on the flag starts UCrop and clears the flag, and a
 * successful crop hands the output URI and the stored request code to onImageCropped. The internal
 * functions below perform similar saves and a launch check as plain calls.
 */
package com.finance.attachments.ui.photopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.yalantis.ucrop.UCrop

@Composable
fun rememberUCropLauncher(onImageCropped: (Uri, Int) -> Unit): UCropLauncherState {
    val onCropError: (String) -> Unit = remember { { _: String -> } }
    // viewModel() returns the same instance across recomposition and configuration change, so its
    // SavedStateHandle can seed the initial values.
    val viewModel: UCropViewModel = androidx.lifecycle.viewmodel.compose.viewModel()

    // The handle is read only when no saved value exists. After that, the value restored by
    // rememberSaveable is used.
    val sourceUriState: MutableState<String?> = androidx.compose.runtime.saveable.rememberSaveable {
        mutableStateOf(viewModel.savedStateHandle["source_uri"])
    }
    val imageUriState: MutableState<Uri?> = androidx.compose.runtime.saveable.rememberSaveable {
        mutableStateOf(viewModel.savedStateHandle["image_uri"])
    }
    // With no stored key, the request code starts at 0 and the launch flag at false.
    val requestCodeState: MutableState<Int> = androidx.compose.runtime.saveable.rememberSaveable {
        mutableStateOf(viewModel.savedStateHandle["request_code"] ?: 0)
    }
    val shouldLaunchState: MutableState<Boolean> =
        androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf(viewModel.savedStateHandle["should_launch"] ?: false) }

    // Mirror each state into the SavedStateHandle.
    LaunchedEffect(sourceUriState.value) {
        viewModel.savedStateHandle["source_uri"] = sourceUriState.value
    }
    LaunchedEffect(imageUriState.value) {
        viewModel.savedStateHandle["image_uri"] = imageUriState.value
    }
    LaunchedEffect(requestCodeState.value) {
        viewModel.savedStateHandle["request_code"] = requestCodeState.value
    }
    LaunchedEffect(shouldLaunchState.value) {
        viewModel.savedStateHandle["should_launch"] = shouldLaunchState.value
    }

    val cropLauncher: ManagedActivityResultLauncher<Unit, Uri?> =
        rememberLauncherForActivityResult(
            contract = object : ActivityResultContract<Unit, Uri?>() {
                // The intent is built at launch time from the current states. requireNotNull
                // throws if the destination is null, which the check before launch rules out.
                override fun createIntent(context: Context, input: Unit): Intent =
                    UCrop.of(Uri.parse(sourceUriState.value), requireNotNull(imageUriState.value))
                        .getIntent(context)

                // A cancelled or failed crop, or a missing result intent, yields null.
                override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
                    if (resultCode == Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
            },
            onResult = { croppedUri: Uri? ->
                if (croppedUri != null) {
                    // The request code is read when the result arrives, so it must not be changed
                    // while the crop is running.
                    onImageCropped(croppedUri, requestCodeState.value)
                } else {
                    onCropError("Cropping failed or cancelled")
                }
            }
        )

    // This effect reruns only when the flag changes. Both URIs must therefore be set before
    // launchCrop; setting them afterward does not start the crop.
    LaunchedEffect(shouldLaunchState.value) {
        if (shouldLaunchState.value && sourceUriState.value != null && imageUriState.value != null) {
            cropLauncher.launch(Unit)
            // Clearing the flag saves false, so a recreated screen does not launch again. It also
            // lets the next launchCrop change the key and rerun the effect.
            shouldLaunchState.value = false
        }
    }

    return UCropLauncherState(
        sourceUri = sourceUriState,
        destinationUri = imageUriState,
        requestCode = requestCodeState,
        shouldLaunch = shouldLaunchState,
        launchCrop = {
            shouldLaunchState.value = true
        }
    )
}

/**
 * UCrop Helper Functions
 *
 * These are NOT Compose components - just utility functions for syncing UCrop state.
 * NO @Composable, NO composition, NO layout
 */
internal fun syncSourceUri(viewModel: UCropViewModel, sourceUri: MutableState<String?>) {
    viewModel.savedStateHandle["sourceUri"] = sourceUri.value
}

/**
 * The destination is stored as its string form, or null.
 */
internal fun syncDestinationUri(viewModel: UCropViewModel, destinationUri: MutableState<Uri?>) {
    viewModel.savedStateHandle["destinationUri"] = destinationUri.value?.toString()
}

internal fun syncRequestCode(viewModel: UCropViewModel, requestCode: MutableState<Int>) {
    viewModel.savedStateHandle["requestCode"] = requestCode.value
}

internal fun syncShouldLaunch(viewModel: UCropViewModel, shouldLaunch: MutableState<Boolean>) {
    viewModel.savedStateHandle["shouldLaunch"] = shouldLaunch.value
}

/**
 * Unlike the effect in rememberUCropLauncher, this clears the flag even when a URI is missing, so
 * such a request is dropped rather than kept pending.
 */
internal fun launchCropIfReady(
    shouldLaunch: MutableState<Boolean>,
    sourceUri: MutableState<String?>,
    destinationUri: MutableState<Uri?>,
    launcher: ManagedActivityResultLauncher<Unit, Uri?>
) {
    if (shouldLaunch.value) {
        if (sourceUri.value != null && destinationUri.value != null) {
            launcher.launch(Unit)
        }
        shouldLaunch.value = false
    }
}
