/*
 * Wraps a receiver as a String-to-Unit function whose invoke casts it to BaseFragment and shows a
 * toast through InvoiceUtil.
 */
package tormeTor.cashTransaction.ui.screen

import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.base.BaseFragment


/**
 * Bound reference to the fragment's showToast.
 */
internal class ShowToastReference(val receiver: Any?) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        InvoiceUtil.showToast((receiver as BaseFragment).mActivity, p0)
    }
}
