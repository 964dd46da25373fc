package com.zoho.invoice.util

/**
 * The HSN/SAC codes that carry the extra tax options (the item form's check box, the line item's
 * enabled/disabled choice): the set the organisation's settings stored under "hsn_sac_codes";
 * empty until it is stored.
 */
object HsnSacCodes {

    @JvmStatic
    fun getCodes(): List<String> =
        PreferenceUtil.getAppPreferences(InvoiceUtil.getAppContext())
            .getStringSet("hsn_sac_codes", emptySet())
            ?.toList()
            .orEmpty()
}
