/*
 * Handles an activity result for one of two fragments, with the action code choosing the branch.
 * Action 0 does not read the result and only tells the retail cart's attachment handler that a
 * permission result arrived. Any other code passes the returned Intent to the QR dialog's barcode
 * scan handler. Each branch does nothing while its handler field is null. Both branches cast the
 * result to ActivityResult, so the callback has to be registered for a contract that produces one.
 */
package cart.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;

import attachment.AttachmentHandler;

import qrcode.QRCodeDialog;

public final class BarcodeResultCallback implements ActivityResultCallback {

    public final int action;
    public final Fragment fragment;

    public BarcodeResultCallback(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object resultObj) {
        switch (action) {
            case 0: {
                RetailCartFragment retailFragment = (RetailCartFragment) fragment;
                ActivityResult result = (ActivityResult) resultObj;
                AttachmentHandler handler = retailFragment.attachmentHandler;
                if (handler != null) {
                    handler.onPermissionsResult();
                }
                break;
            }
            default: {
                QRCodeDialog qrFragment = (QRCodeDialog) fragment;
                ActivityResult result = (ActivityResult) resultObj;
                BarcodeScanHandler barcodeHandler = qrFragment.barcodeScanHandler;
                if (barcodeHandler != null) {
                    barcodeHandler.handleScanResult(result.getData());
                }
                break;
            }
        }
    }
}
