/*
 * Parses a currency-list JSON reply and upserts every currency it contains into the Room currency
 * table. Each record gets its price precision and currency format from the "ServicePrefs"
 * preferences.
 */
package com.zoho.invoice.clientapi.core

import android.content.Context
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.modules.currency.kotlin.data.database.dao.CurrencyDao
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyListResponse
import com.zoho.invoice.util.AppUtils
import currency.mapToCurrencyRecord

suspend fun persistCurrenciesInRoom(context: Context, responseHandler: CommonAPIResponseHandler, jsonResponse: String) {
    val database = CommonRoomDatabase.getInstance(context)
    val dao: CurrencyDao = database.getCurrencyDao()
    val currencyResponse = CommonAPIResponseHandler.parseJson(CurrencyListResponse::class.java, jsonResponse)
    val preferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    // Precision falls back to 2 when it was never stored.
    val pricePrecision = preferences.getInt("price_precision", 2)
    val records = currencyResponse.currencies.map {
        // The currency format is read from preferences again for each currency.
        mapToCurrencyRecord(it, pricePrecision, AppUtils.getCurrencyFormat(preferences))
    }
    dao.upsertCurrencies(records)
}
