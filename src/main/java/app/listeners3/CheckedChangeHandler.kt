/*
 * Routes a compound button's checked-state change to one of two screens chosen by kind: kind 0
 * toggles the batch payment fields of a transaction form, and any other value shows or hides a
 * contact form's address layout.
 */
package app.listeners3

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.util.StringUtils

class CheckedChangeHandler(val owner: BaseFragment, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The cast smart-casts owner for the rest of this branch and throws if kind 0 is
                // paired with another fragment type.
                owner as CreateTransactionFragment
                if (isChecked) {
                    owner.populatePaymentFields()
                } else {
                    owner.binding?.batchPaymentLayout?.apply {
                        paymentModeLayout.visibility = View.GONE
                        paidThroughLayout.visibility = View.GONE
                        paymentReferenceLayout.visibility = View.GONE
                    }
                    // Unchecking hides all three payment rows and also drops any stored batch
                    // payments, so the transaction details keep no value for fields the user can
                    // no longer see.
                    if (StringUtils.isNotEmpty(owner.presenter.transactionDetails?.batchPayments)) {
                        owner.presenter.transactionDetails?.batchPayments = null
                    }
                }
            }

            else -> {
                owner as ContactCreateFragment
                if (isChecked) {
                    owner.contactAddress?.addressLayout?.visibility = View.VISIBLE
                } else {
                    owner.contactAddress?.addressLayout?.visibility = View.GONE
                }
            }
        }
    }
}
