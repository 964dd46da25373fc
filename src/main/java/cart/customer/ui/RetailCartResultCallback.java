/*
 * Kind 0 reports a storage-permission result to a CustomerCreationBS's attachment handler without
 * reading the value. Any other kind casts the value to ActivityResult and passes its code and data
 * as a gallery result to a RetailCartFragment's handler.
 */
package cart.customer.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import attachment.AttachmentHandler;

import cart.ui.RetailCartFragment;

public final class RetailCartResultCallback implements ActivityResultCallback {

    public final int kind;
    public final Fragment fragment;

    public RetailCartResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        // fragment must match kind; for example, kind 0 with a RetailCartFragment throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                final CustomerCreationBS customerCreation = (CustomerCreationBS) fragment;
                final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                if (attachmentHandler != null) {
                    attachmentHandler.handleStoragePermissionResult();
                }
                return;
            }
            default: {
                final RetailCartFragment retailCart = (RetailCartFragment) fragment;
                // Only the default branch casts value, so a non-ActivityResult payload fails only
                // there.
                final ActivityResult activityResult2 = (ActivityResult) value;
                final AttachmentHandler attachmentHandler2 = retailCart.attachmentHandler;
                // A null handler drops the gallery result.
                if (attachmentHandler2 != null) {
                    attachmentHandler2.handleGalleryResult(activityResult2.getResultCode(), activityResult2.getData());
                }
                return;
            }
        }
    }
}
