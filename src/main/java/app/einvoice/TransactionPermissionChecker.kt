package app.einvoice

import android.content.Context
import com.zoho.invoice.util.PreferenceUtil

/**
 * Whether digital signing applies to a transaction module: the organization has the signing
 * integration and the module is one of the printed documents that can carry a signature.
 */
object TransactionPermissionChecker {

    /** Document modules that are printed from a template and can be signed. */
    private val signableModules = setOf(
        "invoices", "estimates", "salesorder", "purchase_order", "delivery_challan", "credit_notes",
    )

    @JvmStatic
    fun isSignatureApplicable(context: Context, module: String?): Boolean =
        module != null && module in signableModules && PreferenceUtil.isSignIntegrationAvailable(context)
}
