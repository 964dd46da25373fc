/*
 * Extension on WhatsAppSendDialog that opens WhatsApp with the PDF at newUri. If opening fails, it
 * deletes the local file at filePath and reports any deletion error to Apptics only when Apptics
 * is enabled. The dialog is dismissed in every case.
 */
package com.zoho.invoice.handler.dialog

import android.net.Uri
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.WhatsAppUtils
import java.io.File

suspend fun WhatsAppSendDialog.openWhatsAppPDFPreviewInternal(newUri : String?,
                                                                                   filePath : String?) {
    // A null newUri passes a null uri to openWhatsApp.
    val uri: Uri? = newUri?.let { Uri.parse(it) }
    val wasSuccessful = WhatsAppUtils.openWhatsApp(isPdf = true, uri = uri, activity = mActivity)
    if (!wasSuccessful) {
        // The shared PDF is not needed any more
        if (!filePath.isNullOrEmpty()) {
            try {
                if (File(filePath).exists()) {
                    File(filePath).delete()
                }
            } catch (e: Exception) {
                // A missing app delegate or disabled Apptics means the exception is silently
                // ignored.
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }
    dismiss()
}
