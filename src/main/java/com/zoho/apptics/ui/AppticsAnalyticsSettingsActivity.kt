/*
 * Shows the analytics privacy settings screen, with toggles for email, crash, usage and logs
 * sharing and groups whose visibility can change. onCreate sets the theme, inflates the layout and
 * builds a SettingViewModel from a SettingViewModelFactory that wraps one SettingActionImpl. It
 * then wires the edge-to-edge insets and the toolbar. LiveData observers push view-model state
 * into the switches and groups, and checked-change listeners carry user toggles back out. The lazy
 * view fields look up their views on first read, so they must only be read after setContentView.
 */
package com.zoho.apptics.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.text.input.internal.StatusBarPaddingListener
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import cart.ui.CartActionClickListener

import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.erp.retail.R

class AppticsAnalyticsSettingsActivity: AppCompatActivity() {

    lateinit var viewModel : SettingViewModel
    private val emailSwitch by lazy { findViewById<AppCompatCheckBox>(R.id.share_email_switch) }
    private val crashSwitch by lazy { findViewById<SwitchCompat>(R.id.share_crash_switch) }
    private val usageSwitch by lazy { findViewById<SwitchCompat>(R.id.share_stats_switch) }
    private val crashGroup  by lazy { findViewById<Group>(R.id.crash_group) }
    private val userGroup  by lazy { findViewById<Group>(R.id.user_stats_group) }
    private val logsSwitch by lazy { findViewById<SwitchCompat>(R.id.share_logs_switch) }
    private val logsGroup by lazy { findViewById<Group>(R.id.logs_group) }
    /**
     * Built once per activity instance. ViewModelProvider only calls the factory when no
     * SettingViewModel is already stored, so after a configuration change the retained view model
     * keeps its earlier action.
     */
    private val settingAction = SettingActionImpl()

    override fun attachBaseContext(newBase: Context) {
        // Every context lookup of this activity, its resources included, goes through
        // LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper(newBase))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the theme is in place when the window is set up.
        setTheme(R.style.AppticsSettingsTheme)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_apptics_analytics_settings)
        viewModel = ViewModelProvider(this, SettingViewModelFactory(settingAction)).get(SettingViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val backButton = findViewById<ImageView>(R.id.toolbar_back_action)
        val windowInsetsLayout = findViewById<View>(R.id.root_view)
        WindowCompat.getInsetsController(window, windowInsetsLayout).isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= 29) {
            // This property exists only from API 29. Turning it off stops the system from drawing
            // a contrast scrim behind the navigation bar.
            window.isNavigationBarContrastEnforced = false
        }
        ViewCompat.setOnApplyWindowInsetsListener(windowInsetsLayout) { view, insets ->
            // The toolbar takes the status bar; the root keeps clear of the navigation bar.
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(bars.left, view.paddingTop, bars.right, bars.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, StatusBarPaddingListener())
        backButton.setOnClickListener (CartActionClickListener(this, 0x001))
        setSupportActionBar(toolbar)
        // The action bar was just set from the toolbar, so it is non-null here, and only its title
        // is hidden.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // These observers follow the activity lifecycle: they receive values only while the
        // activity is started, and they are removed on destroy.
        viewModel.crashGroupVisibility.observe(this) { visibility ->
            crashGroup.visibility = visibility
        }
        viewModel.userGroupVisibility.observe(this) { visibility ->
            userGroup.visibility = visibility
        }
        viewModel.logsGroupVisibility.observe(this) { visibility ->
            logsGroup.visibility = visibility
        }
        // Values first arrive once the activity starts, which is after the listeners below are
        // attached. So a pushed value that changes a switch's checked state also fires that
        // switch's listener.
        viewModel.emailEnabled.observe(this) { isChecked ->
            emailSwitch.isChecked = isChecked
        }
        viewModel.crashEnabled.observe(this) { isChecked ->
            crashSwitch.isChecked = isChecked
        }
        viewModel.usageEnabled.observe(this) { isChecked ->
            usageSwitch.isChecked = isChecked
        }
        viewModel.logsEnabled.observe(this) { isChecked ->
            logsSwitch.isChecked = isChecked
        }
        emailSwitch.setOnCheckedChangeListener(ItemReceivableToggleListener(this, 0))
        crashSwitch.setOnCheckedChangeListener(ContactVisibilityListener(this, 0))
        usageSwitch.setOnCheckedChangeListener(TransactionToggleListener(this, 0))
        logsSwitch.setOnCheckedChangeListener(PaymentWithholdingTaxListener(this, 0))
    }
}
