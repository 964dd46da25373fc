/*
 * Builds CurrencyNew objects by hand from a JSON response. getCurrencyDetails reads the top-level
 * "currencies" array and copies each object's snake_case keys into the camelCase properties.
 * Equality, hashing and the string form all cover the same eleven properties, so two currencies
 * with identical fields compare equal.
 */
package com.zoho.booksCore.currency

import java.util.ArrayList

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
class CurrencyNew {
    /**
     * Read-only and set to a fixed text in every instance. The parser never changes it, so it
     * never makes two instances differ.
     */
    val currencyTest:String? = "Currency Test"
    var currencyId:String? = null
    var currencyNameFormatted: String? = null
    var currencyCode:String? = null
    var currencySymbol:String? = null
    var pricePrecision:String? = null
    var currencyFormat:String? = null
    var isBaseCurrency: Boolean = false
    var currencyName: String? = null
    var autoExchangeRateEnabled: Boolean = false
    /**
     * Read-only null with no assignment here, so it stays null in every instance and in every
     * equality check.
     */
    val currencyKey: String? = null

    companion object{
        fun getCurrencyDetails(jsonResponse: String): ArrayList<CurrencyNew>{
            // Only parseToJsonElement is used below, so values are pulled from the tree by key
            // rather than decoded into the class through these options.
            val json = Json {
                ignoreUnknownKeys=true
                isLenient=true
                explicitNulls=false
            }
            val jsonResponse = json.parseToJsonElement(jsonResponse).jsonObject
            // getValue throws if the key is absent, and jsonArray throws if the value is not an
            // array. An empty array yields an empty list.
            val currencies = jsonResponse.getValue("currencies").jsonArray
            val parsedCurrencies = ArrayList<CurrencyNew>()
            currencies.forEach { currency ->
                val currencyDetails = currency.jsonObject
                val parsedDetail = CurrencyNew()
                // A missing key leaves null, but an explicit JSON null gives the text "null"
                // because JsonNull is a primitive. Numbers come back as their text.
                parsedDetail.currencyId = currencyDetails["currency_id"]?.jsonPrimitive?.content
                parsedDetail.currencyNameFormatted = currencyDetails["currency_name_formatted"]?.jsonPrimitive?.content
                parsedDetail.currencyCode = currencyDetails["currency_code"]?.jsonPrimitive?.content
                parsedDetail.currencySymbol = currencyDetails["currency_symbol"]?.jsonPrimitive?.content
                parsedDetail.pricePrecision = currencyDetails["price_precision"]?.jsonPrimitive?.content
                parsedDetail.currencyFormat = currencyDetails["currency_format"]?.jsonPrimitive?.content
                // String?.toBoolean is true only for "true" in any letter case. So true or "TRUE"
                // give true, while a missing key, null or "1" give false.
                parsedDetail.isBaseCurrency = currencyDetails["is_base_currency"]?.jsonPrimitive?.content.toBoolean()
                parsedDetail.currencyName = currencyDetails["currency_name"]?.jsonPrimitive?.content
                parsedDetail.autoExchangeRateEnabled = currencyDetails["auto_exchange_rate_enabled"]?.jsonPrimitive?.content.toBoolean()
                parsedCurrencies.add(parsedDetail)
            }
            return parsedCurrencies
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyNew) return false

        return currencyTest == other.currencyTest &&
                currencyId == other.currencyId &&
                currencyNameFormatted == other.currencyNameFormatted &&
                currencyCode == other.currencyCode &&
                currencySymbol == other.currencySymbol &&
                pricePrecision == other.pricePrecision &&
                currencyFormat == other.currencyFormat &&
                isBaseCurrency == other.isBaseCurrency &&
                currencyName == other.currencyName &&
                autoExchangeRateEnabled == other.autoExchangeRateEnabled &&
                currencyKey == other.currencyKey
    }

    /**
     * Null fields add 0, and each step multiplies by 31 before adding the next field. It uses the
     * same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = currencyTest?.hashCode() ?: 0
        result = 31 * result + (currencyId?.hashCode() ?: 0)
        result = 31 * result + (currencyNameFormatted?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (currencySymbol?.hashCode() ?: 0)
        result = 31 * result + (pricePrecision?.hashCode() ?: 0)
        result = 31 * result + (currencyFormat?.hashCode() ?: 0)
        result = 31 * result + isBaseCurrency.hashCode()
        result = 31 * result + (currencyName?.hashCode() ?: 0)
        result = 31 * result + autoExchangeRateEnabled.hashCode()
        result = 31 * result + (currencyKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyNew(currencyTest=$currencyTest, currencyId=$currencyId, currencyNameFormatted=$currencyNameFormatted, currencyCode=$currencyCode, currencySymbol=$currencySymbol, pricePrecision=$pricePrecision, currencyFormat=$currencyFormat, isBaseCurrency=$isBaseCurrency, currencyName=$currencyName, autoExchangeRateEnabled=$autoExchangeRateEnabled, currencyKey=$currencyKey)"
    }


}
