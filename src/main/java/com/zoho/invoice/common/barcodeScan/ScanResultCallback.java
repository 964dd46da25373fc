/*
 * One ActivityResultCallback serves three hosts, chosen by the type given at construction. Type 0
 * handles a camera permission request, type 1 refreshes payment details after a returned screen
 * reports changes, and any other value reloads a custom fields dialog. Each branch casts the
 * fragment without checking, so it must be the class that matches its type or a ClassCastException
 * is thrown.
 */
package com.zoho.invoice.common.barcodeScan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment;
import context.CustomFieldsHelper;
import dialog.CustomFieldsDialog;
import ui.menu.ContactDetailsViewModel;

import java.util.Map;

public final class ScanResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult. Every value other than 0 and 1 falls to the custom
     * fields case.
     */
    public final int type;
    public final Fragment fragment;

    public ScanResultCallback(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                CameraPermissionFragment permissionFragment = (CameraPermissionFragment) fragment;
                Map<String, Boolean> result = (Map) obj;
                // The permission map in obj is not read; the fragment's own check decides. If
                // permission is granted, the result is shown and the method stops here.
                if (permissionFragment.hasCameraPermission()) {
                    permissionFragment.showPermissionResult(false);
                    return;
                } else if (permissionFragment.permissionRequested) {
                    // Permission was already asked for once, so send the user to the app's settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a package URI with this app's package name, which the
                    // settings action uses to open this app's details page.
                    intent.setData(Uri.fromParts("package", permissionFragment.requireActivity().getPackageName(), null));
                    try {
                        permissionFragment.settingsLauncher.launch(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // If no activity handles the settings action, the user gets a short toast
                        // instead of a crash.
                        Toast.makeText(permissionFragment.requireContext(), permissionFragment.getString(R.string.unable_to_open_settings), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // The first denial only records that a request was made, so a later denial
                    // without permission opens the app settings page instead.
                    permissionFragment.permissionRequested = true;
                    return;
                }
            case 1:
                PaymentSubDetailsFragment paymentFragment = (PaymentSubDetailsFragment) fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult != null) {
                    int resultCode = activityResult.getResultCode();
                    Intent data = activityResult.getData();
                    // Only a successful result whose data has is_changes_made set to true triggers
                    // a refresh. A cancelled result, null data or a missing extra (which defaults
                    // to false) leaves the details as they are. The view model comes from the
                    // fragment's lazy delegate and receives a refresh_details event with an empty
                    // payload.
                    if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("is_changes_made", false)) {
                        ((ContactDetailsViewModel) paymentFragment.viewModelDelegate.getValue()).sendEvent("refresh_details", "");
                        return;
                    }
                    return;
                }
                return;
            default:
                CustomFieldsDialog customFieldsDialog = (CustomFieldsDialog) fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                CustomFieldsHelper customFieldsHelper = customFieldsDialog.customFieldsHelper;
                // The result contents are not read. Any return from the launched screen reloads
                // the custom fields, unless the helper has not been set.
                if (customFieldsHelper != null) {
                    customFieldsHelper.refresh();
                    return;
                }
                return;
        }
    }
}
