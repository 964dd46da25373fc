package com.zoho.invoice.util

import android.app.Activity
import android.content.Intent

/** Sharing helpers of the help screen. */
object AppUtil {

    /** Modules whose transaction numbers the organisation sets up, with their stored prefix key. */
    private val transactionNumberEntities = listOf(
        "invoices", "estimates", "salesorder", "creditnotes", "purchaseorder", "salesreturn", "customerpayment",
    )

    /** Shares [text] through the system's chooser. */
    @JvmStatic
    fun share(text: String?) {
        val context = InvoiceUtil.getAppContext()
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        }
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * The organisation's transaction number settings as text: one "module: prefix" line for each
     * module with a stored prefix.
     */
    @JvmStatic
    fun updateCompanyTransactionNumbers(activity: Activity): String {
        val prefs = AppUtils.getAppPreferences(activity)
        return transactionNumberEntities
            .mapNotNull { entity -> AppUtils.getEntityPrefix(prefs, entity).takeIf { it.isNotEmpty() }?.let { "$entity: $it" } }
            .joinToString("\n")
    }
}
