/*
 * When a country is tapped in the billing list, clears the billing form's state, reloads states
 * with only the billing flag set, and gives the billing phone field the country's mobile code.
 */
package app.address

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.common.Country

internal class BillingCountrySelectListener(
    private val outer: AddressFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val country = parent.getItemAtPosition(position) as Country
        outer.addressFormBinding?.state?.setText("")
        val countryId = "${country.country}"
        outer.mPresenter.loadStatesForCountry(countryId, true, false, false)
        val mobileCode = country.mobile_code
        outer.addressFormBinding?.phone?.setCountryCode(mobileCode)
    }
}
