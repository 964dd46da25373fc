/*
 * Decides on the IO dispatcher whether shipping GST details may be shown and publishes the answer
 * as the value of the enclosing produced Compose state.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.zoho.finance.util.Version
import com.zoho.invoice.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ProduceStateScope<Boolean>.canShowShippingGst(context: Context) =
    withContext(Dispatchers.IO) {
        val preferences = AppUtils.getAppPreferences(context)
        // All three checks must pass; an absent support preference counts as false.
        value =
            preferences.getBoolean("is_einvoice_shipping_registration_supported", false) &&
                AppUtils.isGstRegistered(preferences) &&
                AppUtils.getVersion(preferences) == Version.india
    }
