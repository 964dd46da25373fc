/*
 * Keeps a tax override row's typed amount in step with the bottom sheet's state. On each text
 * change it writes the parsed amount into the row's Tax and finds the matching entry in the
 * fragment's taxMap. It copies the amount into that entry's taxOverrideAmount and into the
 * fragment's taxes list, appending a Tax if none has that id. It then sums every override into the
 * fragment's total and shows it in actionText.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class TaxAmountTextWatcher(
    private val holder: TaxOverrideAdapter.LineItemViewHolder,
    private val position: Int,
    private val tax: Tax?,
    private val adapter: TaxOverrideAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Edits count only while the holder is still at the position captured when it was bound;
        // otherwise the change is ignored.
        if (holder.adapterPosition == position) {
            // Parsed amount, e.g. "12.5" becomes 12.5; null text, or text that
            // StringUtils.isNumeric rejects, becomes zero.
            tax?.tax_amount = s?.toString()?.takeIf { StringUtils.isNumeric(it) }?.toBigDecimal() ?: BigDecimal.ZERO
            adapter.fragment?.let { fragment ->
                val taxId = tax?.tax_id
                val taxAmount = tax?.tax_amount ?: BigDecimal.ZERO
                fragment.taxMap?.let { map ->
                    for ((id, tax) in map) {
                        // Here tax names the map's entry, shadowing the constructor's tax, for the
                        // rest of this loop body.
                        if (id == taxId) {
                            // Position of this tax in the fragment's list, or (-1, false) when absent
                            val (index, isFound) = run {
                                fragment.taxes?.forEachIndexed { i, item ->
                                    if (item.tax_id == taxId) return@run Pair(i, true)
                                }
                                Pair(-1, false)
                            }
                            if (isFound) {
                                if (index >= 0) {
                                    fragment.taxes?.get(index)?.tax_amount = taxAmount
                                    tax.taxOverrideAmount = taxAmount
                                }
                            } else {
                                tax.taxOverrideAmount = taxAmount
                                fragment.taxes?.add(Tax(taxId.orEmpty(), tax_amount = taxAmount))
                            }
                            fragment.taxMap?.let { taxMap ->
                                fragment.totalTaxAmount = BigDecimal.ZERO
                                for ((_, tax) in taxMap) {
                                    // The total is rebuilt from every map entry, each rounded
                                    // HALF_UP to decimalPlaces, e.g. overrides 1.005 and 2.5 with
                                    // two places give 1.01 + 2.50 = 3.51.
                                    fragment.totalTaxAmount = fragment.totalTaxAmount.add(tax?.taxOverrideAmount?.setScale(fragment.decimalPlaces, RoundingMode.HALF_UP))
                                }
                            }
                            fragment.binding?.actionText?.text = String.format(Locale.getDefault(), "${fragment.totalTaxAmount ?: ""}")
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
