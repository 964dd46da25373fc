/*
 * On RESULT_OK, marks the item as changed and asks the fragment to refresh its details. Any other
 * result code, including a cancel, is ignored.
 */
package com.zoho.invoice.modules.item.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ItemDetailsOkResultCallback(
    private val fragment: ItemDetailsFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.mItemDetailsPresenter.isChangesMade = true
            fragment.refreshDetailsLater(false)
        }
    }
}
