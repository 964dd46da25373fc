package com.zoho.invoice.modules.currency.kotlin.data

import android.content.SharedPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.util.AppUtils
import util.InvoiceFeatureAccess

/** Organization facts the currency screens read from the stored preferences. */
class CurrencyRepository(private val preferences: SharedPreferences) {

    /** Whether the organization deals in several currencies (so a conversion type can be chosen). */
    fun isOrgMNC(): Boolean = InvoiceFeatureAccess.isMultiCurrencyEnabled(preferences)

    /** The organization's edition; the exchange rate feeds dialog names the GCC editions. */
    fun getVersion(): Version = AppUtils.getVersion(preferences)

    /**
     * True when the organization works in one currency only: the currency list then shows no
     * exchange rate feeds menu.
     */
    fun isEnabled(): Boolean = !isOrgMNC()

    /** Code of the organization's base currency, the one exchange rates are quoted against. */
    fun baseCurrencyCode(): String = preferences.getString("currency_code", "").orEmpty()

    /** Whether exchange rates are fetched automatically (the organization's feeds setting). */
    fun isExchangeRateFeedsEnabled(): Boolean = preferences.getBoolean("is_exchange_rate_feeds_enabled", false)

    /** Stores the feeds setting after it was switched. */
    fun setToggleState(enabled: Boolean) {
        preferences.edit().putBoolean("is_exchange_rate_feeds_enabled", enabled).apply()
    }
}
