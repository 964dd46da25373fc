/*
 * Gson fills this row type from JSON by its SerializedName keys. LookupAutocompleteDeserializer
 * reads each entry of a results array into it, then sets text from the requested extra fields when
 * text is null or empty, and AutocompleteList keeps the rows in results.
 */
package com.zoho.finance.model.autocomplete

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of an autocomplete search response. Which fields are filled depends on the entity
 * searched (users, customers, trips, purchase requests, accounts, projects ...).
 */
class AutocompleteResult : Serializable {

    /**
     * This is the only string field with a non-null default. A row without an id key keeps the
     * empty string, because Gson keeps the value the no-argument constructor set.
     */
    @SerializedName("id")
    var id: String = ""

    @SerializedName("text")
    var text: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("employee_number")
    var employee_number: String? = null

    @SerializedName("zuid")
    var zuid: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("photo_url")
    var photo_url: String? = null

    /**
     * Null when the row has no issuance_details; a caller reaches isEnrollmentCompleted only
     * through this and amex, both nullable.
     */
    @SerializedName("issuance_details")
    var issuanceDetails: IssuanceDetails? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("display_name_formatted")
    var display_name_formatted: String? = null

    @SerializedName("trip_name")
    var trip_name: String? = null

    @SerializedName("destination")
    var destination: String? = null

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    @SerializedName("purchase_request_number")
    var purchase_request_number: String? = null

    @SerializedName("purchase_request_id")
    var purchase_request_id: String? = null

    @SerializedName("fcy_total_formatted")
    var fcy_total_formatted: String? = null

    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("project_code")
    var project_code: String? = null

    @SerializedName("customer_name")
    var customer_name: String? = null

    /** The user's card issuance state, by card network. */
    class IssuanceDetails : Serializable {
        @SerializedName("amex")
        var amex: Enrollment? = null
    }

    /**
     * isEnrollmentCompleted reads false when its key is absent.
     */
    class Enrollment : Serializable {
        @SerializedName("is_enrollment_completed")
        var isEnrollmentCompleted: Boolean = false
    }
}
