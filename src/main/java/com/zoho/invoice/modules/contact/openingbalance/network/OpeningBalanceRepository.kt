/*
 * Keeps one API controller whose callbacks come back to this same object: each request first sets
 * its flow to Loading, then the answer is routed by request code into the matching flow. The fetch
 * alone feeds balance; the save and both write-off forms share one request code and all feed
 * update, so a collector of update can't tell which of them answered. clear() unhooks the
 * controller and is called from the view model's onCleared.
 */
package com.zoho.invoice.modules.contact.openingbalance.network

import android.content.Context
import api.ApiResult
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import result.Result2

/**
 * A contact's opening balances on the server (contacts/{id}/openingbalances): loaded, saved and
 * written off / the write-off cancelled. Each call's outcome is published on [balance] (the load)
 * or [update] (the changes).
 */
class OpeningBalanceRepository(val context: Context) : ApiResponseListener {

    /**
     * The controller reports to this repository, so every answer arrives in notifySuccessResponse
     * or notifyErrorResponse below.
     */
    private val apiController = ZIApiController(context, this)

    /**
     * Null means no fetch has started yet.
     */
    val balance = MutableStateFlow<Result2<OpeningBalanceResponse?>?>(null)

    val update = MutableStateFlow<ApiResult<BaseJsonModel?>?>(null)

    fun fetchOpeningBalance(contactId: String) {
        // Loading is published before the request goes out, so a collector can show progress
        // before any answer arrives.
        balance.value = Result2.Loading
        apiController.sendRequest(REQUEST_FETCH, contactId, urlPath = "openingbalances", module = CONTACTS_PATH)
    }

    fun saveOpeningBalance(contactId: String, details: OpeningBalanceDetails) {
        update.value = ApiResult.Loading
        // The details are turned into JSON with the app's Gson and sent as the single "json" form
        // field.
        apiController.sendPOSTRequest(
            REQUEST_UPDATE, contactId, urlPath = "openingbalances", module = CONTACTS_PATH,
            dataHash = hashMapOf("json" to BaseAppDelegate.gson.toJson(details)),
        )
    }

    /** Writes off the opening balance invoice [invoiceId], or cancels its write-off. */
    fun writeOff(invoiceId: String, cancel: Boolean) {
        update.value = ApiResult.Loading
        // The module here is "invoices", not contacts, so the invoice id goes where the contact id
        // goes in the other calls.
        apiController.sendPOSTRequest(
            REQUEST_UPDATE, invoiceId, urlPath = if (cancel) "writeoff/cancel" else "writeoff", module = "invoices",
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // The response must be a ResponseHolder, since a hard cast is used; a missing body falls
        // back to "{}", so Gson returns an object with default fields rather than null.
        val json = (response as ResponseHolder).getJsonString() ?: "{}"
        // An unknown request code is ignored and leaves both flows as they are.
        when (requestCode) {
            REQUEST_FETCH -> balance.value = Result2.Success(BaseAppDelegate.gson.fromJson(json, OpeningBalanceResponse::class.java), 0)
            REQUEST_UPDATE -> update.value = ApiResult.Success(BaseAppDelegate.gson.fromJson(json, BaseJsonModel::class.java))
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // Any other response type gives code 0 and an empty message.
        val holder = response as? ResponseHolder
        val code = holder?.errorCode ?: 0
        val message = holder?.message.orEmpty()
        when (requestCode) {
            REQUEST_FETCH -> balance.value = Result2.Error(code, message)
            REQUEST_UPDATE -> update.value = ApiResult.Error(code, message)
        }
    }

    fun clear() {
        apiController.setNetworkCallback(null)
    }

    private companion object {
        const val CONTACTS_PATH = "contacts"
        /**
         * The two codes decide which flow a callback writes to.
         */
        const val REQUEST_FETCH = 661
        const val REQUEST_UPDATE = 662
    }
}
