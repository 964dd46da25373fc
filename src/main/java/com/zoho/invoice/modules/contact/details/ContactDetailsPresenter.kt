/*
 * Holds the state of one contact details screen and talks to the server for it. It registers
 * itself as the network listener, so each reply comes back to notifySuccessResponse or
 * notifyErrorResponse under its request number. The entity (customers by default) and the contact
 * id come from the arguments, and getIntentValues may replace them; the entity also picks the
 * module path of most requests. Actions such as loading, approving or running a custom button send
 * a request and turn on the view's progress, and the matching reply updates the view. Address
 * verification chains two requests: the result of 689 sets the current address's status, which is
 * then saved with 692.
 */
package com.zoho.invoice.modules.contact.details

import com.zoho.invoice.util.APIUtil
import android.content.SharedPreferences
import android.os.Bundle
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import app.constants.AppConstants
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.metafields.MetaFieldsHandler
import com.zoho.invoice.util.AppUtils
import addressverification.AddressValidationState

class ContactDetailsPresenter(controller: ZIApiController, sharedPreference: SharedPreferences, bundle: Bundle?) : BasePresenter<ContactDetailsView>(), ApiResponseListener {

    var entity = "customers"
    /**
     * The handler's callback only redraws the details, through updateFormListener.
     */
    val metaFields = MetaFieldsHandler { updateFormListener() }
    /**
     * A missing value, or a value of another type, leaves this null until request 441 answers.
     */
    var contactDetails = bundle?.getSerializable(AppConstants.contactDetailsKey) as? ContactDetails?
    val version = AppUtils.getVersion(sharedPreference)

    /** Id of the contact shown; the "entity_id" argument, replaced by getIntentValues. */
    var contactId = bundle?.getString("entity_id") ?: ""

    /** Set when the list behind the details must reload once this screen closes. */
    var isRefreshRequired = false

    /** Index in contactDetails.documents of the document being downloaded. */
    var selectedDocumentPosition = 0

    /** The organization's custom buttons for this contact's details menu; null until loaded. */
    var customButtons: ArrayList<CustomButton>? = null

    /** What the document download is for: "download", or "preview" to open it once fetched. */
    var variant = "download"

    /**
     * Sets the controller before registering this presenter as its callback, since the
     * registration is made on that controller.
     */
    init {
        entity = bundle?.getString("entity") ?: "customers"
        this.mAPIRequestController = controller
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
    }

    /** The meta fields changed: the details are shown again with them. */
    private fun updateFormListener() {
        mView?.onDataCleared()
    }

    /** Takes a new contact from arguments; the details held so far are kept when it has none. */
    fun getIntentValues(bundle: Bundle) {
        entity = bundle.getString("entity") ?: entity
        contactId = bundle.getString("entity_id") ?: contactId
        // For example, arguments with only "entity_id" change contactId but keep the old entity
        // and details, so the previous contact's details stay until they are reloaded.
        contactDetails = bundle.getSerializable(AppConstants.contactDetailsKey) as? ContactDetails ?: contactDetails
    }

    /** Fetches the contact (request 441); the answer replaces contactDetails. */
    fun loadContactDetails() {
        mView?.setLoading(true)
        // The reply is handled under 441 in notifySuccessResponse, which turns loading off; an
        // error reply turns it off in the default branch of notifyErrorResponse.
        mAPIRequestController.sendRequest(441, contactId, "&formatneeded=true", module = APIUtil.getModulePath(entity))
    }

    /** Reads the custom buttons of the contact module's details page from the database. */
    @Suppress("UNCHECKED_CAST")
    fun loadCustomButtons() {
        // The cast is unchecked: the rows are taken as CustomButton objects, and a null result
        // leaves customButtons null.
        customButtons = mDataBaseAccessor.getObjectArrayFromDB(
            "customButtons", null, null, null, null, null,
            hashMapOf("entity" to entity, "page_view" to "details_page")
        ) as ArrayList<CustomButton>?
    }

    /** Approves the submitted contact (request 407); isFurtherApproval sends it on to the next approver. */
    fun approve(isFurtherApproval: Boolean) {
        val path = if (isFurtherApproval) "submit" else "approve"
        mAPIRequestController.sendRequest(407, contactId, "", null, null, path, null, APIUtil.getModulePath(entity))
        mView?.showProgressBar(true, true)
    }

    /** Runs a custom button on this contact (request 509, the ids under form_data). */
    fun executeCustomButton(customButton: CustomButton) {
        // A button with no id list gets a new one stored back on it. The contact id is added only
        // once, so running the same button again does not repeat it, and ids already on the list
        // are sent as well.
        val ids = customButton.entityIDs ?: ArrayList<String>().also { customButton.entityIDs = it }
        if (!ids.contains(contactId)) ids.add(contactId)
        val execMap = HashMap<String, Any?>()
        execMap["form_data"] = hashMapOf("entity_ids" to ids)
        mAPIRequestController.sendRequest(509, customButton.custombuttonId ?: "", null, null, null, null, execMap)
        mView?.showProgressBar(true, true)
    }

