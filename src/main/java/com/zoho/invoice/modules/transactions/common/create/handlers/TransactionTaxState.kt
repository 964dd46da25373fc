/*
 * Holds the tax choice for a transaction's exemption views. The caller sets the configuration
 * flags and the binding. The state loads and caches the tax list from the local database and fills
 * selection fields from the bound views in updateTaxFields. The spinner listener is given this
 * same object, so it reads the same binding and flags.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import database.DatabaseAccessor
import app.databinding.ExemptionReasonBinding
import app.databinding.GstSpinnerViews
import app.databinding.TaxExemptionViews

class TransactionTaxState(
    val activity: BaseActivity,
    bundle: Bundle
) {
    var taxSpecification: String? = null
    var multiCountryEnabled: Boolean = false
    var version: Version? = null
    var forceTaxes: Boolean = false
    var defaultText: String? = null
    var cachedTaxes: ArrayList<Tax>? = null
    /**
     * The number of spinner rows placed before the first tax. Subtracting it turns a spinner
     * position into a list index.
     */
    var itemOffset: Int = 1

    var selectedTaxId: String? = null
    var selectedTaxName: String? = null
    var displayedText: String? = null
    var enteredText: String? = null
    var taxLabel: String? = null
    var binding: TaxExemptionViews? = null
    var taxListener: BaseTransactionsFragment.TaxSelectionListener? = null

    /**
     * lazy keeps its first result. If binding is still null when either view is first read, both
     * stay null for this object's lifetime.
     */
    val taxSectionViews by lazy { binding?.includeTaxSection1 }
    val taxSpinnerViews by lazy { taxSectionViews?.let { it.includeTaxSection1 } }

    fun getTaxSectionHolder() : ExemptionReasonBinding? {
        return taxSectionViews
    }

    fun getTaxSpinnerHolder() : GstSpinnerViews? {
        return taxSpinnerViews
    }

    /**
     * India and Australia always count as supported. US, Canada and Singapore count only when
     * multiCountryEnabled is set. A null version gives false.
     */
    fun isTaxSupported(): Boolean {
        return when {
            version == Version.india || version == Version.australia -> true
            multiCountryEnabled && version in listOf(Version.us, Version.canada, Version.singapore) ->
                true
            else -> false
        }
    }

    fun loadTaxes(): ArrayList<Tax>? {
        // Once cachedTaxes is non-null it is returned without touching the database. If the read
        // or the cast yields null, the next call tries again.
        if (cachedTaxes == null && (!isTaxSupported() || forceTaxes)) {
            val taxesList = DatabaseAccessor(activity.applicationContext).getObjectArrayFromDB(
                "active_taxes"
            ) as? ArrayList<Tax>
            cachedTaxes = if (version == Version.india) {
                // Because && binds tighter than ||, intra keeps tax groups of the same
                // specification and every "nil" tax, whatever its type. Other specifications keep
                // any matching tax and any "nil" tax.
                if (taxSpecification == "intra") {
                    taxesList?.filterTo(ArrayList()) {
                        it.tax_specification == taxSpecification && it.tax_type == "tax_group" || it.tax_specification == "nil"
                    }
                } else {
                    taxesList?.filterTo(ArrayList()) {
                        it.tax_specification == taxSpecification || it.tax_specification == "nil"
                    }
                }
            } else {
                taxesList
            }
        }
        return cachedTaxes
    }

    val itemSelectedListener : SpinnerItemSelectedListener = SpinnerItemSelectedListener(this)

    fun updateTaxFields(isExempt: Boolean) {

        // An exempt choice clears the id and name to empty strings and captures both the reason
        // text and the exemption text.
        if (isExempt) {
            selectedTaxId = ""
            selectedTaxName = ""
            displayedText = getTaxSectionHolder()?.reasonInput?.text?.toString()
            enteredText = binding?.exemptionEditText?.text?.toString()
            return
        }

        // With itemOffset 1, spinner position 3 picks index 2. Position 0 gives -1, which
        // getOrNull turns into a null tax and a null selectedTaxId.
        val selectedTax = loadTaxes()?.getOrNull(
            (getTaxSpinnerHolder()?.taxRateSpinner?.selectedItemPosition ?: 0) - itemOffset
        )
        selectedTaxId = selectedTax?.tax_id
        val taxPercentage = "${selectedTax?.tax_percentage}"
        selectedTaxName =
            "${selectedTax?.tax_name} ($taxPercentage%)"

        // displayedText becomes an empty string when tax is supported and null otherwise.
        displayedText = if (isTaxSupported()) {
            ""
        } else {
            null
        }

        enteredText = binding?.exemptionEditText?.text?.toString()
    }

    /**
     * The exemption reason that stands for "no exemption code" (None): for Australia a reason must
     * be one of the exemption codes or this.
     */
    val emptyReason: String
        get() = activity.getString(R.string.zohoinvoice_android_common_none)

    /**
     * Each exemption with a null code becomes an empty string. A missing table or a failed cast
     * gives an empty list.
     */
    fun getTaxExemptionCodes() : ArrayList<String> {
        val exemptions = DatabaseAccessor(activity.applicationContext).getObjectArrayFromDB(
            "item_tax_exemption"
        ) as? ArrayList<TaxExemption>
        return exemptions?.mapTo(ArrayList()) {
            it.tax_exemption_code ?: ""
        } ?: arrayListOf()
    }

}
