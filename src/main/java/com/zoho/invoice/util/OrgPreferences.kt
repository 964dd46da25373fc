package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences

/** The organization's country code ("IN", "US", ...), as saved when the organization is chosen; "" when unset. */
fun SharedPreferences.getOrgCountryCode(): String = getString("org_country_code", "").orEmpty()

/** The organization's email, as kept in the organization's preferences; "" when unset. */
fun SharedPreferences.getOrgEmail(): String = getString("org_email", "").orEmpty()

/** This app's version name; "" when the package manager can't tell. */
fun Context.getAppVersion(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
} catch (e: Exception) {
    ""
}
