package cart.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment;
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$1;
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$2;
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$3;
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$4;
import com.zoho.invoice.modules.contact.details.ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$5;

import attachment.AttachmentHandler;

import java.util.Map;

import ui.menu.ContactDetailsViewModel;

/**
 * Activity result callback for two screens. Action 0 expects the cart fragment with a Map result;
 * any other action expects the contact history sheet with an ActivityResult.
 */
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
                // Every result in this branch refreshes the attachments. Nothing happens while the
                // handler is null.
                AttachmentHandler handler = retailFragment.attachmentHandler;
                if (handler != null) {
                    handler.onPermissionsResult();
                }
                break;
            }
            default: {
                ContactHistoryBottomSheetFragment historyFragment = (ContactHistoryBottomSheetFragment) fragment;
                ActivityResult activityResult = (ActivityResult) resultObj;
                // -1 is Activity.RESULT_OK. Cancelled results, and results without is_changes_made
                // set to true, leave the details untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                        // The view model is resolved with the parent fragment as owner, so the
                        // refresh goes to the parent's ContactDetailsViewModel rather than one
                        // scoped to this sheet. The lazy holder uses NONE and is read once, on
                        // this thread.
                        Fragment parent = historyFragment.getParentFragment();
                        if (parent != null) {
                            ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$1 lambda = new ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$1(parent);
                            kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$2(lambda));
                            kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                                    parent,
                                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class),
                                    new ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$3(owner),
                                    new ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$4(null, owner),
                                    new ContactHistoryBottomSheetFragment$transactionDetailsResult$lambda$0$0$$inlined$viewModels$default$5(parent, owner));
                            ((ContactDetailsViewModel) viewModel.getValue()).sendEvent("refresh_details", "");
                        }
                    }
                }
                break;
            }
        }
    }
}
