/*
 * Shows a line-item fragment that ModuleNavigator picks from the intent's "action" extra, after
 * applying the saved theme. createTaggedFragment returns the fragment paired with an optional tag.
 * Without a fragment, the activity logs a warning and closes.
 */
package com.zoho.invoice.modules.common.create

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import analytics.ModuleNavigator
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils

class LineItemActivity : Hilt_LineItemActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref: SharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val appTheme = sharedPref.getString("app_theme", "grey_theme")
        when (appTheme) {
            "bankbiz_theme" -> setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
            "grey_theme"-> setTheme(R.style.Grey_Theme_Without_Action_Bar)
            else -> setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }
        super.onCreate(savedInstanceState)
        // A restored instance already holds its fragment, so nothing is added again.
        if (savedInstanceState != null) return
        val action = intent?.extras?.getString("action")
        val fragmentToTag = ModuleNavigator.createTaggedFragment(intent.extras, action)
        val fragment = fragmentToTag?.first
        val tag = fragmentToTag?.second

        if (fragmentToTag == null || fragment == null) {
            // action.toString() records the text "null" when the extra is absent.
            TrackingUtils.trackEventWithProperties(
                "line_item_fragment_not_available",
                "warning",
                HashMap<String, Any>(1).apply { put("action", action.toString()) }
            )
            finish()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // A blank or missing tag adds the fragment untagged, so it cannot later be looked up by
        // tag.
        if (tag.isNullOrBlank()) transaction.replace(android.R.id.content, fragment)
        else transaction.replace(android.R.id.content, fragment, tag)
        transaction.commit()
    }
}
