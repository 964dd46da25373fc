/*
 * Holds one user's account data, filled either by Gson from API JSON (the SerializedName
 * alternates let one field accept two keys) or by the Cursor constructor from a local database
 * row. The three construct methods turn a chosen subset of these fields back into JSON strings for
 * requests. The cursor path fills only some fields, so JSON built from a cursor-loaded user
 * carries no additional details.
 */
package com.zoho.invoice.model.email

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.model.transaction.EInvoiceDetails
import app.einvoice.EInvoiceHelper
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class User : BaseJsonModel, Serializable {

    @SerializedName("is_email_verified")
    var is_email_verified: Boolean = false

    /**
     * Gson fills this from "email_id", or from "organization_contact_id" when that key appears
     * instead; none of the JSON builders below read it.
     */
    @SerializedName(value = "email_id", alternate = arrayOf("organization_contact_id"))
    var email_id: String? = null

    @SerializedName("iam_contact_email")
    var iamContactEmail: String? = null

    @SerializedName("iam_contact_mobile")
    var iamContactMobile: String? = null

    @SerializedName("user_id")
    var userID: String? = null

    @SerializedName("role_id")
    var roleID: String? = null

    /**
     * Accepts either "contact_name" or "name" on input; the builders write it back as "name" or
     * "contact_name" depending on the request.
     */
    @SerializedName(value = "contact_name", alternate = arrayOf("name"))
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("user_role")
    var userRole: String? = null

    @SerializedName("user_role_formatted")
    var userRoleFormatted: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("zuid")
    var zuID: String? = null

    @SerializedName("is_super_admin")
    var isSuperAdmin: Boolean = false

    @SerializedName("is_primary")
    var is_primary: Boolean = false

    @SerializedName("invitation_type")
    var invitationType: String? = null

    @SerializedName("invitation_status")
    var invitationStatus: String? = null

    @SerializedName("additional_details")
    var additional_details: UserAdditionalDetails? = null

    @SerializedName("status_formatted")
    var statusFormatted: String? = null

    constructor() : super()

    @SuppressLint("Range")
    constructor(cursor: Cursor) : super() {
        userID = cursor.getString(cursor.getColumnIndex("user_id"))
        roleID = cursor.getString(cursor.getColumnIndex("role_id"))
        name = cursor.getString(cursor.getColumnIndex("name"))
        email = cursor.getString(cursor.getColumnIndex("email"))
        mobile = cursor.getString(cursor.getColumnIndex("mobile"))
        userRole = cursor.getString(cursor.getColumnIndex("user_role"))
        userRoleFormatted = cursor.getString(cursor.getColumnIndex("user_role_formatted"))
        status = cursor.getString(cursor.getColumnIndex("status"))
        statusFormatted = cursor.getString(cursor.getColumnIndex("status_formatted"))
        zuID = cursor.getString(cursor.getColumnIndex("zuid"))
        // The flag is stored as an integer, and only 1 maps to true; 0 or any other value gives
        // false.
        isSuperAdmin = cursor.getInt(cursor.getColumnIndex("is_super_admin")) == 1
    }

    @Throws(JSONException::class)
    fun constructAdditionalDetailsJSONString(): String {
        // With org.json, putting a null value drops the key, so a null additional_details gives
        // "{}".
        return JSONObject().apply {
            put("address", additional_details?.address)
            put("remarks", additional_details?.remarks)
        }.toString()
    }

    @Throws(JSONException::class)
    fun constructJSONString(context : Context): String {
        // name, email and role_id are always put, but any that is null is left out of the output.
        return JSONObject().apply {
            put("name", name)
            put("email", email)
            put("role_id", roleID)

            // The user ID goes out under the key "people_id", and only when it is not blank, so ""
            // or "  " is omitted.
            if(!userID.isNullOrBlank()) {
                put("people_id", userID)
            }
            if(!mobile.isNullOrBlank()) {
                put("mobile", mobile)
            }

            if(EInvoiceHelper.isEtimsEnabled(context) && additional_details != null) {
                // The nested details go in as a JSON text string, not as a nested object, and only
                // when eTIMS is enabled for this context.
                put("additional_details", constructAdditionalDetailsJSONString())
            }
        }.toString()
    }

    @Throws(JSONException::class)
    fun constructPrimaryEmailJSONString() : String {
        return JSONObject().apply {
            put("contact_name", name)
            put("email", email)
        }.toString()
    }

    @SerializedName("einvoice_details")
    var einvoice_details: EInvoiceDetails? = null

}
