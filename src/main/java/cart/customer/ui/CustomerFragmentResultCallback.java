/*
 * Delivers a storage-permission result to the attachment handler of a CustomerCreationBS for kind
 * 0, or of a RetailCartFragment for any other kind. The result value is never read; only the
 * callback's arrival matters.
 */
package cart.customer.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import attachment.AttachmentHandler;

import cart.ui.RetailCartFragment;

public final class CustomerFragmentResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public CustomerFragmentResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        // Every kind other than 0, negative values included, takes the RetailCartFragment branch,
        // so fragment must be of the type matching kind or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                final CustomerCreationBS customerCreation = (CustomerCreationBS) fragment;
                final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                // A null handler means no attachment flow is active, and the event is dropped.
                if (attachmentHandler != null) {
                    attachmentHandler.handleStoragePermissionResult();
                }
                return;
            }
            default: {
                final RetailCartFragment retailCart = (RetailCartFragment) fragment;
                final AttachmentHandler attachmentHandler2 = retailCart.attachmentHandler;
                if (attachmentHandler2 != null) {
                    attachmentHandler2.handleStoragePermissionResult();
                }
                return;
            }
        }
    }
}
