/*
 * Keeps the amount field of an expense line item in step with the view model. Typing hides a shown
 * amount error. After each edit the text is passed through ReportingTagViews.normalizeDecimal,
 * written back into the field if it changed, and sent as the "amount" text field value.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ExpenseLineItemBinding
import app.reporting.tags.ReportingTagViews
import expense.intent.ExpenseIntent

class AmountTextWatcher(val binding: ExpenseLineItemBinding, val fragment: ExpenseLineItemFragment): TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The error is cleared only once the field holds some text, so emptying the field leaves a
        // shown error in place.
        if (binding.amountError.visibility == View.VISIBLE && !text.isNullOrEmpty()) {
            binding.amountError.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val normalized = ReportingTagViews.normalizeDecimal(it.toString())
            // The normalized text is sent to the view model. The rewrite runs
            // with this watcher detached so setText does not re-enter it, and the cursor is moved
            // to the end.
            if (normalized != it.toString()) {
                binding.amountInput.run {
                    removeTextChangedListener(this@AmountTextWatcher)
                    setText(normalized)
                    setSelection(normalized.length)
                    addTextChangedListener(this@AmountTextWatcher)
                }
                // Both branches send exactly one SetTextFieldValue per edit, carrying the text as
                // it now stands in the field.
                fragment.viewModel.onIntent(
                    ExpenseIntent.SetTextFieldValue(
                        "amount",
                        normalized
                    )
                )
            } else {
                fragment.viewModel.onIntent(
                    ExpenseIntent.SetTextFieldValue(
                        "amount",
                        it.toString()
                    )
                )
            }
        }
    }

}
