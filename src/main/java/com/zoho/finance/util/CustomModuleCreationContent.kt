/*
 * Shows an app dialog through the application delegate with an empty message; if no delegate
 * instance exists, nothing is shown.
 */
package com.zoho.finance.util

import android.content.Context
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.module.custommodule.creation.ui.DialogClickListener

object CustomModuleCreationContent {

    @JvmStatic
    @JvmOverloads
    fun showMessage(
        context: Context, dialogId: Int, title: String?, listener: DialogClickListener? = null
    ) {
        BaseAppDelegate.instance?.showDialog(dialogId, context, listener, title, "")
    }
}
