/*
 * Resumes a payment that was left pending. When the store's preferences hold the
 * pending-transaction key, it loads the saved transaction on the IO dispatcher. If one exists and
 * no gateway dialog is already showing, it opens the payment gateway fragment with the saved
 * amount and tender.
 */
package payments.gateway.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.gateway.presentation.PaymentGatewayFragment
import payments.gateway.repo.PendingPaymentStore
import javax.inject.Inject

class PendingPaymentHandler @Inject constructor(
    private val transactionStore: PendingPaymentStore
) {
    fun checkAndResumePendingPayment(fragmentManager: FragmentManager, lifecycleScope: LifecycleCoroutineScope) {
        // The key check is cheap and skips launching a coroutine when nothing is pending; the
        // later null check still covers a key whose record fails to load.
        if (!transactionStore.preferences.contains("pending_payment_transaction")) return

        lifecycleScope.launch(Dispatchers.IO) {
            val pendingTransaction = transactionStore.loadPendingPayment()
            if (pendingTransaction != null) {
                // Fragment transactions must run on the main thread, so only the load stays on IO.
                withContext(Dispatchers.Main) {
                    // The tag lookup keeps repeated calls, such as one after activity recreation,
                    // from stacking a second gateway dialog.
                    if (fragmentManager.findFragmentByTag("payment_gateway_fragment") == null) {
                        val fragment = PaymentGatewayFragment()
                        fragment.arguments = Bundle().apply {
                            putDouble("amount", pendingTransaction.amount)
                            putSerializable("payment_tender", pendingTransaction.paymentTender)
                        }
                        fragment.show(fragmentManager, "payment_gateway_fragment")
                    }
                }
            }
        }
    }
}
