/*
 * When the bottom sheet dialog is shown, looks up its design_bottom_sheet container and sets its
 * background to transparent. If that container is not found, nothing changes.
 */
package com.zoho.invoice.compose.components;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.erp.retail.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog bottomSheetDialog;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View findViewById = this.bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            findViewById.setBackgroundResource(android.R.color.transparent);
        }
    }
}
