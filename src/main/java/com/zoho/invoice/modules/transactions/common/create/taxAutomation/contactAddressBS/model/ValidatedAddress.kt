/*
 * Holds a validated address as a Serializable value and turns it into the JSON body of an address
 * update. Gson reads the fields from snake_case keys, but constructUpdateAddressJson writes
 * different names for the street lines (address and street2 instead of street_address1 and
 * street_address2) and adds the status the caller passes in.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * Represents a validated address.
 */
data class ValidatedAddress(

    @SerializedName("street_address1")
    val streetAddress1: String = "",

    @SerializedName("street_address2")
    val streetAddress2: String = "",

    @SerializedName("city")
    val city: String = "",

    @SerializedName("state")
    val state: String = "",

    @SerializedName("zip")
    val zip: String = "",

    @SerializedName("country")
    val country: String = ""
) : Serializable {

    /**
     * Builds the JSON string for an address update, including the given verification status.
     */
    fun constructUpdateAddressJson(addressVerificationStatus: String): String {
        // Every key is written even when its value is empty. For example, an address with no zip
        // still produces "zip":"" rather than leaving the key out.
        val addressJson = JSONObject()
        addressJson.put("address", streetAddress1)
        addressJson.put("street2", streetAddress2)
        addressJson.put("city", city)
        addressJson.put("state", state)
        addressJson.put("country", country)
        addressJson.put("zip", zip)
        addressJson.put("address_verification_status", addressVerificationStatus)
        return addressJson.toString()
    }
}
