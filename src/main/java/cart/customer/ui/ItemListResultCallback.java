/*
 * Routes an activity result by kind. Kind 0 sends the result code and data to a
 * CustomerCreationBS's attachment handler as a gallery result; any other kind passes the returned
 * Intent's extras to RetailItemListFragment.handleUpdateResult.
 */
package cart.customer.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import attachment.AttachmentHandler;

import item.ui.screen.RetailItemListFragment;

public final class ItemListResultCallback implements ActivityResultCallback {

    public final int kind;
    public final Fragment fragment;

    public ItemListResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 0 : {
                final CustomerCreationBS customerCreation = (CustomerCreationBS) fragment;
                final ActivityResult activityResult = (ActivityResult) o;
                final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                // A null handler drops the gallery result.
                if (attachmentHandler != null) {
                    attachmentHandler.handleGalleryResult(activityResult.getResultCode(), activityResult.getData());
                }
                return;
            }
            default : {
                final RetailItemListFragment itemListFrag = (RetailItemListFragment) fragment;
                Intent intent = ((ActivityResult) o).getData();
                // A missing Intent turns into null extras rather than an exception, and this
                // branch runs whatever the result code was, cancel included.
                itemListFrag.handleUpdateResult(intent != null ? intent.getExtras() : null);
                return;
            }
        }
    }
}
