package com.zoho.invoice.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.zoho.invoice.model.payments.PaymentLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sharing to WhatsApp (the consumer or the business app, whichever is installed): a PDF as a
 * file, or a link or message as text, to a chat with a number or through the contact picker.
 */
object WhatsAppUtils {

    private const val WHATSAPP = "com.whatsapp"
    private const val WHATSAPP_BUSINESS = "com.whatsapp.w4b"

    /** Package of the installed WhatsApp app, found at [init]; null when there is none. */
    private var installedPackage: String? = null

    /** Looks up which WhatsApp app is installed. */
    @JvmStatic
    fun init(context: Context) {
        installedPackage = findPackage(context)
    }

    private fun findPackage(context: Context): String? = listOf(WHATSAPP, WHATSAPP_BUSINESS).firstOrNull {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWhatsAppInstalled(context: Context?): Boolean = context != null && findPackage(context) != null

    /**
     * Opens WhatsApp with a PDF ([uri]) or with text: [message], else [transactionUrl]. With a
     * [mobileNumber] (digits with country code) the chat with that number opens. [paymentLinks]
     * are the link details [message] was written from; the message already carries the link. True
     * when WhatsApp was started.
     */
    suspend fun openWhatsApp(
        isPdf: Boolean,
        uri: Uri? = null,
        transactionUrl: String? = null,
        activity: Activity,
        mobileNumber: String = "",
        paymentLinks: Any? = null,
        message: String? = null,
    ): Boolean = withContext(Dispatchers.Main) {
        val packageName = installedPackage ?: findPackage(activity) ?: return@withContext false
        val intent = Intent(Intent.ACTION_SEND).setPackage(packageName)
        if (isPdf) {
            if (uri == null) return@withContext false
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            val text = message ?: transactionUrl ?: return@withContext false
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        val digits = mobileNumber.filter { it.isDigit() }
        if (digits.isNotEmpty()) intent.putExtra("jid", "$digits@s.whatsapp.net")
        try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** A payment link's WhatsApp button (ExpenseComposeLambda kind 1). */
    object Button {
        /** Shows the link's address; a tap shares it to WhatsApp through [openWhatsApp]. */
        @Composable
        @JvmStatic
        fun Show(paymentLinks: PaymentLinks) {
            val activity = LocalContext.current as? Activity ?: return
            val scope = rememberCoroutineScope()
            TextButton(onClick = { scope.launch { openWhatsApp(isPdf = false, transactionUrl = paymentLinks.url, activity = activity, paymentLinks = paymentLinks) } }) {
                Text(paymentLinks.url.orEmpty())
            }
        }
    }

    /** [openWhatsApp] with its arguments in the order the share sheet passes them. */
    suspend fun shareViaWhatsApp(
        isPdf: Boolean,
        uri: Uri?,
        url: String?,
        activity: Activity,
        mobileNumber: String,
        paymentLinks: Any?,
        message: String?,
    ): Boolean = openWhatsApp(isPdf, uri, url, activity, mobileNumber, paymentLinks, message)
}
