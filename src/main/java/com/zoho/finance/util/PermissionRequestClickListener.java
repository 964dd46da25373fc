/*
 * Dialog button handler that requests runtime permissions through a fragment. The result is
 * delivered to that fragment's onRequestPermissionsResult with the stored request code.
 */
package com.zoho.finance.util;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    public final String[] permissions;
    public final Fragment fragment;
    public final int requestCode;

    public PermissionRequestClickListener(Fragment fragment, String[] permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This fires for whichever button the listener is attached to.
        fragment.requestPermissions(permissions, requestCode);
    }
}
