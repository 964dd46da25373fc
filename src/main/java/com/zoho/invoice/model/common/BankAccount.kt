/*
 * Describes one bank account as Gson reads it. Every field is a nullable string, including the id
 * and last_modified_time, so nothing here parses numbers or dates; last_modified_time_description
 * is a separate text sent next to the raw time.
 */
package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccount : Serializable {

    @SerializedName("account_name")
    var accountName: String? = null

    @SerializedName("account_id")
    var accountID: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null

    @SerializedName("last_modified_time")
    var lastModifiedTime: String? = null

    @SerializedName("last_modified_by_name")
    var lastModifiedByName: String? = null

    @SerializedName("last_modified_time_description")
    var lastModifiedTimeDescription: String? = null

    @SerializedName("account_code")
    var accountCode: String? = null

    @SerializedName("account_type")
    var accountType: String? = null

    @SerializedName("currency_id")
    var currencyID: String? = null

    @SerializedName("gateway")
    var gateway: String? = null

    @SerializedName("beneficiary_name")
    var beneficiaryName: String? = null

    /**
     * Only the last four digits are held, as text, so leading zeros are kept.
     */
    @SerializedName("last_four_digits")
    var lastFourDigits: String? = null
}
