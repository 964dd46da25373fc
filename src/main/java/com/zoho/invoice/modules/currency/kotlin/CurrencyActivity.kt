/*
 * Reads the saved app theme and two launch flags, applies the theme, and hands the flags to the
 * Compose currency screen.
 */
package com.zoho.invoice.modules.currency.kotlin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zoho.erp.retail.R
import dagger.hilt.android.AndroidEntryPoint
import screens.CurrencyContent

/**
 * Hosts the Compose screen for currencies.
 *
 * Extends the Hilt-generated [Hilt_CurrencyActivity] so Hilt can inject into this activity.
 */
@AndroidEntryPoint
class CurrencyActivity : Hilt_CurrencyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any stored value other than "bankbiz_theme" selects the grey theme, and so does a
        // missing value, because it then defaults to "grey_theme".
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val appTheme = prefs.getString("app_theme", "grey_theme")
        val themeId =
            if (appTheme == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar
        // The theme is set before setContent so that the content built below uses it.
        setTheme(themeId)
        enableEdgeToEdge()
        // Both flags default to false when the launching intent does not include them.
        val openAddScreen = intent.getBooleanExtra("open_add_currency_screen", false)
        val isFromOrga = intent.getBooleanExtra("is_from_organization_fragment", false)

        setContent {
            CurrencyContent(this@CurrencyActivity,openAddScreen,isFromOrga)
        }
    }
}
