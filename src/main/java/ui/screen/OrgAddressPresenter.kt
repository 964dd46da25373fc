package ui.screen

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
 * Saves the organization's address (request 527) and deletes its logo (request 130) for
 * [OrgAddressFragment]; each answer is told apart by its code.
 */
class OrgAddressPresenter(
    controller: ZIApiController,
    sharedPreference: SharedPreferences,
    dataBaseAccessor: DatabaseAccessor,
) : BasePresenter<ScreenCallback>(), ApiResponseListener {

    /** The organization whose address the sheet fills in. */
    val orgDetails = OrgDetails()

    /** Id of the organization saved; read just before each save. */
    var companyID: String? = null

    init {
        mAPIRequestController = controller
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
        mDataBaseAccessor = dataBaseAccessor
    }

    /** Whether the organization already has a logo, as the organization meta stored it. */
    fun isLogoUploaded(): Boolean = mSharedPreference.getBoolean("is_org_logo_uploaded", false)

    /** The save request's body: the address entered, under "address". */
    fun constructOrgAddressJsonString(): String =
        JSONObject().put("address", JSONObject(Gson().toJson(orgDetails.address))).toString()

    override fun notifySuccessResponse(command: Int?, `object`: Any?) {
        when (command) {
            527 -> {
                // The address is stored as the organization meta keeps it, then the sheet closes.
                val address = orgDetails.address
                mSharedPreference.edit()
                    .putString("org_street_address_1", address?.streetOne)
                    .putString("org_street_address_2", address?.streetTwo)
                    .putString("org_city", address?.city)
                    .putString("org_zip_code", address?.zip)
                    .apply()
                mView?.showProgressBar(false)
                mView?.onBack()
            }
            130 -> {
                mSharedPreference.edit().putBoolean("is_org_logo_uploaded", false).apply()
                mView?.showProgressBar(false)
                mView?.setVisible(false)
            }
        }
    }

    override fun notifyErrorResponse(command: Int?, `object`: Any?, requestTag: String) {
        val responseHolder = `object` as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }
}
