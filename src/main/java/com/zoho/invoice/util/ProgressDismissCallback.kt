/*
 * Ends a pending operation the same way whether it succeeds or fails: it passes the dialog held in
 * the shared reference to showProgressDialog with false, then logs the user out.
 */
package com.zoho.invoice.util

import android.app.ProgressDialog
import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * The dialog is read through the ObjectRef when the callback fires, so it sees a dialog assigned
 * to the reference after construction.
 */
class ProgressDismissCallback(private val context: Context, private val progressDialog: Ref.ObjectRef<ProgressDialog?>, private val isSkipLoadingScreen: Boolean) : FCMUtil.ErrorMessageListener{
    override fun onSuccess(message: Boolean) {
        InvoiceUtil.showProgressDialog(context, progressDialog.element, false)
        InvoiceUtil.logoutUser(context, isSkipLoadingScreen)
    }

    override fun onFailure(errorMessage: String) {
        InvoiceUtil.showProgressDialog(context, progressDialog.element, false)
        InvoiceUtil.logoutUser(context, isSkipLoadingScreen)
    }
}
