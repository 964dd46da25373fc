/*
 * Handles the result of an activity launched from the camera permission fragment. It never reads
 * the returned object. Only when the fragment now reports camera permission does it call
 * showPermissionResult(false); otherwise it does nothing.
 */
package com.zoho.invoice.common.barcodeScan;

import androidx.activity.result.ActivityResultCallback;

public final class ScanPermissionCallback implements ActivityResultCallback {
    public final CameraPermissionFragment fragment;

    public ScanPermissionCallback(CameraPermissionFragment cameraPermissionFragment) {
        this.fragment = cameraPermissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        CameraPermissionFragment fragment = this.fragment;
        if (fragment.hasCameraPermission()) {
            fragment.showPermissionResult(false);
        }
    }
}
