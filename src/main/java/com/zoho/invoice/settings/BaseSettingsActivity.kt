/*
 * Shows either the subscription screen or the other-apps list as a full-screen fragment, chosen by
 * the integer "entity" extra of the launching intent. Before the superclass runs, it applies a
 * theme from the "app_theme" preference, and a missing or unknown value falls back to the grey
 * theme. On a fresh start, the chosen fragment replaces the content view and gets the intent
 * extras as its arguments. After recreation, the fragment manager restores the fragment itself, so
 * the code only finds the other-apps fragment by its tag and makes this activity its callback
 * again.
 */
package com.zoho.invoice.settings

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import base.BaseFragment
import base.BaseFragmentActivity
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import app.constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import otherapps.OtherAppsFragment
import app.subscription.SubscriptionFragment

@AndroidEntryPoint
class BaseSettingsActivity : BaseFragmentActivity(),
    BaseFragment.ImageCallback {

    override val primaryTypeface: Typeface
        get() = DensityUtils.primaryTypeface(this)

    override val secondaryTypeface: Typeface
        get() = DensityUtils.secondaryTypeface(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        var themeStyle = sharedPref.getString("app_theme", "grey_theme")

        val themeID = when (themeStyle) {
        "grey_theme" ->  R.style.Grey_Theme_Without_Action_Bar
        "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
        else ->  R.style.Grey_Theme_Without_Action_Bar
    }

        // setTheme has to run before super.onCreate so the theme is in place when the activity's
        // views are built.
        setTheme(themeID)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        val extras = intent.extras
        // This is null when the intent has no extras, and 0 when the extras lack the key; neither
        // value matches a branch, so no fragment is added.
        val entity = extras?.getInt("entity")
        // This runs only on a fresh start, because after recreation the restored fragment is
        // already attached and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Entity 198 opens the subscription screen
            if (entity == 198) {
                if ("com.zoho.erp.retail" == "com.zoho.zsm"){
                    val newSubscriptionActivityIntent = Intent(this, NewSubscriptionActivity::class.java)
                    startActivity(newSubscriptionActivityIntent)
                    finish()
                    return
                }
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                val subscriptionDetails = intent.extras
                val subscriptionFragment = SubscriptionFragment()
                if (subscriptionDetails != null) {
                    // The whole extras bundle, entity key included, is passed on unchanged as the
                    // fragment's arguments.
                    subscriptionFragment.arguments = subscriptionDetails
                }
                fragmentTransaction.replace(
                    android.R.id.content,
                    subscriptionFragment,
                    AppConstants.subscribeFragmentTag
                ).commit()
            } else if(entity == 1){
                // Entity 1 opens the list of other Zoho apps
                val extras = intent.extras
                val otherAppsFragment = OtherAppsFragment()
                if(extras!=null){
                    otherAppsFragment.arguments = extras
                }
                otherAppsFragment.callback = this
                // The "zohoOtherAppsFragment" tag set here is the one the recreation branch looks
                // up.
                supportFragmentManager.beginTransaction().replace(android.R.id.content, otherAppsFragment,"zohoOtherAppsFragment").commit()
            }
        }else {
            // This is null when no fragment carries the tag, for example when the subscription
            // screen was the one shown.
            val otherAppsFragment =
                supportFragmentManager.findFragmentByTag("zohoOtherAppsFragment") as OtherAppsFragment?
            if (otherAppsFragment != null && otherAppsFragment.isAdded) {
                // A restored fragment is a new instance, so the callback is set again after each
                // recreation.
                otherAppsFragment.callback = this
            }
        }
    }
}
