/*
 * A click listener that picks its action from kind, with target and argument holding that action's
 * inputs; if they don't match the kind, a cast throws ClassCastException. Kind 0 forwards a cart
 * row tap to the adapter, kind 1 starts resolving a location settings error, kind 2 shows an info
 * dialog, and any other kind runs a stored callback and then sends a tracking event.
 */
package cart.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.IntentSender
import android.view.View
import android.view.WindowManager
import com.google.android.gms.common.api.ResolvableApiException
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.contactselect.CommunicationSelector
import app.einvoice.TrackingHelper

class CartClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {

    /**
     * Fixes kind at 3, so this listener always takes the else branch, with the function as target
     * and the text as argument.
     */
    constructor(function: Function3<*, *, *, *>, text: String) : this(3, function, text)

    override fun onClick(view: View?) {
        when (kind) {
            // The cart row's item-details tap (the adapter's bind-time click lambda).
            0 -> RetailCartItemAdapter.onItemClicked(
                target as RetailCartItemAdapter,
                argument as RetailCartItemAdapter.CartItemViewHolder,
            )
            1 -> {
                val error = target as Exception
                val gps = argument as ZFMileageGPS
                try {
                    (error as ResolvableApiException).startResolutionForResult(gps, 3000)
                    // Runs only if startResolutionForResult returned without throwing; on
                    // SendIntentException the tracking state is left unchanged.
                    gps.setTrackingState(6)
                } catch (e: IntentSender.SendIntentException) {
                    e.message
                }
            }
            2 -> {
                val fragment = target as BaseTransactionsFragment
                // Two or more communication methods pick the channel info text; zero or one picks
                // the email info text.
                val message = fragment.getString(
                    if ((argument as CommunicationSelector).communicationMethods.size > 1) {
                        R.string.zb_transaction_communication_channel_info
                    } else {
                        R.string.zb_transaction_email_info
                    },
                )
                val mActivity = fragment.mActivity
                val dialog = AlertDialog.Builder(mActivity).setMessage(message).create()
                // Button id -1 is the dialog's positive button.
                dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity's window is no longer valid; the dialog is not shown
                }
            }
            else -> {
                val text = argument as String
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Any?, Any?, Any?, Any?>).invoke("serial_numbers", true, "")
                // The text is used only for the tracking event, sent after the callback returns;
                // the callback always receives the same fixed arguments.
                TrackingHelper.sendTrackingDetailsClickEvent(text)
            }
        }
    }
}
