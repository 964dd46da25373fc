/*
 * Handles two kinds of taps on the contact create fragment: type 0 deletes a contact person row,
 * and any other type opens the import help page and logs whether a customer or a vendor form asked
 * for it.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil

class ContactActionClickListener(val fragment: ContactCreateFragment,
                                 val type:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{
                // The row's id holds the contact person's position in the list
                val position:Int = (v?.parent?.parent as View).id
                // If contact_persons is null nothing is removed, yet the list is still refreshed;
                // a position beyond the list's end makes removeAt throw.
                fragment.mPresenter.contactDetails?.contact_persons?.removeAt(position)
                fragment.refreshContactPersons()
            }
            else->{
                InvoiceUtil.openHelpPage(fragment.mActivity, "contacts/contacts-overview.html#import-contacts")
                TrackingUtils.trackEvent(if (fragment.mPresenter.isCustomer()) "customer_import_help_doc" else "vendor_import_help_doc",
                    "user_onboarding")
            }
        }
    }
}
