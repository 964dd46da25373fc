package com.zoho.modules.settings.preference.general.viewmodel

import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.invoice.util.PreferenceUtil

/** Organization settings the general preferences screen shows beside its own values. */
class GeneralPreferenceSettings(private val context: Context) {

    /** The organization's own name for estimates, or the default label. */
    fun getEstimatesLabel(): String =
        PreferenceUtil.getEstimateLabel(context).ifEmpty { context.getString(R.string.zohoinvoice_android_common_estimates) }

    fun getDecimalPlaces(): Int = PreferenceUtil.getDecimalPlaces(context)

    fun isTaxEnabled(): Boolean = PreferenceUtil.isTaxEnabled(context)
}
