/*
 * Turns network results for the default tax preference screen into calls on the attached fragment.
 * Success and error both hide the progress bar first. A success with code 390 counts as the load
 * or as the save only by whether defaultTaxPreference is still null.
 */
package app.navigation

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.settings.tax.DefaultTaxPreference
import org.json.JSONObject

/**
 * Loads and saves the default tax preference, both on request 390: the first response loads it,
 * any later one answers the save (only sent once it is loaded).
 */
class DefaultTaxPreferencePresenter : BasePresenter<DefaultTaxPreferenceFragment>(), ApiResponseListener {

    /**
     * Null until the first 390 success; after that it is never null again, because a response
     * without the preference object still yields an empty DefaultTaxPreference.
     */
    var defaultTaxPreference: DefaultTaxPreference? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        if (requestCode != 390) return
        mView?.showProgressBar(false)
        if (defaultTaxPreference != null) {
            mView?.onPreferenceSaved(responseHolder.message)
            return
        }
        // A missing "default_tax_preference" key gives null, which falls back to a new empty
        // preference so showPreference still has something to render.
        val json = JSONObject(responseHolder.jsonString).optJSONObject("default_tax_preference")
        defaultTaxPreference = json?.let { BaseAppDelegate.gson.fromJson(it.toString(), DefaultTaxPreference::class.java) }
            ?: DefaultTaxPreference()
        mView?.showPreference()
    }

    /**
     * Every request code ends up here, not only 390.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
