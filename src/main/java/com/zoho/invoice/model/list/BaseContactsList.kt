/*
 * Summary fields of a contact for list display, filled from either a local database cursor row or
 * a ContactDetails object, with Gson keys given by the SerializedName annotations. CustomersList
 * extends it with receivable amounts, and emailPlaceHolderValue then picks one contact channel to
 * show.
 */
package com.zoho.invoice.model.list

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.util.StringUtils

open class BaseContactsList {
    @SerializedName("contact_name")
    var contact_name: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("contact_id")
    var contact_id: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile_formatted")
    var mobile_formatted: String? = null

    @SerializedName("phone_formatted")
    var phone_formatted: String? = null

    @SerializedName("contact_number")
    var contact_number: String? = null

    /**
     * Reads each field from the cursor's current row by column name; getColumnIndex returns -1 for
     * a column the query did not select, so the query must include all seven columns.
     */
    constructor(cursor: Cursor) {
        contact_name = cursor.getString(cursor.getColumnIndex("contact_name"))
        status = cursor.getString(cursor.getColumnIndex("status"))
        contact_id = cursor.getString(cursor.getColumnIndex("contact_id"))
        email = cursor.getString(cursor.getColumnIndex("email"))
        mobile_formatted = cursor.getString(cursor.getColumnIndex("mobile_formatted"))
        phone_formatted = cursor.getString(cursor.getColumnIndex("phone_formatted"))
        contact_number = cursor.getString(cursor.getColumnIndex("contact_number"))
    }

    /**
     * Leaves mobile_formatted and phone_formatted null, so for objects built here
     * emailPlaceHolderValue yields the email or "-", never a phone number.
     */
    constructor(contactDetails: ContactDetails) {
        contact_id = contactDetails.contact_id
        contact_name = contactDetails.contact_name
        status = contactDetails.status
        email = contactDetails.email
        contact_number = contactDetails.contactNumber
    }

    // First non-empty of email, mobile and phone; "-" when none is set
    val emailPlaceHolderValue: String
        get() {
            return if (StringUtils.isNotEmpty(email)) {
                email.toString()
            } else if (StringUtils.isNotEmpty(mobile_formatted)) {
                mobile_formatted.toString()
            } else if (StringUtils.isNotEmpty(phone_formatted)) {
                phone_formatted.toString()
            } else {
                "-"
            }
        }
}
