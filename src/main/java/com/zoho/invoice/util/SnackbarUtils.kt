package com.zoho.invoice.util

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R

object SnackbarUtils {

    /**
     * Shows [message] on [view] until it is dismissed, anchored above [anchorView], with a
     * "Select all" action that runs [onSelectAll]. The snackbar is returned so the caller can
     * dismiss it later.
     */
    fun showSnackbar(activity: Activity, view: View, message: String, anchorView: View?, onSelectAll: () -> Unit): Snackbar {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(activity.getString(R.string.zb_select_all)) { onSelectAll() }
        if (anchorView != null) {
            snackbar.setAnchorView(anchorView)
        }
        snackbar.show()
        return snackbar
    }
}
