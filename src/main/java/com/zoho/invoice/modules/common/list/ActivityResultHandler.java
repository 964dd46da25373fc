/*
 * Activity-result callback shared by two fragments and chosen by kind. Kind 0 treats the fragment
 * as a list and reloads it only when the returned activity reports success and sets the
 * is_changes_made extra. Any other kind treats it as a batch selection sheet. It closes the sheet
 * when a barcode selection returns no data; otherwise it passes the returned intent to the
 * presenter's barcode scanner.
 */
package com.zoho.invoice.modules.common.list;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;
import dorveDex.batch.selection.common.BatchSelectionBottomSheet;
import dorveDex.batch.selection.common.BatchSelectionPresenter;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final Fragment fragment;
    public final int kind;

    /**
     * The fragment must be a ListFragment for kind 0 and a BatchSelectionBottomSheet for any other
     * kind, because onActivityResult casts it without a check.
     */
    public ActivityResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ListFragment listFragment = (ListFragment) this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; cancelled or other result codes leave the list
                // untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                        listFragment.retryLoad();
                        return;
                    }
                    return;
                }
                return;
            default:
                BatchSelectionBottomSheet batchSelectionBottomSheet = (BatchSelectionBottomSheet) this.fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (batchSelectionBottomSheet.isBarcodeSelection && activityResult2.getData() == null) {
                    batchSelectionBottomSheet.dismiss();
                    return;
                }
                BatchSelectionPresenter batchSelectionPresenter = batchSelectionBottomSheet.presenter;
                if (batchSelectionPresenter != null) {
                    // Outside barcode selection the intent may be null and is passed on as it is.
                    Intent data2 = activityResult2.getData();
                    BarcodeScanHandler barcodeScanHandler = batchSelectionPresenter.barcodeScanner;
                    if (barcodeScanHandler != null) {
                        barcodeScanHandler.handleScanResult(data2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
