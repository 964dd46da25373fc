/*
 * Handles an activity result in one of three ways, chosen by kind, casting the untyped host to
 * match. Kind 0 passes a returned document list to a payment details fragment's attachments view.
 * Kind 1 lets a banner activity refetch organizations or open the dashboard, depending on the
 * result code. Other kinds send a gateway display update to a GatewayHost's list interface. Each
 * caller must pair a kind with the host type that its branch casts to.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.finance.model.AttachmentDetails
import app.gateway.GatewayHost

class PaymentDetailsResultCallback(val host: Any, val kind: Int) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (kind) {
            0 -> {
                val f = host as PaymentsDetailsFragment
                if (result != null) {
                    val data = result.data
                    if (data != null && result.resultCode == Activity.RESULT_OK) {
                        // The safe cast yields null when the extra is missing or is not an
                        // ArrayList, and then nothing is updated.
                        val docsList: ArrayList<*>? = data.getSerializableExtra("document_list") as? ArrayList<*>
                        // The isAdded check skips the update once the fragment is detached from
                        // its activity.
                        if (f.isAdded && docsList != null) {
                            f.attachmentsFragment?.updateAttachments(docsList as ArrayList<AttachmentDetails>)
                        }
                    }
                }
            }
            1 -> {
                val activity = host as ZohoBooksBannerActivity
                // Code 24 refetches organizations and codes 25 or 26 open the dashboard. Any other
                // code, including RESULT_OK, does nothing.
                if (result!!.resultCode == 24) {
                    activity.fetchOrganizations()
                } else if (result.resultCode == 26 || result.resultCode == 25) {
                    activity.openDashboard()
                }
            }
            else -> {
                val f = host as GatewayHost
                val data: Intent? = result!!.data
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Only an explicit true for updateDisplay leads to showDetails.
                        if (data.getBooleanExtra("updateDisplay", false)) {
                            val bundle = Bundle()
                            bundle.putString(
                                "paymentGatewayName",
                                result.data?.getStringExtra("paymentGatewayName") ?: ""
                            )
                            // The stripe flag is copied from the result, defaulting to false,
                            // unlike the configuration callback, which sets it only for stripe.
                            bundle.putBoolean(
                                "is_stripe_configuration_changed",
                                result.data?.getBooleanExtra(
                                    "is_stripe_configuration_changed",
                                    false
                                ) ?: false
                            )
                            f.mBasePaymentGatewayListInterface.showDetails(bundle)
                        }
                    }
                }
            }
        }
    }
}
