/*
 * Routes an activity result to one of four fragment types chosen by kind. Each branch casts
 * fragment to the type its kind expects and forwards a permission event, a result code or returned
 * data to a handler, presenter or view model. A null attachment handler, presenter or scanner
 * drops the result without error.
 */
package cart.customer.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import attachment.AttachmentHandler;

import cart.ui.RetailCartFragment;

import tormeTor.cashTransaction.ui.screen.CashTransactionDetailsFragment;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;

import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet;
import dorveDex.serialNumber.selection.SerialNumberSelectionPresenter;

/**
 * kind 0: CustomerCreationBS camera permission. 1: RetailCartFragment camera result. 2:
 * CashTransactionDetailsFragment refresh. Any other value: SerialNumberSelectionBottomSheet scan result.
 * The fragment must match the branch's cast.
 */
public final class CashTransactionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public CashTransactionResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object o) {
        // Kind 0 never reads o; every other branch casts it to ActivityResult, so any other
        // payload type throws ClassCastException.
        switch (kind) {
            case 0: {
                final CustomerCreationBS customerCreation = (CustomerCreationBS) fragment;
                final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                if (attachmentHandler != null) {
                    attachmentHandler.handleCameraPermissionResult();
                }
                return;
            }
            case 1: {
                final RetailCartFragment retailCart = (RetailCartFragment) fragment;
                final ActivityResult activityResult = (ActivityResult) o;
                final AttachmentHandler attachmentHandler = retailCart.attachmentHandler;
                if (attachmentHandler != null) {
                    // Only the result code is forwarded; the returned Intent is ignored in this
                    // branch.
                    attachmentHandler.handleCameraResult(activityResult.getResultCode());
                }
                return;
            }
            case 2: {
                final CashTransactionDetailsFragment transactionDetails = (CashTransactionDetailsFragment) fragment;
                // This only marks a refresh as required; other codes change
                // nothing.
                if (((ActivityResult) o).getResultCode() == Activity.RESULT_OK) {
                    transactionDetails.getViewModel().setRefreshRequired(true);
                }
                return;
            }
            default: {
                final SerialNumberSelectionBottomSheet selection = (SerialNumberSelectionBottomSheet) fragment;
                final ActivityResult activityResult = (ActivityResult) o;
                // A barcode-driven selection that comes back with no Intent is dismissed;
                // otherwise the Intent, which may still be null when not from barcode, goes on to
                // the scanner.
                if (selection.isFromBarcode() && activityResult.getData() == null) {
                    selection.dismiss();
                } else {
                    final SerialNumberSelectionPresenter presenter = selection.getPresenter();
                    // With no presenter or scanner the result is dropped and the sheet stays open.
                    if (presenter != null) {
                        Intent data = activityResult.getData();
                        BarcodeScanHandler barcodeScanner = presenter.getBarcodeScanner();
                        if (barcodeScanner != null) {
                            barcodeScanner.handleScanResult(data);
                        }
                    }
                }
                return;
            }
        }
    }
}
