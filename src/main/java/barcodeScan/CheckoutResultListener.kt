package barcodeScan

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import payments.ui.RetailCashPaymentFragment

/**
 * [FragmentResultListener] whose [type] decides which fragment [target] is.
 * The result bundle itself is not read.
 */
class CheckoutResultListener(
    val type: Int,
    val target: Fragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Only type 0 means the scan screen, and any other value expects a
        // RetailCashPaymentFragment.
        when (type) {
            0 -> {
                val fragment = target as NativeScanItemSelFragment
                fragment.confirmExit()
            }

            else -> {
                // Tells the checkout flow that the payment changed, then closes the sheet.
                val fragment = target as RetailCashPaymentFragment
                // Sent on the activity's manager with an empty bundle that acts only as a signal.
                // requireActivity throws if the fragment is no longer attached.
                fragment.requireActivity().supportFragmentManager
                    .setFragmentResult("checkout_payment_updated", bundleOf())
                fragment.dismiss()
            }
        }
    }
}
