package com.zoho.invoice.modules.currency.kotlin.data

import android.content.SharedPreferences
import util.InvoiceFeatureAccess

/** Organization facts the currency screens read from the stored preferences. */
class CurrencyRepository(private val preferences: SharedPreferences) {

    /** Whether the organization deals in several currencies (so a conversion type can be chosen). */
    fun isOrgMNC(): Boolean = InvoiceFeatureAccess.isMultiCurrencyEnabled(preferences)
}
