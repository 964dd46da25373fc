package transfer

import android.view.View
import android.widget.AdapterView
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.model.autocomplete.AutocompleteObject

/**
 * A vendor picked in the fund transfer screen's autocomplete: the field locks on it and the
 * vendor's bank accounts and the organization's debit accounts are loaded.
 */
class DebitAccountSelectListener(private val activity: VendorFundTransferActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val vendor = parent.getItemAtPosition(position) as AutocompleteObject
        activity.selectCustomer(vendor.text, vendor.id)
        activity.mPstr.getContactDetails(vendor.id ?: "")
    }
}
