/*
 * One ActivityResultCallback class serves two kinds of fragment, chosen by the int given at
 * construction. Type 0 treats the fragment as a ZBCommentsFragment, and any other value treats it
 * as a ListFragment. Each branch acts only when the returned Intent has is_changes_made set to
 * true: the first sends refresh_details to the comments ViewModel, and the second retries the list
 * load.
 */
package com.zoho.invoice.modules.common.details.comments;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.common.list.ListFragment;

import ui.menu.ContactDetailsViewModel;

public final class CommentResultListener implements ActivityResultCallback {
    public final int callbackType;
    public final BaseFragment fragment;

    public CommentResultListener(BaseFragment baseFragment, int type) {
        this.callbackType = type;
        this.fragment = baseFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The fragment is cast according to callbackType, so pairing a type with the wrong
        // fragment class throws ClassCastException when the result arrives.
        switch (this.callbackType) {
            case 0:
                ZBCommentsFragment zBCommentsFragment = (ZBCommentsFragment) this.fragment;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; any other result code is ignored here even if changes
                // were flagged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                        zBCommentsFragment.getViewModel().sendEvent("refresh_details", "");
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unlike case 0, this branch does not check the result code, so a flagged change
                // triggers retryLoad whatever code was returned.
                ListFragment listFragment = (ListFragment) this.fragment;
                ActivityResult result2 = (ActivityResult) obj;
                Intent data2 = result2.getData();
                if (data2 != null && data2.getBooleanExtra("is_changes_made", false)) {
                    listFragment.retryLoad();
                    return;
                }
                return;
        }
    }
}
