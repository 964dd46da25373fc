/*
 * Handles an activity result for one of two fragments, chosen by the action code. Action 0 casts
 * the result to a Map and only tells the retail cart's attachment handler that a permission result
 * arrived, if a handler is set. Any other code reads the contact history sheet's ActivityResult
 * and, when it reports changes, asks the parent fragment's contact details view model to refresh.
 */
package cart.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment;

import attachment.AttachmentHandler;

import java.util.Map;

import ui.menu.ContactDetailsViewModel;

public final class CartResultCallback implements ActivityResultCallback {

    public final int action;
    public final Fragment fragment;

    public CartResultCallback(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object resultObj) {
        switch (action) {
            case 0: {
                RetailCartFragment retailFragment = (RetailCartFragment) fragment;
                Map result = (Map) resultObj;
                AttachmentHandler handler = retailFragment.attachmentHandler;
                if (handler != null) {
                    handler.onPermissionsResult();
                }
                break;
            }
            default: {
                // Because of these casts, this branch must be registered by a
                // ContactHistoryBottomSheetFragment for a contract that returns an ActivityResult.
                ContactHistoryBottomSheetFragment historyFragment = (ContactHistoryBottomSheetFragment) fragment;
                ActivityResult activityResult = (ActivityResult) resultObj;
                // Cancelled results, and results without is_changes_made
                // set to true, leave the details untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                        // The view model is resolved with the parent fragment as owner, so the
                        // refresh goes to the parent's ContactDetailsViewModel rather than one
                        // scoped to this sheet.
                        Fragment parent = historyFragment.getParentFragment();
                        // A sheet with no parent fragment skips the refresh, even when changes
                        // were made.
                        if (parent != null) {
                            ContactDetailsViewModel viewModel = new androidx.lifecycle.ViewModelProvider(parent).get(ContactDetailsViewModel.class);
                            // Sends the refresh_details event with an empty string as its second
                            // argument.
                            viewModel.sendEvent("refresh_details", "");
                        }
                    }
                }
                break;
            }
        }
    }
}
