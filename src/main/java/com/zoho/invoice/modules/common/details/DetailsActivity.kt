/*
 * Shows one module's details screen: it applies the saved theme, inflates and binds the layout
 * with a demo footer, and places the module's details fragment in the root container. The fragment
 * comes from the "entity" extra, first from NavigationUtil and then from ModuleDetailsHelper; if
 * neither gives one, the screen logs a warning and closes. Back presses and the up button both go
 * through showRatingOrFinish, which may open a rating screen and always finishes the activity.
 */
package com.zoho.invoice.modules.common.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.SignupBinding
import app.databinding.DetailsActivityBinding
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.common.FeatureFlags
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.settings.NewUIRatingActivity
import com.zoho.invoice.settings.ZIRatingActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ModuleDetailsHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoModeState
import dagger.hilt.android.AndroidEntryPoint
import rating.RatingPrefs
import util.NavigationUtil

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity() {
    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDetailsBinding: DetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        var theme = R.style.Grey_Theme_Without_Action_Bar
        // Both branches read "app_theme" with the same default, so the choice does not change the
        // value.
        val selectedTheme = if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            sharedPreferences.getString("app_theme", "grey_theme")
        } else {
            sharedPreferences.getString("app_theme", "grey_theme")
        }
        // Any other stored value keeps the grey default set above.
        if ("bankbiz_theme" == selectedTheme) {
            theme = R.style.Bankbiz_Theme_Without_Action_Bar
        } else if ("grey_theme" == selectedTheme) {
            theme = R.style.Grey_Theme_Without_Action_Bar
        }
        // Set before the layout is inflated and before super.onCreate, so the views inflated below
        // take this theme.
        setTheme(theme)

        // Bind the layout by hand, failing if a required child view is missing
        val view = layoutInflater.inflate(R.layout.details_activity, null, false)
        // The footer must exist because its binding is kept; root_container is only checked, since
        // the fragment is later placed into it by id.
        val footerView = ViewBindings.findChildViewById<View>(view, R.id.demo_footer_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.demo_footer_layout))
        val demoFooter = SignupBinding.bind(footerView)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.root_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.root_container))
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        mDetailsBinding = DetailsActivityBinding(view as LinearLayout, demoFooter)

        super.onCreate(savedInstanceState)
        setContentView(mDetailsBinding.root)

        // System back goes through the same rating-or-finish path as the up button.
        registerBackPressCallback {
            showRatingOrFinish()
        }

        val detailsFooterBinding = mDetailsBinding.demoFooter
        val footerContainer = detailsFooterBinding.contentLayout
        // A null value means demo mode has not been read yet; it is loaded from "DemoPrefs" once
        // and then reused from DemoModeState.
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        // The value cannot be null here, because the step above fills it when it is null.
        footerContainer.visibility = if (DemoModeState.isDemoMode!!) View.VISIBLE else View.GONE

        footerContainer.setOnClickListener {
            TrackingUtils.trackOpenUrlEventWithLabel("explore_mentor_tour_tapped", "commonEvents", BuildConfig.MENTOR_TOUR_URL)
            goToMentorUrl()
        }

        detailsFooterBinding.signupButton.setOnClickListener {
            TrackingUtils.trackEvent("Demo_SignUp_Tapped", "commonEvents")
            goToSignupUrl()
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on first creation.
        if (savedInstanceState == null) {
            // A missing "entity" extra becomes an empty string, which both factories below then
            // receive.
            val moduleName = intent?.extras?.getString("entity") ?: ""
            val extras = intent.extras
            // ModuleDetailsHelper is asked only when NavigationUtil returns null.
            var fragment = NavigationUtil.createModuleFragment(extras, moduleName) ?:
            ModuleDetailsHelper.createDetailsFragment(extras, moduleName)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment).commit()
            } else {
                // The warning records which module had no fragment, and the empty screen is closed
                // at once.
                TrackingUtils.trackEventWithProperties("details_fragment_not_available", "warning", HashMap<String, Any>(1).apply {
                    this["module"] = moduleName
                })
                finish()
            }
        }
    }

    /** The demo footer's tour link: the guided product tour opens in the browser. */
    fun goToMentorUrl() {
        InvoiceUtil.openUrlInBrowser(this, BuildConfig.MENTOR_TOUR_URL)
    }

    /**
     * The demo footer's sign-up button leaves the demo for the sign-in screen in its sign-up flow,
     * as the demo sign-up sheet does, and closes this screen so back does not return to the demo.
     */
    fun goToSignupUrl() {
        ZIAppDelegate.instance?.domain = ""
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("is_from_demo_login_flow", true)
        intent.putExtra("demo_login_action", "signup_account")
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event still goes on to super, and its result is what gets returned.
        if (item.itemId == android.R.id.home)
            showRatingOrFinish()
        return super.onOptionsItemSelected(item)
    }

    fun showRatingOrFinish() {
        // Each condition starts by comparing two different fixed package-name strings, so only the
        // last branch runs here. The other checks are evaluated only when that comparison holds.
        if ("com.zoho.erp.retail" == "com.zoho.invoice" && FeatureFlags.debugEnabled && PreferenceUtil.getInvoiceCreationCount(this@DetailsActivity) == 1) {
            TrackingUtils.trackEvent("show_rating_from_new_flow", "app_rating")
            val pref = PreferenceUtil.getDefaultPreferences(this)
            // Setting the count to -1 means it no longer equals 1, so the prompt is not shown
            // again.
            pref.edit().putInt("invoice_creation_count_for_rating_dialog", -1).apply()
            RatingPrefs.launch(this, ZIRatingActivity::class.java)
        } else if ("com.zoho.erp.retail" == "com.zoho.zsm" && FeatureFlags.debugEnabled && PreferenceUtil.getInvoiceCreationCount(this@DetailsActivity) == 2) {
            TrackingUtils.trackEvent("show_rating_from_new_flow", "app_rating")
            val pref = PreferenceUtil.getDefaultPreferences(this)
            pref.edit().putInt("invoice_creation_count_for_rating_dialog", -1).apply()
            RatingPrefs.launch(this, ZIRatingActivity::class.java)
        } else if ("com.zoho.erp.retail" == "com.zoho.books" && FeatureFlags.debugEnabled && PreferenceUtil.isNewFlowRatingEligible(this)) {
            RatingPrefs.launch(this, NewUIRatingActivity::class.java)
            // The session count is written after the rating screen is launched.
            putPreferenceValue(PreferenceUtil.getDefaultPreferences(this), "new_flow_rating_session_count", 6)
        } else {
            // onBackPressed runs 500 ms later on the thread that posted it, through a Handler
            // bound to that thread's looper.
            Handler().postDelayed({
                onBackPressed()
            }, 500L)
        }
        // This runs after every branch, so the screen closes even when a rating screen has been
        // launched.
        finish()
    }
}
