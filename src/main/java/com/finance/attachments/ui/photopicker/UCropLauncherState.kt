/*
 * Holds the crop launcher's state holders and its launch trigger, as returned by
 * rememberUCropLauncher.
 */
package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.compose.runtime.MutableState

data class UCropLauncherState(
    val sourceUri: MutableState<String?>,
    val destinationUri: MutableState<Uri?>,
    val requestCode: MutableState<Int>,
    val shouldLaunch: MutableState<Boolean>,
    val launchCrop: () -> Unit
)
