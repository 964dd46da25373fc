package xp

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.States

/**
 * Country and state data behind [ActivityHost]'s address form. Countries come from the stored
 * list; the states of the chosen country are fetched, and when there are any the state is picked
 * from them instead of typed.
 */
class ActivityHostPresenter : BasePresenter<ActivityHost>(), ApiResponseListener {

    var countryList: ArrayList<Country>? = null
    var stateList: ArrayList<CommonDetails>? = null

    /** Names offered by the country picker; a typed country must be one of them. */
    val mCountrySpinnerData = ArrayList<String>()

    /** Names offered by the state picker for the current country. */
    val mStateSpinnerData = ArrayList<String>()

    /** The country whose states [mStateSpinnerData] holds. */
    var selectedCountry: String? = null

    @Suppress("UNCHECKED_CAST")
    fun loadCountries() {
        countryList = mDataBaseAccessor.getObjectArrayFromDB("countries") as? ArrayList<Country>
        mCountrySpinnerData.clear()
        countryList?.forEach { country -> country.country?.let { mCountrySpinnerData.add(it) } }
    }

    /** Clears the states of the previous country and fetches those of [country]. */
    fun loadStates(country: String?) {
        selectedCountry = country
        stateList = null
        mStateSpinnerData.clear()
        mView?.showStates()
        if (country.isNullOrBlank()) return
        // The stored id of the country is sent; a name not in the list is sent as it is.
        val countryCode = countryList?.firstOrNull { it.country == country }?.id ?: country
        val query = "&country_code=" + countryCode + "&include_other_territory=" + (if (country == "India") "true" else "false")
        mAPIRequestController.sendRequest(requestCode = GET_STATES, entityId = "", additionalParams = query, dataHash = hashMapOf("country" to country))
    }

    /** The dropdown is used only while [country] is the one whose states were loaded and it has some. */
    fun isStatesDropdownView(country: String?): Boolean {
        return country == selectedCountry && mStateSpinnerData.isNotEmpty()
    }

    /** Mexican addresses need a five-digit postal code. */
    fun isZIPMandated(): Boolean = selectedCountry == "Mexico"

    /** The code (id) of the state named [stateName]; the name itself when it is not in the list. */
    fun getStateCodeFromStateName(stateName: String?): String? {
        return stateList?.firstOrNull { it.text == stateName }?.id ?: stateName
    }

    override fun notifySuccessResponse(apiRequest: Int?, result: Any?) {
        val response = result as ResponseHolder
        if (apiRequest == GET_STATES) {
            // An answer for a country that is no longer selected is dropped.
            if (response.dataHash?.get("country") != selectedCountry) return
            stateList = mAPIRequestController.getResultObjfromJson(response.jsonString, States::class.java).states
            mStateSpinnerData.clear()
            stateList?.forEach { state -> state.text?.let { mStateSpinnerData.add(it) } }
            mView?.showStates()
        }
    }

    override fun notifyErrorResponse(apiRequest: Int?, result: Any?, requestTag: String) {
        val response = result as ResponseHolder
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    companion object {
        private const val GET_STATES = 386
    }
}
