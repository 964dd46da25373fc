package app.tax3

import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.modules.taxes.model.Tax

/** What TaxPresenter calls back on the tax create/edit screen. */
interface TaxView {
    fun showProgressBar(show: Boolean)
    fun handleNetworkError(errorCode: Int, message: String?)
    fun showMessage(message: String?)
    fun showTaxData()
    fun showTaxCreated(tax: Tax?)
    fun onTaxDeleted()
    fun showCountries()

    /** Region code to name, for the region spinner. */
    fun getRegionMap(): CustomHashMap<String, String>?

    /** Tax type key ("tax", "cess") to the label shown in the type spinner. */
    fun getTaxTypes(): CustomHashMap<String, String>?
}
