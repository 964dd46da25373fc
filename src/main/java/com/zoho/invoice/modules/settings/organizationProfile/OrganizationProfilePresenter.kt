package com.zoho.invoice.modules.settings.organizationProfile

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.OrgDetails
import database.DatabaseAccessor
import org.json.JSONObject

/**
 * Loads and saves the current organization's profile for [OrganizationProfileFragment]. Requests:
 * 131 fetches the profile, 132 saves it, 130 deletes the logo and 386 fetches a country's states;
 * each answer is told apart by its code.
 */
class OrganizationProfilePresenter(
    controller: ZIApiController,
    sharedPreference: SharedPreferences,
    dataBaseAccessor: DatabaseAccessor,
    /** Id of the organization shown. */
    val organizationId: String,
) : BasePresenter<OrganizationProfileView>(), ApiResponseListener {

    /** The profile shown; null until loaded. */
    var orgDetails: OrgDetails? = null

    /** States of the address's country, as the database or the server gave them. */
    var states: ArrayList<*>? = null

    /** The business types the profile's business-type picker offers (meta/businesstypes); null until loaded. */
    var businessType: com.zoho.invoice.model.organization.BusinessType? = null

    init {
        this.mAPIRequestController = controller
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
        mDataBaseAccessor = dataBaseAccessor
    }

    fun loadProfile() {
        mView?.showProgressBar(true, true)
        mAPIRequestController.sendRequest(131, organizationId, module = "organizations")
    }

    fun saveProfile() {
        val details = orgDetails ?: return
        mView?.showProgressBar(true, true)
        mAPIRequestController.sendPUTRequest(132, organizationId, module = "organizations",
            dataHash = hashMapOf("json" to Gson().toJson(details)))
    }

    override fun notifySuccessResponse(command: Int?, `object`: Any?) {
        val responseHolder = `object` as ResponseHolder
        when (command) {
            131, 132 -> {
                val json = JSONObject(responseHolder.getJsonString())
                orgDetails = Gson().fromJson(json.optJSONObject("organization")?.toString() ?: "{}", OrgDetails::class.java)
                mView?.showProgressBar(false, false)
                mView?.onProfileLoaded()
            }
            130 -> {
                mView?.showProgressBar(false, false)
                mView?.onProfileLoaded()
            }
            386 -> {
                val json = JSONObject(responseHolder.getJsonString())
                states = Gson().fromJson(json.optJSONArray("states")?.toString() ?: "[]", ArrayList::class.java)
                mView?.showProgressBar(false, false)
                mView?.onStatesLoaded(orgDetails?.countryCode)
            }
        }
    }

    override fun notifyErrorResponse(command: Int?, `object`: Any?, requestTag: String) {
        val responseHolder = `object` as ResponseHolder
        mView?.showProgressBar(false, false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }
}
