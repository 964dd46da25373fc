package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.DialogInterface
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import org.json.JSONObject
import java.util.Locale

/**
 * Positive button of a confirmation dialog; [kind] picks the screen. 1: a transaction's details,
 * where sharing its link needs the transaction marked as sent first, so it is marked as sent.
 * 2: a payment link's details, where the expiry date picked in the change-expiry popup is saved
 * on the link. A target of another type throws ClassCastException.
 */
class PositiveButtonListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as DetailsFragment).markAsSent(true)
            2 -> {
                val fragment = target as PaymentLinkDetailsFragment
                val presenter = fragment.mPaymentLinkDetailsPresenter
                val expiry = String.format(
                    Locale.ENGLISH, "%04d-%02d-%02d",
                    fragment.expiryYear ?: 0, fragment.expiryMonth ?: 0, fragment.expiryDay ?: 0
                )
                val json = JSONObject().put("expiry_time", expiry)
                // The reply is reported as a message and the details are loaded again (onDone).
                presenter.mAPIRequestController.sendPUTRequest(
                    UPDATE_EXPIRY, presenter.paymentLinkId,
                    dataHash = hashMapOf("json" to json.toString()), module = "paymentlinks"
                )
                fragment.setButtonsEnabled(true, false)
            }
        }
    }

    private companion object {
        const val UPDATE_EXPIRY = 497
    }
}
