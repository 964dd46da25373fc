package icicipayment

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * A vendor picked in the ICICI payment screen's autocomplete: the field locks on it and the
 * vendor's bills and bank accounts are loaded, as for a vendor just created.
 */
class ItemClickListener(private val activity: PayViaICICIActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val vendor = parent.getItemAtPosition(position) as AutocompleteObject
        activity.setSelectedContact(vendor.text, vendor.id)
        activity.mPstr.getContactDetails(vendor.id ?: "")
        activity.binding?.addNewVendor?.visibility = View.GONE
    }
}
