/*
 * Hilt entry-point activity whose whole UI is Compose content built by SwitchingComposeLambda(2,
 * this). It uses a fixed grey Material theme and reapplies the app locale when it is recreated.
 */
package com.zoho.invoice.ui.preferences

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.ui.SwitchingComposeLambda
import com.zoho.invoice.util.InvoiceUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactPreferencesActivity : Hilt_ContactPreferencesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // False when the application id is com.zoho.zsm. Otherwise true when the stored app_theme
        // equals grey_theme, which is also the default when nothing is stored.
        val isGreyTheme =
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") false else sharedPrefs.getString(
                "app_theme",
                "grey_theme"
            ) == "grey_theme"

        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        // Inside setContent, the lambda is invoked directly with the current composer and 0.
        setContent { SwitchingComposeLambda(2, this).invoke(currentComposer, 0) }
        // Runs only when restoring from saved state, not on first creation.
        if (savedInstanceState != null) InvoiceUtil.applyAppLocale(this)
    }

}
