package com.zoho.invoice.modules.users.ui

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.email.User
import com.zoho.invoice.modules.users.model.Role
import org.json.JSONObject
import util.InvoiceFeatureAccess

/**
 * The invite / edit user screen: the user ([entityID], blank for a new invite) and the
 * organization's roles, saving or inviting, the status actions of the menu (delete, mark active /
 * inactive, invite again) and the user's e-invoice (eTIMS) push.
 */
class UsersPresenter : BasePresenter<UsersView>(), ApiResponseListener {

    var user: User? = null

    var entityID: String = ""

    var isEdit: Boolean = false

    private var roles: ArrayList<Role>? = null

    /** The e-invoice type picked for the user; sent with the push to eTIMS. */
    private var eInvoiceType: String? = null

    fun getRoles(): ArrayList<Role>? = roles

    /** Inviting by mobile number is behind its feature flag. */
    fun isMobileInviteSupported(): Boolean = InvoiceFeatureAccess.isFeatureEnabled("mobile_invite")

    /** Loads the user being edited (none for a new invite) with the roles to pick from. */
    fun loadUserDetails() {
        mView?.showProgressBar(true)
        if (entityID.isNotBlank()) {
            mAPIRequestController.sendGETRequest(REQUEST_USER, entityID, module = USERS_PATH)
        } else {
            mAPIRequestController.sendGETRequest(REQUEST_ROLES, module = ROLES_PATH)
        }
    }

    /** The toolbar menu: 0 save / send, 1 delete, 2 mark active, 3 mark inactive, 4 invite again, 5 push to eTIMS. */
    fun onMenuItemClick(itemId: Int) {
        when (itemId) {
            0 -> saveUser()
            1 -> send { mAPIRequestController.sendDELETERequest(REQUEST_DELETE, entityID, module = USERS_PATH) }
            2 -> send { mAPIRequestController.sendPOSTRequest(REQUEST_STATUS, entityID, urlPath = "active", module = USERS_PATH) }
            3 -> send { mAPIRequestController.sendPOSTRequest(REQUEST_STATUS, entityID, urlPath = "inactive", module = USERS_PATH) }
            4 -> send { mAPIRequestController.sendPOSTRequest(REQUEST_STATUS, entityID, urlPath = "invite", module = USERS_PATH) }
            5 -> pushUserToEtims()
        }
    }

    private fun saveUser() {
        val user = user ?: return
        val json = hashMapOf("json" to user.constructJSONString(mAPIRequestController.mContext))
        mView?.showProgressBar(true)
        if (isEdit) {
            mAPIRequestController.sendPUTRequest(REQUEST_SAVE, entityID, module = USERS_PATH, dataHash = json)
        } else {
            mAPIRequestController.sendPOSTRequest(REQUEST_SAVE, module = USERS_PATH, dataHash = json)
        }
    }

    /** Runs [request] for the saved user only, with the progress shown. */
    private inline fun send(request: () -> Unit) {
        if (entityID.isBlank()) return
        mView?.showProgressBar(true)
        request()
    }

    /** The e-invoice type picked in the spinner sheet ("value"). */
    fun updateEInvoiceType(result: Bundle) {
        eInvoiceType = result.getString("value") ?: return
    }

    fun pushUserToEtims() {
        val json = JSONObject()
        eInvoiceType?.let { json.put("einvoice_type", it) }
        send {
            mAPIRequestController.sendPOSTRequest(
                REQUEST_EINVOICE, entityID, urlPath = "einvoice/push", module = USERS_PATH,
                dataHash = hashMapOf("json" to json.toString()),
            )
        }
    }

    fun refreshEInvoiceStatus() {
        send {
            mAPIRequestController.sendPOSTRequest(REQUEST_EINVOICE, entityID, urlPath = "einvoice/refresh", module = USERS_PATH)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = (response as? ResponseHolder)?.getJsonString() ?: "{}"
        when (requestCode) {
            REQUEST_USER -> {
                val userJson = JSONObject(json).optJSONObject("user")?.toString() ?: "{}"
                user = BaseAppDelegate.gson.fromJson(userJson, User::class.java)
                mAPIRequestController.sendGETRequest(REQUEST_ROLES, module = ROLES_PATH)
            }
            REQUEST_ROLES -> {
                val rolesJson = JSONObject(json).optJSONArray("roles")?.toString() ?: "[]"
                roles = BaseAppDelegate.gson.fromJson(rolesJson, object : TypeToken<ArrayList<Role>>() {}.type)
                if (user == null) user = User()
                mView?.showProgressBar(false)
                mView?.onDataLoaded()
            }
            REQUEST_COUNTRIES -> {
                @Suppress("UNCHECKED_CAST")
                mView?.onCountriesLoaded(mDataBaseAccessor.getObjectArrayFromDB("countries") as? ArrayList<Country>)
            }
            REQUEST_EINVOICE -> {
                mView?.showSuccessMessage(JSONObject(json).optString("message"))
                loadUserDetails()
            }
            else -> {
                mView?.showProgressBar(false)
                mView?.showSuccessMessage(JSONObject(json).optString("message"))
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    companion object {
        /** The numbers the user can be reached at: the account's contact mobile, then the user's own; blanks and repeats left out. */
        @JvmStatic
        fun getMobileNumberList(user: User): List<String> =
            listOfNotNull(user.iamContactMobile, user.mobile).filter { it.isNotBlank() }.distinct()

        private const val USERS_PATH = "users"
        private const val ROLES_PATH = "roles"
        private const val REQUEST_COUNTRIES = 387
        private const val REQUEST_USER = 681
        private const val REQUEST_ROLES = 682
        private const val REQUEST_SAVE = 683
        private const val REQUEST_DELETE = 684
        private const val REQUEST_STATUS = 685
        private const val REQUEST_EINVOICE = 686
    }
}