    /**
     * Every failure ends in handleNetworkError with the reply's code and message; the branches
     * before it only decide what else changes.
     */
    override fun notifyErrorResponse(command: Int?, `object`: Any?, requestTag: String) {
        val responseHolder = `object` as ResponseHolder
        when (command) {
            // A failed verification counts as a negative result: the current address is marked
            // failed locally, and the status is still saved with request 692, as on success.
            689 -> {
                val address = getCurrentAddress()
                address?.addressVerificationStatus = "verification-failed"
                updateAddressVerificationStatus("verification-failed")
                mView?.onCommentsSaved()
            }
            // A failed status save still closes the verification flow through onCancel, the same
            // as a successful one.
            692 -> mView?.onCancel()
            else -> mView?.setLoading(false)
        }
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }

    /**
     * Commands with no branch below are ignored, and the view's progress is left as it was.
     */
    override fun notifySuccessResponse(command: Int?, `object`: Any?) {
        val responseHolder = `object` as ResponseHolder
        when (command) {
            79 -> {
                TrackingUtils.trackEvent("delete_form_w9_attachment", "vendor")
                mView?.showInfoMessage(responseHolder.getMessage())
                mView?.setLoading(false)
            }
            78 -> {
                TrackingUtils.trackEvent("download_form_w9_attachment", "vendor")
                mView?.showPrimaryContact(
                    responseHolder.getDataHash()?.get("filePath") as String,
                    responseHolder.getDataHash()?.get("fileUri") as String
                )
                mView?.setLoading(false)
            }
            77 -> {
                TrackingUtils.trackEvent("request_form_w9_via_email", "vendor")
                mView?.setLoading(false)
                mView?.showToast(responseHolder.getMessage())
            }
            441 -> {
                val responseString = responseHolder.getJsonString()
                // The reply's JSON is parsed into ContactDetailsObj, and its contact replaces
                // contactDetails; onDataCleared then redraws the screen from the new details.
                contactDetails = f4_2.b(entity, ContactDetailsObj::class.java, c_2.a(responseString, "json"), ContactDetailsObj::class.java).fromJson(responseString, ContactDetailsObj::class.java).contact
                mView?.setLoading(false)
                mView?.onDataCleared()
            }
            129 -> {
                TrackingUtils.trackEvent("delete_contact_person", if (entity == "customers") "customer" else "vendor")
                // The message shown is the contact_person_id value from the reply's data, or null
                // when that key is absent.
                val msg = responseHolder.getDataHash()?.get("contact_person_id")?.toString()
                mView?.showNotification(msg)
                mView?.setLoading(false)
            }
            128 -> {
                val msg = responseHolder.getDataHash()?.get("contact_person_id")?.toString()
                mView?.showError(msg)
                mView?.setLoading(false)
            }
            460 -> {
                TrackingUtils.trackEvent("delete_bank_account", "vendor")
                val msg = responseHolder.getDataHash()?.get("account_id")?.toString()
                mView?.showSuccessMessage(msg)
                mView?.setLoading(false)
            }
            689 -> {
                val jsonResponse = responseHolder.getJsonString()
                val result = BaseAppDelegate.gson.fromJson(jsonResponse, AddressValidationState::class.java)
                val addressValidity = result.data

                // Only an explicit true counts as verified; a missing data object, or a null or
                // false isVerified, gives "verification-failed".
                val status = if (addressValidity?.isVerified == true) "verified" else "verification-failed"

                getCurrentAddress()?.addressVerificationStatus = status
                updateAddressVerificationStatus(status)
                mView?.onCommentsSaved()
            }
            692 -> mView?.onCancel()
            // Hides the progress bar that executeCustomButton showed; an error reply goes to the
            // default branch of notifyErrorResponse instead.
            509 -> {
                mView?.showProgressBar(false, true)
                mView?.showInfoMessage(responseHolder.getMessage())
            }
            // The contact's new status (active / inactive): the details are fetched again.
            442 -> mView?.showSuccessMessage(responseHolder.getMessage())
        }
    }

    fun getCurrentAddress(): Address? {
        // With no contact loaded this returns null, and the callers' safe calls then skip setting
        // the status on the address.
        return if (isShippingAddressMode()) {
            contactDetails?.shipping_address
        } else {
            contactDetails?.billing_address
        }
    }

    fun isCustomerOrBoth(): Boolean {
        // For example, a vendor whose contact_type is "both" returns true, while a vendor of any
        // other type returns false.
        return entity == "customers" || contactDetails?.contact_type == "both"
    }

    fun isShippingAddressMode(): Boolean {
        // Shipping mode needs both the "shipping" preference and entity "customers"; vendors
        // always use the billing address.
        return AppUtils.getPreferredAddressType(mSharedPreference) == "shipping" && entity == "customers"
    }

    fun updateAddressVerificationStatus(status: String) {
        // For example, status "verified" gives the query "&address_verification_status=verified".
        // The request goes to the contact_id and the current address's address_id, and each is
        // empty when missing.
        val queryMap = "&address_verification_status=$status"

        mAPIRequestController.sendRequest(
            692, contactDetails?.contact_id ?: "",
            queryMap, null, null, null, HashMap<String, Any>(),
            getCurrentAddress()?.address_id ?: ""
        )
    }
}
