package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import com.zoho.erp.retail.R

/**
 * Revenue recognition of items: whether it is on for the organisation, and the recognition
 * types ("time" spreads revenue by a rule, "manual" leaves it to journals, "exclude" keeps the
 * item out) with their labels.
 */
object RevenueRecognitionUtil {

    const val TYPE_TIME = "time"
    const val TYPE_MANUAL = "manual"
    const val TYPE_EXCLUDE = "exclude"

    /** One recognition type offered in the type picker. */
    data class RecognitionType(val recognition_type: String?)

    private val typeKeys = listOf(TYPE_TIME, TYPE_MANUAL, TYPE_EXCLUDE)

    private fun labelRes(type: String?): Int? = when (type) {
        TYPE_TIME -> R.string.zb_recognition_type_time
        TYPE_MANUAL -> R.string.zb_recognition_type_manual
        TYPE_EXCLUDE -> R.string.zb_recognition_type_exclude
        else -> null
    }

    @JvmStatic
    fun isEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_revenue_recognition_enabled", false)

    /** Whether the user picks the type; otherwise every item is recognised over time. */
    @JvmStatic
    fun isTypeSelectionEnabled(prefs: SharedPreferences): Boolean =
        prefs.getBoolean("is_revenue_recognition_type_selection_enabled", false)

    @JvmStatic
    fun isAllocationModeEnabled(prefs: SharedPreferences): Boolean =
        prefs.getBoolean("is_revenue_recognition_allocation_mode_enabled", false)

    /** Revenue recognition applies to the sales transactions that carry items. */
    @JvmStatic
    fun isRevenueRecognitionApplicable(prefs: SharedPreferences, module: String?): Boolean =
        isEnabled(prefs) && module in setOf("invoices", "recurring_invoices", "credit_notes", "salesorders", "estimates")

    @JvmStatic
    fun getRecognitionTypes(prefs: SharedPreferences): List<RecognitionType> =
        (if (isTypeSelectionEnabled(prefs)) typeKeys else listOf(TYPE_TIME)).map { RecognitionType(it) }

    /** [type] when it is a known type the organisation allows, else "time". */
    @JvmStatic
    fun getRecognitionType(prefs: SharedPreferences, type: String?): String =
        if (isTypeSelectionEnabled(prefs) && type in typeKeys) type!! else TYPE_TIME

    @JvmStatic fun getSelectedRecognitionType(prefs: SharedPreferences, type: String?): String = getRecognitionType(prefs, type)
    @JvmStatic fun getRevenueRecognitionType(prefs: SharedPreferences, type: String?): String = getRecognitionType(prefs, type)
    @JvmStatic fun resolveRecognitionType(prefs: SharedPreferences, type: String?): String = getRecognitionType(prefs, type)

    /** Label shown for a type key, or null for an unknown key. */
    @JvmStatic
    fun getRecognitionTypeLabel(context: Context, type: String?): String? = labelRes(type)?.let { context.getString(it) }

    @JvmStatic
    fun getTypeLabel(context: Context, type: String?): String? = getRecognitionTypeLabel(context, type)

    /** The type key of a label picked in the type list, or null when no type has that label. */
    @JvmStatic
    fun getRecognitionTypeKey(context: Context, label: String?): String? =
        typeKeys.firstOrNull { getRecognitionTypeLabel(context, it) == label }

    @JvmStatic fun getRecognitionType(context: Context, label: String?): String? = getRecognitionTypeKey(context, label)
    @JvmStatic fun resolveRecognitionType(context: Context, label: String?): String? = getRecognitionTypeKey(context, label)
}
