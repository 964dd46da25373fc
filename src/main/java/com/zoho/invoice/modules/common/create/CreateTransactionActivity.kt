/*
 * Hosts the transaction-creation fragment for the module named by the intent's "entity" extra,
 * inside a wrapper layout that has a demo-mode banner. The theme is read from saved preferences
 * and applied before inflation and super.onCreate. The demo flag is kept in DemoModeState. On
 * first creation the activity asks ModuleNavigator for a fragment; if none is returned, it logs a
 * warning event and closes.
 */
package com.zoho.invoice.modules.common.create

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import analytics.ModuleNavigator
import app.databinding.WrapperBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.util.DemoModeState

class CreateTransactionActivity : Hilt_CreateTransactionActivity() {

    private lateinit var mBinding: WrapperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref: SharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val appTheme = sharedPref.getString("app_theme", "grey_theme")
        // Any stored value other than the bank theme, including a missing one, falls back to the
        // grey theme.
        when (appTheme) {
            "bankbiz_theme" -> setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
            "grey_theme"-> setTheme(R.style.Grey_Theme_Without_Action_Bar)
            else -> setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }
        mBinding = WrapperBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        val contentView = mBinding.body.contentLayout
        // The demo flag is read from preferences once and then cached
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                .getBoolean("is_demo_mode", false)
        }
        // The banner, with its tour and sign-up taps, shows only in demo mode.
        contentView.visibility = if (DemoModeState.isDemoMode!!) View.VISIBLE else View.GONE
        contentView.setOnClickListener {
            TrackingUtils.trackEvent("explore_mentor_tour_tapped", "commonEvents")
        }
        mBinding.body.signupButton.setOnClickListener {
            TrackingUtils.trackEvent("Demo_SignUp_Tapped", "commonEvents")
        }

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would only rebuild it.
        if (savedInstanceState != null) return

        // A missing entity becomes an empty module name, and that empty name is what gets logged
        // if no fragment is produced.
        val module = intent?.extras?.getString("entity") ?: ""
        val fragment = ModuleNavigator.createModuleFragment(this, module, intent.extras)

        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.creation_container, fragment)
                .commit()
            return
        }

        TrackingUtils.trackEventWithProperties(
            "creation_fragment_not_available",
            "warning",
            HashMap<String, Any>(1).apply { put("module", module) }
        )

        finish()
    }
}
