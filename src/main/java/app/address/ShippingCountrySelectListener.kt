/*
 * When a country is tapped in the shipping list, clears the contact form's state, reloads states
 * with all three flags false, and gives that form's phone field the country's mobile code.
 */
package app.address

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.common.Country

internal class ShippingCountrySelectListener(
    private val outer: AddressFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val country = parent.getItemAtPosition(position) as Country
        outer.contactFormBinding()?.state?.setText("")
        val countryId = "${country.country}"
        outer.mPresenter.loadStatesForCountry(countryId, false, false, false)
        val mobileCode = country.mobile_code
        outer.contactFormBinding()?.phone?.setCountryCode(mobileCode)
    }
}
