package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import com.zoho.erp.retail.R
import javax.inject.Inject

/**
 * Tax wording and tax options of the expense form by the organisation's country code
 * ("IN", "AE", "GB", ...): GST countries, VAT countries, and plain "tax" elsewhere.
 */
class CountryTaxConfig @Inject constructor() {

    private fun isIndia(countryCode: String) = countryCode.equals("IN", ignoreCase = true)

    private fun isGcc(countryCode: String) = countryCode.uppercase() in GCC_COUNTRIES

    private fun isUk(countryCode: String) = countryCode.equals("GB", ignoreCase = true)

    /** GCC, UK and EU organisations file VAT. */
    fun isVatCountry(countryCode: String) =
        isGcc(countryCode) || isUk(countryCode) || countryCode.uppercase() in EU_COUNTRIES

    fun isGstCountry(countryCode: String) = countryCode.uppercase() in GST_COUNTRIES

    /** Name of the tax itself: GST, VAT or Tax. */
    fun getTaxLabel(countryCode: String): Int = when {
        isGstCountry(countryCode) -> R.string.zb_gst
        isVatCountry(countryCode) -> R.string.vat
        else -> R.string.tax
    }

    /**
     * The tax name and the label of an exempt (non-taxable) tax for a tax region as
     * PreferenceRepo2.getRegion() stores it: a lower-case code such as "in", "au", "eu", "uk",
     * "ae" or "us". India names its untaxed supplies non-taxable; VAT regions call them exempt.
     */
    fun getTaxLabels(region: String): Pair<Int, Int> {
        val code = region.trim().uppercase()
        return when {
            isIndia(code) -> R.string.zb_gst to R.string.non_taxable
            isGstCountry(code) -> R.string.zb_gst to R.string.tax_exempt
            code == "EU" || code == "UK" || isVatCountry(code) -> R.string.vat to R.string.exempt
            else -> R.string.tax to R.string.tax_exempt
        }
    }

    fun getTaxTreatmentLabel(countryCode: String): Int = when {
        isIndia(countryCode) -> R.string.gst_treatment
        isVatCountry(countryCode) -> R.string.zb_vat_treatment
        else -> R.string.zb_tax_treatment
    }

    fun getTaxRegNumberLabel(countryCode: String): Int = when {
        isIndia(countryCode) -> R.string.zb_gstin_label
        isGcc(countryCode) -> R.string.zb_trn_label
        isVatCountry(countryCode) -> R.string.zb_vat_reg_no
        else -> R.string.zb_tax_reg_no
    }

    /** The label of the reverse charge row and the text of its checkbox. */
    fun getReverseChargeLabels(countryCode: String): Pair<Int, Int> =
        if (isUk(countryCode)) {
            R.string.zb_domestic_reverse_charge to R.string.zb_domestic_reverse_charge_checkbox
        } else {
            R.string.zohoinvoice_android_reverse_charge to R.string.zb_reverse_charge_checkbox
        }

    /** GCC bills carry the supplier's invoice number in the reference field. */
    fun getReferenceLabel(countryCode: String): Int =
        if (isGcc(countryCode)) R.string.zb_invoice_number_hash else R.string.zb_reference_hash

    /** Input tax credit eligibility is an Indian GST concept. */
    fun isInputTaxCreditApplicable(countryCode: String): Boolean = isIndia(countryCode)

    /** Only VAT returns let the tax amount of an expense be overridden. */
    fun isTaxOverrideDisabled(countryCode: String): Boolean = !isVatCountry(countryCode)

    private companion object {
        val GCC_COUNTRIES = setOf("AE", "SA", "BH", "OM", "KW", "QA")
        val GST_COUNTRIES = setOf("IN", "AU", "SG", "CA", "MY", "NZ")
        val EU_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
        )
    }
}
