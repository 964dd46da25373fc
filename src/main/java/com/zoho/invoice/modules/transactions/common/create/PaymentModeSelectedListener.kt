/*
 * Stores the payment mode picked in a spinner whose first row means no choice, then switches
 * tax-inclusive mode on the create fragment to match.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.AdapterView
import app.listeners3.CreateTransactionFragment
import com.zoho.invoice.model.payments.PaymentForm

class PaymentModeSelectedListener(
    private val paymentForms: ArrayList<PaymentForm>,
    private val fragment: CreateTransactionFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var selectedPaymentMode: String? = null
        // Row 0 is the placeholder, so row n maps to paymentForms[n - 1]; for example, position 2
        // reads paymentForms[1].
        if (position != 0) {
            selectedPaymentMode = paymentForms[position - 1].value
        }
        fragment.presenter.transactionDetails?.payment_mode = selectedPaymentMode
        parent?.setSelection(position)
        // Tax-inclusive mode is on only for sepa_credit_transfer; the placeholder's null turns it
        // off.
        fragment.setTaxInclusive(selectedPaymentMode == "sepa_credit_transfer")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
