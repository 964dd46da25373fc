/*
 * Forwards each activity result to the cart fragment's line-item handling, passing the returned
 * extras.
 */
package cart.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RetailCartActivityResultCallback implements ActivityResultCallback {
    public final RetailCartFragment fragment;

    public RetailCartActivityResultCallback(RetailCartFragment retailCartFragment) {
        this.fragment = retailCartFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Intent data = ((ActivityResult) obj).getData();
        // A result with no Intent passes null, so the fragment receives null rather than an empty
        // bundle.
        this.fragment.handleLineItemResult(data != null ? data.getExtras() : null);
    }
}
