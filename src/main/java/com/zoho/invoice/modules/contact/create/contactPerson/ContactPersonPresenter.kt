/*
 * Backs the contact-person form: it holds the form's state in public fields, receives API
 * callbacks as an ApiResponseListener, and passes the results to the attached view (mView). A
 * success for request code 103 is tracked and parsed into a contact person, and a success for code
 * 387 fills the country list. The SMS checks combine shared-preference flags with the entity type
 * and new-contact state. The caller must set origin before a 103 success arrives.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.CountryListObject
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.contact.ContactPersonObject
import com.zoho.invoice.util.AppUtils

class ContactPersonPresenter : BasePresenter<ContactPersonFormView>(), ApiResponseListener {

	var contactPerson: ContactPerson? = null
	var isPrimaryContact: Boolean = false
	var contactPersonId: String? = null
	/**
	 * lateinit and read only in the 103 success branch, so that response throws
	 * UninitializedPropertyAccessException if origin was never assigned.
	 */
	lateinit var origin: String
	var isNewContact = false
	var isEditMode: Boolean = false
	var entityType: String? = null
	var countries: ArrayList<Country>? = null

	override fun notifyErrorResponse(requestCode: Int?, data: Any?, requestTag: String) {
		// The cast assumes the data is a ResponseHolder; any other type throws ClassCastException
		// before the progress bar is hidden.
		val responseHolder = data as ResponseHolder
		mView?.showProgressBar(false)
		mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
		//Hide Progress bar fragment
		//Handle corresponding network error
	}

	override fun notifySuccessResponse(requestCode: Int?, data: Any?) {
		val constraints = data as ResponseHolder

		when (requestCode) {

			// Records a tracking event tagged with origin, then parses the JSON into
			// ContactPersonObject and hands its contact_person to the view.
			103 -> {
				val hashMap = HashMap<String, String>(1)
				hashMap["origin"] = origin
				TrackingUtils.trackEventWithProperties("create_contact_person", "contacts", hashMap)
				val contactPersonObject = mAPIRequestController.getResultObjfromJson(constraints.jsonString, ContactPersonObject::class.java)
				mView?.onContactPersonLoaded(contactPersonObject.contact_person)
			}

			387 -> {
				// Any request code other than 103 or 387 is ignored without touching the view.
				val countryListObject = BaseAppDelegate.gson.fromJson(constraints.jsonString, CountryListObject::class.java)
				countries = countryListObject.results
				mView?.showProgressBar(false)
				mView?.onSaveFinished()
			}
		}
	}

	fun shouldShowSmsOption(): Boolean {
		// True only if at least one of the three SMS flags is set and either entityType is set to
		// something outside the three purchase-side types, or entityType is null on a new contact;
		// for example, "bills" gives false whatever the flags, and a null entityType with
		// isNewContact false also gives false.
		return (mSharedPreference.getBoolean("is_sms_free_credits_availed", false) ||
				mSharedPreference.getBoolean("is_purchased_credits_once", false) ||
				mSharedPreference.getBoolean("is_sms_integration_enabled", false)) &&
				((entityType != null && entityType !in listOf("purchase_order", "bills", "vendor_credits")) || (entityType == null && isNewContact))
	}

	fun isSmsAvailable(): Boolean {
		return AppUtils.isSmsEnabled(mSharedPreference) && AppUtils.isSmsConfigured(mSharedPreference)
	}
}
