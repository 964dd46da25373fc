/*
 * Fetches the gateway list with a single GET and keeps the parsed result in gateways, which the
 * list screen reads for its rows and its add dialog. Each load reports kind 1 to the view first.
 * It then reports kind 0 with the list on success, or kind 2 with the error message on failure.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.PaymentGateway
import org.json.JSONObject

/** Loads the organization's online payment gateways (settings/paymentgateways) for the list screen. */
class PaymentGatewayListPresenter(apiController: ZIApiController) :
    BasePresenter<PaymentGatewayListView>(), ApiResponseListener {

    /** The gateways set up so far; null until loaded. */
    var gateways: ArrayList<PaymentGateway>? = null

    init {
        mAPIRequestController = apiController
        // Registering as the controller's callback routes its responses into notifySuccessResponse
        // and notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
    }

    fun loadGateways() {
        mView?.updateDisplay(1, null)
        mAPIRequestController.sendGETRequest(REQUEST_LIST, module = "settings/paymentgateways")
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // A missing body is read as an empty object. The missing payment_gateways array then
        // becomes "[]", so gateways ends up as an empty list.
        val json = (response as ResponseHolder).jsonString ?: "{}"
        if (requestCode == REQUEST_LIST) {
            val type = object : TypeToken<ArrayList<PaymentGateway>>() {}.type
            gateways = BaseAppDelegate.gson.fromJson(JSONObject(json).optJSONArray("payment_gateways")?.toString() ?: "[]", type)
            mView?.updateDisplay(0, gateways)
        } else {
            // Any other request (the setup status update) changes what the list shows.
            loadGateways()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // A response that is not a ResponseHolder gives a null message, which the view skips.
        mView?.updateDisplay(2, (response as? ResponseHolder)?.message)
    }

    private companion object {
        const val REQUEST_LIST = 643
    }
}
