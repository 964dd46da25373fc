package app.menu.actions

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import org.json.JSONObject

/**
 * Loads and saves the CIS settings, or the construction tax (CWT) settings when isConstructionTax.
 * Both the load and the save use request 525: the first response loads the settings, and any later
 * one answers the save (only sent once the settings are loaded).
 */
class CisTaxPresenter : BasePresenter<CisTaxView>(), ApiResponseListener {

    var isConstructionTax = false

    var cisTaxSettings: CisTaxSettings? = null

    /** UTR and NINO are CIS-only, so their rows stay hidden for construction tax. */
    val hideOptionalFields: Boolean
        get() = isConstructionTax

    val settingsPath: String
        get() = if (isConstructionTax) "constructiontax" else "cis"

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        if (requestCode != 525) return
        mView?.showProgressBar(false)
        if (cisTaxSettings != null) {
            mView?.onSettingsSaved(responseHolder.message)
            return
        }
        val settingsJson = JSONObject(responseHolder.jsonString).optJSONObject(if (isConstructionTax) "construction_tax_settings" else "cis_settings")
        cisTaxSettings = settingsJson?.let { BaseAppDelegate.gson.fromJson(it.toString(), CisTaxSettings::class.java) } ?: CisTaxSettings()
        mView?.showSettings()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
