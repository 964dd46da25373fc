/*
 * Applies a theme chosen from a saved preference, then shows the tax registration screen as
 * Compose content.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zoho.erp.retail.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaxRegistrationActivity : Hilt_TaxRegistrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref = getSharedPreferences(
            "UserPrefs",
            MODE_PRIVATE
        )

        // A missing key or a stored null both fall back to grey_theme.
        val theme =
            sharedPref.getString(
                "app_theme",
                "grey_theme"
            ) ?: "grey_theme"

        // The theme is set before super.onCreate so the style is in place before any content is
        // created; only the exact value bankbiz_theme selects the Bankbiz style, and any other
        // value gets the Grey style.
        setTheme(
            if (theme == "bankbiz_theme") {
                R.style.Bankbiz_Theme_Without_Action_Bar
            } else {
                R.style.Grey_Theme_Without_Action_Bar
            }
        )
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            TaxRegistrationRoute()
        }
    }
}
