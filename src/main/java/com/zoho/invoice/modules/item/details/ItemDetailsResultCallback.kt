/*
 * Handles results returning to the item details screen, but ignores any result without data. Code
 * 0x3C (60) triggers an image refresh, only if the returned intent says the images were updated.
 * RESULT_OK (-1) marks changes and posts a c0 runnable carrying the returned ItemDetails onto the
 * fragment's root view.
 */
package com.zoho.invoice.modules.item.details

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.c0
import com.zoho.invoice.model.items.ItemDetails
import app.constants.AppConstants

class ItemDetailsResultCallback(
    private val fragment: ItemDetailsFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        val data = activityResult.data ?: return
        when (activityResult.resultCode) {
            0x3C -> if (data.getBooleanExtra("is_item_images_updated", false)) fragment.refreshDetailsLater(true)
            -1 -> {
                fragment.mItemDetailsPresenter.isChangesMade = true
                // as? turns a missing or differently typed extra into null instead of throwing.
                val serializableExtra = data.getSerializableExtra(AppConstants.detailsKey)
                // If holder or root is null, nothing is posted, though isChangesMade stays set.
                fragment.holder?.root?.post(
                    c0(1, fragment, serializableExtra as? ItemDetails),
                )
            }
        }
    }
}
