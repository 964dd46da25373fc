package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment

/**
 * a picks the branch, and b is cast to the type that branch expects. An unlisted a does nothing.
 */
class s(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as DeferrableSurface).close()
            3 -> {
                (b as PaymentsDetailsFragment).mPresenter.loadDetails(true)
            }
        }
    }
}
