package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * Closing the "category deleted" message also ends the category selection mode the delete was
 * started from.
 */
class CategoryDeletedDismissListener(private val activity: BaseListActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.actionMode?.finish()
    }
}
