/*
 * Opens WhatsApp in text mode with the given message and the dialog's payment links; the success
 * result is ignored.
 */
package com.zoho.invoice.handler.dialog

import com.zoho.invoice.util.WhatsAppUtils

suspend fun WhatsAppSendDialog.openWhatsAppPreviewInternal(messageText : String?) {
    WhatsAppUtils.openWhatsApp(isPdf = false, activity = mActivity, paymentLinks = paymentLinks, message = messageText)
}
