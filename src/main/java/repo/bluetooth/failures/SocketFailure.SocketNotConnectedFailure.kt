package repo.bluetooth.failures

import android.content.Context

import com.zoho.erp.retail.R

class SocketNotConnectedFailure(
    private val context: Context?,
) : Failure.FeatureFailure() {
    /**
     * Title text; with a null context this, the CTA and the message are all empty strings.
     */
    override fun toString(): String {
        return context?.getString(R.string.socket_not_connected_title) ?: ""
    }

    val actionCTA: String
        get() = context?.getString(R.string.socket_not_connected_cta) ?: ""

    val errorMessage: String
        get() = context?.getString(R.string.socket_not_connected_message) ?: ""
}
