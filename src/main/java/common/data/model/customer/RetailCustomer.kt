/*
 * Models a retail customer that travels between the server (via Gson field names), a local
 * database row and outgoing create requests. The cursor constructor rebuilds a customer from a
 * stored row, and the two constructJsonString overloads serialize it into request bodies. The
 * richer overload also adds communication flags, Indian GST data and custom fields.
 * getCommunicationPreferenceFromContactPersons folds the server's per-person flags into one
 * customer-level preference. Fields without @SerializedName are filled by app code or by the
 * cursor constructor.
 */
package common.data.model.customer

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.InventoryRequestJson
import retail.model.LoyaltyDetails
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class RetailCustomer(
    @SerializedName("contact_id")
    var contact_id: String? = null,
    @SerializedName("contact_name")
    var contact_name: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("tax_treatment")
    var tax_treatment: String? = null,
    @SerializedName("is_taxable")
    var is_taxable: Boolean = false,
    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null,
    @SerializedName("pricebook_id")
    var pricebook_id: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("loyalty_details")
    var loyalty_details: LoyaltyDetails? = null,
    @SerializedName("contact_persons")
    var contact_persons: ArrayList<ContactPerson>? = null,
    @SerializedName("currency_id")
    var currency_id:String?=null,
    @SerializedName("is_walkin_customer")
    var is_walkin_customer: Boolean = false,
    @SerializedName("gst_no")
    var gst_no: String? = null,
    @SerializedName("customer_sub_type")
    var customer_sub_type: String? = null,
    var isGstRegistered: Boolean = false,
    var isLoyaltyEnabled: Boolean = false,
    var placeOfSupply: String? = null,
    var mobileCountryCode: String? = null,
    var communicationPreference: CommunicationPreference? = null,
    @SerializedName("custom_fields")
    var customFields: ArrayList<CustomField?>? = null
): Serializable {
    /** A contact the server reports with status "purged": deleted for good, so kept out of local lists. */
    fun isPurgedContact(): Boolean = status == "purged"

    /**
     * The cursor must already sit on a row, and every column named here must exist, or
     * getColumnIndexOrThrow throws. Integer flags count as true only when they equal 1. Status,
     * loyalty details, contact persons, GST and custom fields keep their defaults.
     */
    constructor(cursor: Cursor) : this() {
        contact_id = cursor.getString(cursor.getColumnIndexOrThrow("contact_id"))
        contact_name = cursor.getString(cursor.getColumnIndexOrThrow("contact_name"))
        email = cursor.getString(cursor.getColumnIndexOrThrow("email"))
        tax_treatment = cursor.getString(cursor.getColumnIndexOrThrow("tax_treatment"))
        is_taxable = cursor.getInt(cursor.getColumnIndexOrThrow("is_taxable")) == 1
        tax_exemption_code = cursor.getString(cursor.getColumnIndexOrThrow("tax_exemption_code"))
        pricebook_id = cursor.getString(cursor.getColumnIndexOrThrow("pricebook_id"))
        mobile = cursor.getString(cursor.getColumnIndexOrThrow("mobile"))
        isLoyaltyEnabled = (cursor.getInt(cursor.getColumnIndexOrThrow("loyalty_enabled")) == 1)
        currency_id = cursor.getString(cursor.getColumnIndexOrThrow("currency_id"))
        val isEmailEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_email_enabled")) == 1
        val isSmsEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_sms_enabled")) == 1
        val isWhatsappEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_whatsapp_enabled")) == 1
        // The constructor takes its arguments in the order WhatsApp, SMS, email, the same order
        // used in getCommunicationPreferenceFromContactPersons.
        communicationPreference = CommunicationPreference(isWhatsappEnabled, isSmsEnabled, isEmailEnabled)
    }

    /**
     * Builds a create request with one contact person. Tax fields are added only when tax is
     * configured and the version is India.
     */
    fun constructJsonString(version: Version,
                            isTaxConfigured: Boolean,
                            isSmsEnabledForInvoice: Boolean,
                            isWhatsappEnabledForInvoice: Boolean): String {
        val jsonObject = JSONObject()
        // org.json drops a key whose value is null, so a null name or email is simply left out of
        // the body.
        jsonObject.put("contact_name", contact_name)
        jsonObject.put("contact_type", "customer")
        jsonObject.put("customer_sub_type", customer_sub_type ?: "individual")
        val contactPersonJson = JSONObject()
        contactPersonJson.put("first_name", contact_name)

        // For example, mobile "9876543210" with code "91" gives "91-9876543210". A blank code
        // sends the number as is. A blank or whitespace-only mobile sends "" even when a code is
        // set.
        val mobileNumber = when {
            mobile.isNullOrBlank() -> ""
            mobileCountryCode.isNullOrBlank() -> mobile
            else -> "$mobileCountryCode-$mobile"
        }
        contactPersonJson.put("mobile", mobileNumber)
        contactPersonJson.put("email", email)

        // This is true whenever a non-blank mobile is present, whatever the name suggests.
        val isContactAlreadyCreated = !mobile.isNullOrBlank()

        // SMS and WhatsApp can only be enabled when a mobile number is present
        val communicationPreferenceJson = JSONObject()
        // Email is always enabled. The SMS and WhatsApp keys are written only when true and are
        // otherwise absent, not false.
        communicationPreferenceJson.put("is_email_enabled", true)
        if(isContactAlreadyCreated && isSmsEnabledForInvoice)
            communicationPreferenceJson.put("is_sms_enabled", true)
        if(isContactAlreadyCreated && isWhatsappEnabledForInvoice)
            communicationPreferenceJson.put("is_whatsapp_enabled", true)

        contactPersonJson.put("communication_preference", communicationPreferenceJson)
        val contactPersonsJson = JSONArray()
        contactPersonsJson.put(contactPersonJson)
        jsonObject.put("contact_persons", contactPersonsJson)


        if (isTaxConfigured){
            when(version){
                Version.india -> {
                    // A registered customer sends the business treatment and its GST number
                    // trimmed and uppercased (" ab12 " becomes "AB12"). Anyone else is sent as a
                    // consumer with no number.
                    if(isGstRegistered){
                        jsonObject.put("gst_treatment", "business_gst")
                        jsonObject.put("gst_no", gst_no?.trim()?.uppercase())
                    }else{
                        jsonObject.put("gst_treatment", "consumer")
                    }
                    // The place of supply goes under the key "place_of_contact", and it is left
                    // out when null.
                    jsonObject.put("place_of_contact", placeOfSupply)
                }
                else -> {
                    // do nothing
                }
            }
        }

        // Null entries are dropped and the rest are copied into a new ArrayList before conversion.
        // A null list adds no custom_fields key.
        customFields?.let {
            jsonObject.put("custom_fields", InventoryRequestJson.customFieldsToJson(ArrayList(it.filterNotNull())))
        }

        return jsonObject.toString()
    }

    /**
     * The create request sent through the plain create call: the customer's name, sub type and
     * contact person (mobile as "code-number", email), tagged with the organisation's country code
     * and email and the app version and language the request came from.
     */
    fun constructJsonString(orgCountryCode: String, orgEmail: String, appVersion: String, languageCode: String): String {
        // Unlike the other overload, this one sends no communication preference, tax or custom
        // fields.
        val jsonObject = JSONObject()
        jsonObject.put("contact_name", contact_name)
        jsonObject.put("contact_type", "customer")
        jsonObject.put("customer_sub_type", customer_sub_type ?: "individual")
        val contactPersonJson = JSONObject()
        contactPersonJson.put("first_name", contact_name)
        val mobileNumber = when {
            mobile.isNullOrBlank() -> ""
            mobileCountryCode.isNullOrBlank() -> mobile
            else -> "$mobileCountryCode-$mobile"
        }
        contactPersonJson.put("mobile", mobileNumber)
        contactPersonJson.put("email", email)
        jsonObject.put("contact_persons", JSONArray().put(contactPersonJson))
        jsonObject.put("country_code", orgCountryCode)
        jsonObject.put("org_email", orgEmail)
        jsonObject.put("app_version", appVersion)
        jsonObject.put("language_code", languageCode)
        return jsonObject.toString()
    }

    /**
     * Each flag is true if any contact person has it enabled. A null or empty list, or persons
     * without a preference, gives all false.
     */
    fun getCommunicationPreferenceFromContactPersons(): CommunicationPreference{
        return CommunicationPreference(contact_persons.orEmpty().any { it.communication_preference?.isWhatsappEnabled == true }, contact_persons.orEmpty().any { it.communication_preference?.isSmsEnabled == true }, contact_persons.orEmpty().any { it.communication_preference?.isEmailEnabled == true })
    }
}
