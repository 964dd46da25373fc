/*
 * Handles an activity result in one of two ways, chosen by kind. Kind 0 refreshes a payments
 * detail fragment only when the result is OK and carries is_changes_made set to true. Any other
 * kind treats host as a GatewayHost. If the returned intent reports isConfigured, it builds a
 * bundle with the gateway name and passes it to the gateway list's showDetails.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseFragment
import app.gateway.GatewayHost

class PaymentChangesResultCallback(val host: BaseFragment, val kind: Int) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (kind) {
            0 -> {
                val f = host as PaymentsDetailsFragment
                if (result != null) {
                    val data = result.data
                    if (data != null && result.resultCode == Activity.RESULT_OK) {
                        // A missing extra reads as false, so a result without it causes no
                        // refresh.
                        if (data.getBooleanExtra("is_changes_made",false)) {
                            f.refreshAfterResult()
                        }
                    }
                }
            }
            else -> {
                val f = host as GatewayHost
                if (result!!.resultCode == Activity.RESULT_OK) {
                    // Comparing with true makes a null intent and a missing extra both count as
                    // not configured.
                    if (result.data?.getBooleanExtra("isConfigured", false) == true) {
                        val bundle = Bundle()
                        val gatewayName =
                            result.data?.getStringExtra("paymentGatewayName") ?: ""
                        bundle.putString(
                            "paymentGatewayName",
                            result.data?.getStringExtra("paymentGatewayName") ?: ""
                        )
                        // Only stripe adds the changed flag and stores the configured preference,
                        // and the preference is stored only when a presenter exists. Other
                        // gateways pass just the name.
                        if (gatewayName == "stripe") {
                            bundle.putBoolean("is_stripe_configuration_changed", true)
                            f.presenter?.let {
                                it.mSharedPreference.putPreferenceValue(
                                    "is_stripe_gateway_configured",
                                    true
                                )
                            }
                        }
                        f.mBasePaymentGatewayListInterface.showDetails(bundle)
                    }
                }
            }
        }
    }
}
