package com.zoho.invoice.clientapi.core

import android.content.Context
import com.google.gson.GsonBuilder
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import database.DatabaseAccessor

/**
 * Parses an API answer and stores what it carries. Each handler stores the url types it knows and
 * passes the rest to this default, which stores nothing and reports the answer as not handled.
 */
interface CommonAPIResponseHandler {

    fun handleResponse(
        mContext: Context,
        urlType: Int,
        jsonResponse: String,
        headers: HashMap<String, Any>?,
        requestType: Int,
        companyID: String,
        databaseAccessor: DatabaseAccessor,
    ): Boolean = false

    companion object {

        /** [json] read as a [cls] with the app's Gson. */
        @JvmStatic
        fun <T> parseJson(cls: Class<T>, json: String): T = BaseAppDelegate.gson.fromJson(json, cls)

        /**
         * [json] read as a [cls], its [listType] entries first prepared as transaction lists are
         * (see TransactionListJsonDeserializer).
         */
        @JvmStatic
        fun <T> parseResponse(cls: Class<T>, listType: String?, json: String): T =
            GsonBuilder()
                .registerTypeAdapter(cls, TransactionListJsonDeserializer(cls, listType))
                .create()
                .fromJson(json, cls)
    }
}
