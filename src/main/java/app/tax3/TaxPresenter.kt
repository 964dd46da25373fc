/*
 * Loads and saves tax data for a tax screen and passes the results to the attached view. fetchTax
 * sends a GET request tagged 201, and notifySuccessResponse sorts each response by its code. The
 * 201 branch parses the JSON and fills the cached tax, emirates, authorities, factors and account
 * lists, then asks the view to redraw. Codes 23, 420 and 387 report a save, a delete or a country
 * list. Errors hide the progress bar and pass on the error code and message. The region checks
 * combine the set version with preference flags and decide which emirates list is kept.
 */
package app.tax3

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.CountryListObject
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.util.AppUtils
import responses.TaxListResponse
import responses.TaxResponse

class TaxPresenter : BasePresenter<TaxView>(),
    ApiResponseListener {
    var tax: Tax? = null
    var editMode = false
    var taxId: String = ""
    /**
     * True only while editMode is on and no tax is loaded, so a 201 response that carries a tax
     * turns it false.
     */
    val isCreatingNewTax: Boolean
        get() = editMode && tax == null
    /**
     * Must be assigned before the region getters, getEmirates, fetchTax or a 201 response are
     * used, because reading a lateinit property too early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var version: Version
    /**
     * Filled lazily from the view by getRegionMap rather than from any response.
     */
    private var regionMap: CustomHashMap<String, String>? = null
    var taxAuthorities: ArrayList<TaxAuthority>? = null
    /**
     * Private so that readers go through getEmirates, which applies the germany filter.
     */
    private var emirates: ArrayList<Emirates>? = null
    var countries: ArrayList<Country>? = null
    var taxRegimeFactors: ArrayList<TaxRegimeTaxFactor>? = null
    var taxSpecificValues: ArrayList<TaxSpecificValues>? = null
    var accounts: ArrayList<Account>? = null
    var salesAccounts: ArrayList<Account>? = null
    var purchaseAccounts: ArrayList<Account>? = null

    /**
     * Needs both the preference flag and a matching version: uae with the flag off gives false.
     */
    val isGulfRegion: Boolean
        get() = if (AppUtils.isGulfRegionEnabled(mSharedPreference)) {
            (version == Version.uae ||
                    version == Version.saudiarabia ||
                    version == Version.bahrain ||
                    version == Version.oman ||
                    version == Version.qatar ||
                    version == Version.kuwait)
        } else {
            false
        }

    /**
     * Chooses between the two emirates lists in the 201 branch, so the version and flag in force
     * when the response arrives decide which list is stored.
     */
    val isEuOrAfricaRegion: Boolean
        get() = if (AppUtils.isEuOrAfricaEnabled(mSharedPreference)) {
            (version == Version.uk ||
                    version == Version.eu ||
                    version == Version.kenya ||
                    version == Version.germany ||
                    version == Version.southafrica)
        } else {
            false
        }

    fun getEmirates(): ArrayList<Emirates>? {
        if (version == Version.germany) {
            // removeIf changes the cached list in place, so removed entries stay gone for later
            // callers and repeat calls remove nothing more. A null list is skipped.
            emirates?.removeIf { emirate -> emirate.country_code == "GG" }
        }
        return emirates
    }

    override fun notifyErrorResponse(responseCode: Int?, ex: Any?, requestTag: String) {
        // Expects ex to be a ResponseHolder; the cast throws for any other type.
        val responseHolder = ex as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        // fetchTax sends its request with 201, so that branch handles the fetch result. Codes with
        // no branch are ignored.
        when (responseCode) {
            201 -> {
                val responseString = responseHolder.jsonString
                val taxListResponse = BaseAppDelegate.gson.fromJson(
                    responseString,
                    TaxListResponse::class.java
                )
                // Replaces any tax held before, and leaves it null if the response carries none.
                tax = taxListResponse.tax
                emirates = if (isEuOrAfricaRegion)
                    taxListResponse.emiratesEuAfrica
                else
                    taxListResponse.emiratesOthers
                taxAuthorities = taxListResponse.taxAuthorities
                taxRegimeFactors = taxListResponse.taxFactors
                taxSpecificValues = taxListResponse.taxSpecificValues
                accounts = taxListResponse.accounts
                salesAccounts = taxListResponse.salesAccounts
                purchaseAccounts = taxListResponse.purchaseAccounts
                mView?.showTaxData()
            }

            23 -> {
                // Labels the event from editMode as it stands when the response arrives.
                TrackingUtils.trackEvent(if (editMode) "edit" else "create", "tax")
                val jsonString = responseHolder.jsonString
                // This local shadows the tax property, so a save does not update the presenter's
                // cached tax.
                val tax = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    TaxResponse::class.java
                ).tax
                mView?.showMessage(responseHolder.message)
                mView?.showTaxCreated(tax)
            }

            420 -> {
                TrackingUtils.trackEvent("delete", "tax")
                mView?.showMessage(responseHolder.message)
                mView?.onTaxDeleted()
            }

            387 -> {
                val jsonString = responseHolder.jsonString
                // Replaces the whole country list on each response before the view is told.
                countries = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    CountryListObject::class.java
                ).results
                mView?.showCountries()

            }

            else -> {}
        }
    }

    fun fetchTax() {
        // formatneeded is always sent first: taxId "12" with version southafrica gives
        // "&formatneeded=true&tax_id=12&tax_type=tax".
        var query = StringBuilder("&formatneeded=true")
        // An empty taxId adds no tax_id parameter at all.
        if (!TextUtils.isEmpty(taxId)) {
            query.append("&tax_id=").append(taxId)
        }
        if (version == Version.southafrica) {
            query.append("&tax_type=tax")
        }
        mAPIRequestController.sendGETRequest(
            201,
            "",
            query.toString()
        )
        // The error callback hides this progress bar again.
        mView?.showProgressBar(true)
    }

    fun getRegionMap(): CustomHashMap<String, String>? {
        // A null or empty map is requested again from the view on every call, while a non-empty
        // map is kept.
        if (regionMap?.size ?: 0 == 0) {
            regionMap = mView?.getRegionMap()
        }
        return regionMap
    }

    /** Tax type key to label, as the view lists them in the type spinner (India's tax and cess). */
    fun getTaxTypes(): CustomHashMap<String, String>? = mView?.getTaxTypes()
}
