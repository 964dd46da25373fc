package com.zoho.finance.core.util

import android.content.Context
import android.content.SharedPreferences
import java.util.ArrayList
import java.util.Locale

object LocaleUtil {
    // Language codes that may be used directly as a locale
    var supportedLanguages: ArrayList<String> = ArrayList()

    /**
     * Stored codes whose form differs from a Java locale are mapped explicitly, for example "id"
     * becomes the legacy "in". An unmapped code gives English unless it is listed in
     * supportedLanguages, so an empty list makes every unmapped code English.
     */
    fun getOrgLocale(context: Context): Locale {
        // Get the ID of the Organization's Language selected
        // through the application preference settings.
        val settings: SharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val orgLanguage: String = settings.getString("org_lang", "en") ?: "en"
        return when (orgLanguage) {
            "ar_eg" -> Locale("ar")
            "fr-ca" -> Locale("fr", "CA")
            "en_gb" -> Locale("en", "GB")
            "id" -> Locale("in")
            "pt_br" -> Locale("pt", "BR")
            else -> if (!supportedLanguages.contains(orgLanguage)) Locale("en") else Locale(orgLanguage)
        }
    }
}
