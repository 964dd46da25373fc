package com.zoho.invoice.ui.retainersCredits

import android.text.Editable
import android.text.TextWatcher
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.model.creditRetainers.Invoices

/**
 * Watches the amount field of one apply-credits row ([index] in the fragment's list): the typed
 * amount becomes the row's [invoice] amountApplied. Digits past [scale] decimals are dropped from
 * the field as they are typed, so the amount keeps the organisation's precision.
 */
class AddLineItemWatcher(
    val fragment: CreateAssociateCreditsFragment,
    val scale: Int,
    val editText: RobotoRegularEditText,
    val invoice: Invoices,
    val index: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        val dot = text.indexOf('.')
        val allowed = if (scale > 0) dot + 1 + scale else dot
        if (dot >= 0 && text.length > allowed) {
            // Rewriting the field calls this watcher again with the trimmed text.
            fragment.updatePaymentDetails(text.substring(0, allowed), editText)
            return
        }
        invoice.amountApplied = text.ifEmpty { null }
    }
}
