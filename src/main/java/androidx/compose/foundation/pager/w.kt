package androidx.compose.foundation.pager

import android.widget.Toast
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import payments.ui.PaymentSuccessFragment

/**
 * Merged one-argument callbacks; [a] selects the body, [b] and [c] are cast per kind (a mismatch
 * throws ClassCastException).
 */
class w(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (a) {
            9 -> {
                // The payment screen's thermal print finished: the caller's completion runs on
                // success and failure alike, and a failure is tracked and shown as a toast.
                val onPrintCompleted = b as () -> Unit
                val fragment = c as PaymentSuccessFragment
                val result = input as Result<*>
                onPrintCompleted()
                val error = result.exceptionOrNull()
                if (error != null) {
                    TrackingUtils.trackEvent("thermal_print_failure", "thermal_printer_failure", hashMapOf(AppConstants.errorKey to (error.message ?: "unknown")))
                    fragment.context?.let { Toast.makeText(it, it.getString(R.string.zb_error_while_printing), Toast.LENGTH_SHORT).show() }
                }
            }
            else -> throw IllegalArgumentException("No callback of kind $a")
        }
    }
}
