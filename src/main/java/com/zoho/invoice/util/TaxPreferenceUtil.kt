package com.zoho.invoice.util

import android.content.SharedPreferences

/** Tax registration flags of the organisation, read from the stored preferences on each call. */
object TaxPreferenceUtil {

    /** True when the organisation is registered for VAT (UK, Saudi Arabia and other VAT editions). */
    @JvmStatic
    fun isVatRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vat_registered", false)
}
