/*
 * Handles list item taps by kind: 0 passes the tapped AutocompleteObject to the controller's
 * selectItem, and any other kind sets the tapped country on the organization profile and loads its
 * states. States are read from the local database first, and a GET request is sent only when none
 * are stored.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.util.PreferenceUtil

class ItemClickListener(val target: Any, val kind: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                ((target as AutocompleteFieldController).selectItem(parent.getItemAtPosition(position) as AutocompleteObject))
            }
            else -> {
                val fragment = target as OrganizationProfileFragment
                val pos = parent.getItemAtPosition(position)
                // A non-String item becomes null, which clears the stored country and makes the
                // lookup fall back to the org country from preferences.
                val data = if (pos is String) pos else null
                fragment.mPresenter.apply {
                    orgDetails?.address?.country = data
                    val countryCode = orgDetails?.address?.country
                        ?: PreferenceUtil.getOrgCountry(mSharedPreference)
                    states = mDataBaseAccessor.getObjectArrayFromDB(
                        "states",
                        entityID = countryCode
                    )
                    // A null or empty states result counts as none, so both cases lead to the
                    // network request.
                    if ((states?.size ?: 0) > 0) {
                        mView?.onStatesLoaded(countryCode)
                    } else {
                        // For example, a country code of IN gives
                        // "&country_code=IN&include_other_territory=false", and the same code is
                        // sent in the country header.
                        val urlString = countryCode.let { "&country_code=$it" }.plus("&include_other_territory=false")
                        val headers = HashMap<String, String>()
                        headers["country"] = countryCode
                        ApiRequestHelper.sendGetRequest(
                            mAPIRequestController,
                            386,
                            "",
                            urlString,
                            null,
                            null,
                            null,
                            headers,
                            null,
                            440,
                        )
                        mView?.showProgressBar(true, false)
                    }
                }
            }
        }
    }
}
