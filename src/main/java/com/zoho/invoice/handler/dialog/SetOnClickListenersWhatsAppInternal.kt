/*
 * Opens WhatsApp in text mode with the transaction URL. The result is ignored and the dialog is
 * not dismissed here.
 */
package com.zoho.invoice.handler.dialog

import com.zoho.invoice.util.WhatsAppUtils

suspend fun WhatsAppSendDialog.setOnClickListenersWhatsAppInternal(transactionURL : String?) {
    WhatsAppUtils.openWhatsApp(isPdf = false, transactionUrl = transactionURL, activity = mActivity)
}
