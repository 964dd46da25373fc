/*
 * Click listener for the journal type info dialog; a click only calls
 * BaseAppDelegate.isDebugBuild.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.finance.common.BaseAppDelegate

class InfoDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        BaseAppDelegate.isDebugBuild()
    }
}
