/*
 * Reacts to a screenshot of the details screen by opening a share bottom sheet with the details
 * and the given share icon list. ScreenshotShareListener handles the user's choice.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import androidx.core.os.bundleOf
import app.constants.AppConstants
import app.details.ShareDetailsBottomSheet

class DetailsScreenCaptureCallback(private val fragment: DetailsFragment, private val shareIconDetails: ArrayList<Any>): Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        // The share sheet is offered only once
        if(!fragment.isLoading) {
            // isLoading is set here and never cleared, so later captures do nothing until the
            // fragment resets it.
            fragment.isLoading = true
            val infoBundle = bundleOf()
            infoBundle.putSerializable(AppConstants.detailsKey,fragment.mPresenter.details)
            infoBundle.putSerializable("shareIconDetailsList",shareIconDetails)
            val shareDetailsBottomSheet = ShareDetailsBottomSheet()
            shareDetailsBottomSheet.arguments = infoBundle
            shareDetailsBottomSheet.listener = ScreenshotShareListener(fragment)
            shareDetailsBottomSheet.show(fragment.parentFragmentManager,null)

        }
    }

}
