/*
 * Watches the tax amount field for one tax id. Each time the text changes, it parses the text and
 * rounds it to two decimals. If the result differs from the amount stored in the view model, it
 * copies the tax map, replaces that entry and passes the new map to setTaxes.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

class TaxOverrideTextWatcher(val fragment: TaxOverrideFragment, val taxId: String) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val currentTaxes = fragment.viewModel.uiState.value.taxes
        val newTaxAmount = StringUtils.parseAmount(editable.toString()).toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        val existingTaxData = currentTaxes[taxId]
        val currentTaxAmount = (existingTaxData?.taxAmount ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
        // compareTo ignores scale, and both sides are already rounded HALF_UP to two places. For
        // example, typing "12.345" gives 12.35, which matches a stored 12.35, so no update is
        // made.
        if (newTaxAmount.compareTo(currentTaxAmount) != 0) {
            val updatedTaxes: MutableMap<String, TaxData> = currentTaxes.toMutableMap()
            // If taxId has no entry, copy yields null and the view model is left untouched.
            updatedTaxes[taxId]?.copy(taxAmount = newTaxAmount)?.let {
                updatedTaxes[taxId] = it
                fragment.viewModel.setTaxes(updatedTaxes)
            }
        }
    }

    /**
     * Only the final text matters, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
