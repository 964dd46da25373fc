/*
 * Passes loaded item details to an item details fragment's presenter and refreshes its view; every
 * kind value takes the same branch.
 */
package androidx.camera.core

import androidx.camera.core.impl.CameraInternal
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.item.details.ItemDetailsFragment

/** Runs one of two deferred actions on [first] and [second], chosen by [kind]. */
class c0(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val fragment = first as ItemDetailsFragment
                val details = second as ItemDetails?
                val presenter = fragment.mItemDetailsPresenter
                // Null details still overwrite the stored ones, but the refresh runs only for
                // non-null details and a non-null mView.
                presenter.itemDetails = details
                if (details != null) presenter.mView?.refreshDetails()
            }
        }
    }
}
