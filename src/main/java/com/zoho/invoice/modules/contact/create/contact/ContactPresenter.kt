package com.zoho.invoice.modules.contact.create.contact

import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.modules.common.metafields.MetaFieldValuesProcessor
import android.content.SharedPreferences
import android.os.Bundle
import app.constants.AppConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.list.BaseContactsList
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.util.AppUtils
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Holds the contact being created or edited for [ContactCreateFragment]: loads an existing contact,
 * keeps the values typed into the primary fields, looks for contacts that already carry a typed
 * name, email or mobile, and saves the contact. Every answer comes back through the controller's
 * callback, told apart by the request code.
 */
class ContactPresenter(controller: ZIApiController, sharedPreference: SharedPreferences, bundle: Bundle?) :
    BasePresenter<ContactCreateView>(), ApiResponseListener {

    /** "customers" or "vendors": the kind of contact the screen creates. */
    var entityType = bundle?.getString("entity") ?: "customers"

    /**
     * The numbering of this kind of contact (auto-generate, prefix, next number), as the settings
     * sync stored it for [entityType]; null until the fragment read it.
     */
    var contactSettings: TransactionSettings? = null

    /** The contact held by the form; a new, empty one when the screen creates a contact. */
    var contactDetails: ContactDetails? =
        bundle?.getSerializable(AppConstants.contactDetailsKey) as? ContactDetails ?: ContactDetails()

    /** Id of the contact edited; empty when a new contact is created. */
    var contactId = bundle?.getString("entity_id") ?: ""

    /** Turns the meta fields' current values into the values their rules read. */
    val metaFieldProcessor = MetaFieldValuesProcessor()

    /** The country code put in front of a mobile number typed without one. */
    var defaultCountryCode: String? = null

    /** The organization's tax treatments offered for the contact; null until known. */
    private var taxTreatments: ArrayList<TaxTreatments>? = null

    /** The GST registration types (tax factors) offered for the contact; null until known. */
    var taxFactors: ArrayList<TaxRegimeTaxFactor>? = null

    /** Values typed into the primary fields, by field name ("display_name", "email", "mobile", ...). */
    val fieldValues = HashMap<String, String>()

    /** Set once the user edits the form; leaving the screen then asks for confirmation. */
    var isFormChanged = false

    /** The contacts the last duplicate check found with the same name, email or phone; null before any check. */
    var list: ArrayList<BaseContactsList>? = null

    /**
     * A looked-up contact whose address stands in the address placeholder until the user keeps
     * it; null once the address is entered by hand.
     */
    var pendingContact: ContactDetails? = null

    /** The vendor's W-9 form picked for upload; null until one is attached. */
    var w9DocDetails: com.zoho.finance.model.AttachmentDetails? = null

    init {
        this.mAPIRequestController = controller
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
    }

    val isEditing: Boolean get() = contactId.isNotEmpty()

    fun isCustomer(): Boolean = entityType == "customers"

    /** A vendor supplies the organization, so its supplier (MSME) registration applies. */
    val isSupplyEnabled: Boolean get() = entityType == "vendors"

    fun getVersion(): Version = AppUtils.getVersion(mSharedPreference)

    fun getTaxTreatments(): ArrayList<TaxTreatments>? = taxTreatments

    /** Tax is computed by the tax automation service when the organization has turned it on. */
    fun isTaxAutomationSupported(): Boolean = mSharedPreference.getBoolean("is_tax_automation_enabled", false)

    /** Keeps a typed value; the name and email also go straight into the contact. */
    fun updateContactField(field: String, value: String) {
        fieldValues[field] = value
        when (field) {
            "display_name" -> contactDetails?.contact_name = value
            "email" -> contactDetails?.email = value
        }
    }

    /** Primary fields edited since the form was loaded, by field name. */
    val changedFields = HashSet<String>()

    /**
     * Keeps a field's new value; the first change of a field (one not yet in [changedFields])
     * marks the form as changed.
     */
    fun onFieldValueChanged(field: String, value: String) {
        updateContactField(field, value)
        if (changedFields.add(field)) isFormChanged = true
    }

    /** Keeps a phone number with its country code, as the phone layout formats it. */
    fun setFormattedPhone(field: String, value: String) {
        fieldValues[field] = value
    }

    /** Fetches the contact edited (request 441); the answer fills the form. */
    fun loadContact() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendRequest(441, contactId, "&formatneeded=true", module = APIUtil.getModulePath(entityType))
    }

    /**
     * Looks for contacts already holding the value typed into [field] (request 315, the field
     * as the tag); the matches are offered to the user. Blank values are not looked up.
     */
    fun checkDuplicates(field: String) {
        val value = fieldValues[field]?.trim()
        if (value.isNullOrEmpty()) return
        val param = when (field) {
            "display_name" -> "contact_name"
            "email" -> "email"
            else -> "phone"
        }
        val query = "&$param=" + URLEncoder.encode(value, "UTF-8") + "&contact_type=" + if (isCustomer()) "customer" else "vendor"
        mAPIRequestController.sendRequest(315, "", query, field, module = "contacts", dataHash = hashMapOf("field" to field))
    }

    /** Sends the contact: a new one is posted, an edited one is put under its id (request 316). */
    fun saveContact() {
        val json = Gson().toJson(contactDetails)
        val dataHash = hashMapOf("json" to json)
        mView?.showProgressBar(true)
        if (isEditing) {
            mAPIRequestController.sendPUTRequest(316, contactId, module = "contacts", dataHash = dataHash)
        } else {
            mAPIRequestController.sendPOSTRequest(316, module = "contacts", dataHash = dataHash)
        }
    }

    override fun notifySuccessResponse(command: Int?, `object`: Any?) {
        val responseHolder = `object` as ResponseHolder
        when (command) {
            441 -> {
                contactDetails = Gson().fromJson(responseHolder.getJsonString(), ContactDetailsObj::class.java).contact
                mView?.showProgressBar(false)
                mView?.onContactFetched(contactDetails)
            }
            315 -> {
                val json = JSONObject(responseHolder.getJsonString())
                val type = object : TypeToken<ArrayList<BaseContactsList>>() {}.type
                val matches: ArrayList<BaseContactsList> =
                    Gson().fromJson(json.optJSONArray("contacts")?.toString() ?: "[]", type)
                // The contact edited is not its own duplicate.
                matches.removeAll { it.contact_id == contactId }
                list = matches
                if (matches.isNotEmpty()) {
                    mView?.showDuplicateContacts(responseHolder.getDataHash()?.get("field")?.toString().orEmpty(), matches)
                }
            }
            316 -> {
                TrackingUtils.trackEvent(if (isEditing) "update_contact" else "create_contact", if (isCustomer()) "customer" else "vendor")
                val saved = Gson().fromJson(responseHolder.getJsonString(), ContactDetailsObj::class.java).contact
                mView?.showProgressBar(false)
                mView?.onContactCreated(saved)
            }
        }
    }

    override fun notifyErrorResponse(command: Int?, `object`: Any?, requestTag: String) {
        val responseHolder = `object` as ResponseHolder
        // A failed duplicate lookup is silent; the user can still save.
        if (command == 315) return
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }
}
