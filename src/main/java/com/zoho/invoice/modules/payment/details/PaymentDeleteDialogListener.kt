/*
 * Acts on a confirmed delete dialog and sends one of two delete requests, chosen by kind. Kind 0
 * removes the refund whose id is value from the current payment. It picks the customer or vendor
 * payments path from the presenter's entity and puts the view into a loading state. Other kinds
 * remove the payment gateway named by value through a GatewayHost's presenter, and notify its view
 * before the request is sent.
 */
package com.zoho.invoice.modules.payment.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import app.gateway.GatewayHost

class PaymentDeleteDialogListener(val host: BaseFragment, val value: String, val kind:Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val hostFrag = host as PaymentsDetailsFragment
                val entity = "refund"
                val refundId = value
                val presenter = hostFrag.mPresenter
                val map = HashMap<String, Any>()
                map["entity"] = entity
                // Any entity other than payments_made, including an unknown one, uses
                // customerpayments.
                val path = when (presenter.entity) {
                    "payments_received" -> "customerpayments"
                    "payments_made" -> "vendorpayments"
                    else -> "customerpayments"
                }
                // Example: entity payments_made, payment_id 7 and refund id 3 give the path
                // vendorpayments/7/refunds/3.
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController,
                    420,
                    "",
                    null,
                    null,
                    null,
                    null,
                    map,
                    "$path/"
                    + presenter.paymentDetails?.payment_id + "/refunds/${refundId}",
                    316
                )
                // The loading state is set only after the request has been handed to
                // ApiRequestHelper.
                presenter.mView?.setLoadingState(true, true)
            }
            else -> {
                val hostFrag = host as GatewayHost
                val paymentGatewayName = value
                val presenter = hostFrag.presenter
                // Without a presenter, nothing is sent and the view is not updated.
                if (presenter != null) {
                    presenter.mView?.onResult(1, null)
                    val map = HashMap<String, Any>()
                    map["deletePaymentGateway"] = true
                    map["paymentGatewayName"] = paymentGatewayName
                    // The gateway name is passed both as its own argument and inside the map.
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController,
                        243,
                        "",
                        null,
                        null,
                        null,
                        paymentGatewayName,
                        map,
                        null,
                        412
                    )
                }
            }
        }
    }
}
