/*
 * Routes an ActivityResult by kind. Kind 0 sends a camera result code to a CustomerCreationBS's
 * attachment handler, kind 1 sends file-picker code and data to a RetailCartFragment's handler,
 * and any other kind passes scan data to a RetailItemListFragment's barcode scanner. Arrow-form
 * switch cases do not fall through, so exactly one branch runs, and a null handler or scanner
 * drops the result.
 */
package cart.customer.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import attachment.AttachmentHandler;

import cart.ui.RetailCartFragment;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;

import item.ui.screen.RetailItemListFragment;

public final class RetailItemResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public RetailItemResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        // fragment must be the type the kind expects, or the cast in that branch throws
        // ClassCastException.
        switch (kind) {
            case 0 -> {
                CustomerCreationBS customerCreation = (CustomerCreationBS) fragment;
                ActivityResult activityResult = (ActivityResult) value;
                AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                if (attachmentHandler != null) {
                    // Only the result code goes on in this branch; the returned Intent is dropped.
                    attachmentHandler.handleCameraResult(activityResult.getResultCode());
                }
            }
            case 1 -> {
                RetailCartFragment retailCart = (RetailCartFragment) fragment;
                final ActivityResult activityResult = (ActivityResult) value;
                final AttachmentHandler attachmentHandler2 = retailCart.attachmentHandler;
                if (attachmentHandler2 != null) {
                    attachmentHandler2.handleFilePickerResult(activityResult.getResultCode(), activityResult.getData());
                }
            }
            default -> {
                RetailItemListFragment itemList = (RetailItemListFragment) fragment;
                final ActivityResult activityResult = (ActivityResult) value;
                final BarcodeScanHandler barcodeScanner = itemList.barcodeScanner;
                if (barcodeScanner != null) {
                    // The result code is not checked here, so a cancelled scan still reaches
                    // handleScanResult, possibly with null data.
                    barcodeScanner.handleScanResult(activityResult.getData());
                }
            }
        }
    }
}
