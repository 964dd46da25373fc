/*
 * Closes the bottom sheet, then requests the permissions through the camera launcher when mode
 * equals 4, and through the gallery launcher otherwise.
 */
package com.finance.attachments.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import components.BottomSheetState2

class PermissionLauncherAction(
    val owner: BottomSheetState2,
    val mode: Any?,
    val cameraLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
    val galleryLauncher: ManagedActivityResultLauncher<Array<String>, *>,
) : Function0<Unit> {

    override fun invoke() {
        owner.dismiss()
        // Because mode is Any?, only an Int equal to 4 counts as camera mode.
        val isCameraMode = mode == 4
        if (isCameraMode) {
            cameraLauncher.launch(permissions)
        } else {
            galleryLauncher.launch(permissions)
        }
    }
}
