package zb.transaction.gateway

import util.InvoiceFeatureAccess

/**
 * Which gateway payment methods the organization offers at the point of sale.
 */
object MethodProvider {

    /** Dynamic QR payments are offered when the organization's features include them. */
    @JvmStatic
    fun isQrEnabled(): Boolean = InvoiceFeatureAccess.enabledFeatures.contains("dynamic_qr")
}
