package androidx.camera.core

import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity

/**
 * Work posted to the main thread, chosen by [kind]; [target] and [value] are cast per kind.
 * Kind 3: a tap-to-pay transaction came back confirmed with its data, so the screen's payment
 * ends as succeeded.
 */
class j0_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val activity = target as StripeTapToPayActivity
                value as StripeTransactionData
                activity.viewModel.finishPayment()
            }
            else -> error("j0_2 has no body for kind $kind")
        }
    }
}
