/*
 * Reacts to edits in an amount field on one of two screens, chosen by kind. Kind 0 colours the
 * transaction's adjustment value and recomputes the line items. Any other kind checks an
 * early-payment discount against the first invoice's balance on the payment screen. Only
 * afterTextChanged does any work.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.payment.RecordPaymentFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.StringUtils

class AmountTextWatcher(private val target: BaseFragment, private val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> (target as BaseTransactionsFragment).run {
                // Any minus sign anywhere in the text counts as negative, so "10-" is coloured red
                // as well.
                if (s.toString().contains("-")) {
                    getTotalsLayout()?.adjustment?.setTextColor(ContextCompat.getColor(mActivity, R.color.red_label))
                } else {
                    getTotalsLayout()?.adjustment?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                }
                // This runs after every edit whatever the colour, so the totals follow each
                // keystroke.
                onLineItemsChanged()
            }

            else -> (target as RecordPaymentFragment).run {
                val amountStr = s?.toString()
                // Only the first invoice's balance is used; get(0) throws if the invoices list is
                // empty but not null.
                val amount: Double = StringUtils.parseAmount(mPresenter.paymentDetails?.invoices?.get(0)?.balance)
                val enteredAmt: Double = StringUtils.parseAmount(amountStr)
                // Example: with a balance of 100, entering 30 puts 70.0 in the hint, while
                // entering 120 resets the discount field to "0.0" and leaves the hint as it was.
                if (enteredAmt > amount) {
                    taxBinding?.discountAmount?.setText("0.0")
                } else {
                    // Double.toString formats the remainder, so 70 shows as "70.0".
                    val totalAfterDiscount = resources.getString(R.string.zb_payment_received_total_after_early_payment_discount_hint, (amount - enteredAmt).toString())
                    taxBinding?.totalAfterDiscountHint?.text = totalAfterDiscount
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {}
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {}
    }

    private fun onTextReplaced(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onTextInserted(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onTextDeleted(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onTextCleared(start: Int, before: Int, count: Int, s: CharSequence?) {}
}
