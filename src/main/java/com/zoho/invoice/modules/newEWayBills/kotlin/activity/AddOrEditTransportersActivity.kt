/*
 * Applies a theme chosen from the stored app_theme preference. Then, on first creation only, it
 * fills the content view with a transporter fragment and passes on the intent's extras as that
 * fragment's arguments.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 Hosts [AddOrEditTransporterFragment] inside an Activity.
 */
@AndroidEntryPoint
class AddOrEditTransportersActivity : Hilt_AddOrEditTransportersActivity() {
        
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val appTheme = sharedPreferences.getString("app_theme", "grey_theme")
        val themeResId = when {
            appTheme == "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        // The theme must be set before super.onCreate so that it applies to the views the activity
        // creates. Any value other than bankbiz_theme gives the grey theme, including a missing
        // preference, which defaults to grey_theme.
        setTheme(themeResId)
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would rebuild the screen and lose its state.
        if (savedInstanceState == null) {
            val args = intent.extras
            val fragment = AddOrEditTransporterFragment().apply {
                arguments = args
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
