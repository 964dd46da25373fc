/*
 * Routes one activity result back to the fragment that launched it, choosing the handling by the
 * requestCode fixed at construction. Branch 0 restores a line item from the returned extras under
 * the "batches" key. Branch 1 hands the returned intent to the batch presenter's barcode scanner.
 * The default branch posts a refresh result to the parent fragment manager and then dismisses the
 * card fragment.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.gallelia.GalleLiaFragment;
import app.listeners4.ChargeNewCardFragment;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;

import dorveDex.batch.selection.common.BatchSelectionPresenter;

import kotlin.TuplesKt;

/**
 * requestCode selects the branch: 0 expects AddLineItemFragment, 1 expects GalleLiaFragment,
 * and any other value expects ChargeNewCardFragment. A mismatched fragment throws
 * ClassCastException.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int requestCode;
    public final Fragment fragment;

    public ActivityResultDispatcher(int i, Fragment fragment) {
        this.requestCode = i;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.requestCode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                AddLineItemFragment addLineItemFragment = (AddLineItemFragment) fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled result leaves the line item untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A missing intent passes a null bundle on rather than skipping the restore.
                    addLineItemFragment.restoreLineItemFromBundle(data != null ? data.getExtras() : null, "batches");
                }
                return;
            }
            case 1: {
                GalleLiaFragment galleLiaFragment = (GalleLiaFragment) fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                BatchSelectionPresenter batchSelectionPresenter = galleLiaFragment.presenter;
                // This branch does not check the result code, so a cancelled scan still reaches
                // the scanner with whatever intent came back, possibly null.
                if (batchSelectionPresenter != null) {
                    Intent data = activityResult2.getData();
                    BarcodeScanHandler barcodeScanHandler = batchSelectionPresenter.barcodeScanner;
                    if (barcodeScanHandler != null) {
                        barcodeScanHandler.handleScanResult(data);
                    }
                }
                return;
            }
            default: {
                ChargeNewCardFragment chargeNewCardFragment = (ChargeNewCardFragment) fragment;
                ActivityResult activityResult3 = (ActivityResult) obj;
                activityResult3.getData();
                if (activityResult3.getResultCode() == -1) {
                    // The result is set under "is_charge_using_new_card_fragment_dismissed" with
                    // refresh_and_show_details true. It is set before dismiss so that the parent
                    // manager is reached while the fragment is still attached.
                    chargeNewCardFragment.getParentFragmentManager().setFragmentResult("is_charge_using_new_card_fragment_dismissed", BundleKt.bundleOf(TuplesKt.to("refresh_and_show_details", Boolean.TRUE)));
                    chargeNewCardFragment.dismiss();
                }
                return;
            }
        }
    }
}
