/*
 * Shows a privacy settings screen whose switches show and change per-user consent flags stored in
 * shared preferences. onCreate inflates the layout and checks that each required child view
 * exists. It then builds the binding, restores every toggle from preference keys ending in the
 * stored user id, and attaches listeners to the toggles and to the policy, terms, acknowledgment,
 * app-lock and close-account rows. Push notification changes go through updatePushNotification,
 * which shows the progress dialog and registers or unregisters the messaging token through the
 * settings coupler activity; setPushNotificationEnabled dismisses the dialog and stores the
 * result. The settings coupler must be assigned before onCreate, because onCreate and the push
 * methods read it. The app lock summary comes from getAppLockStatus and is rebuilt on every
 * resume.
 */
package com.zoho.finance.activities

import app.listeners.ActionClickListener5
import app.listeners.ClickDispatcher5
import app.listeners.ClickHandler
import app.listeners.SwitchingClickListener
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import checkout.ui.CheckoutActionListener
import checkout.ui.ViewClickDispatcher
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zoho.accounts.zohoaccounts.AccountsSettingsListener
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.getAppTypeface
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.finance.views.insets.InsetAwareToolbar
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.email.ActionClickListener
import com.zoho.invoice.modules.common.list.ListClickListener
import com.zoho.invoice.modules.settings.common.FcmTokenCallback
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity
import com.zoho.invoice.util.FCMUtil
import com.zoho.invoice.util.NotificationHelper
import databinding.PrivacySettingsBinding
import app.settings2.NotificationSettingsResultCallback
import app.settings2.PrivacyCheckedListener

open class PrivacySettingsActivity : AppCompatActivity(){

    /*
     * ---------------------------------------------------------------------------------------------
     *  Instance Variables
     * ---------------------------------------------------------------------------------------------
     */
    lateinit var mPrefs: SharedPreferences
    /**
     * Id of the current user, read in onCreate; it is appended to every permission key so each
     * user on the device keeps separate choices.
     */
    lateinit var mZUID: String
    /**
     * Created in onCreate; the push methods show and dismiss it inside try blocks, so a call
     * before it is assigned or after the window is gone is ignored.
     */
    lateinit var progressDialog: ProgressDialog
    val settingsListener = AccountsSettingsListener(this, 4)
    /**
     * Registered while the activity is being constructed, as the activity result API requires
     * registration before the activity is started; results go to
     * NotificationSettingsResultCallback.
     */
    @JvmField val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NotificationSettingsResultCallback(this)
    )
    /**
     * Shared by enableSendAnonymous and onCreate, so re-enabling the row restores the same
     * checkbox handler that onCreate attached.
     */
    val sendAnonymousClickListener = ListClickListener(this, 8)
    lateinit var mSettingsCoupler: PrivacySecurityActivity

    /*
     * ---------------------------------------------------------------------------------------------
     *  Methods
     * ---------------------------------------------------------------------------------------------
     */

    @JvmField var binding: PrivacySettingsBinding? = null

    /**
     * Builds the app lock summary from the app preferences. When PASSCODE_STATUS is 1, the result
     * is the "on" string, a comma and the delay chosen by WHICH_LOCK_STATUS. For example, a value
     * of 2 gives the on text followed by ", " and the five-minute text. When the delegate or its
     * preferences are null, or the passcode status is anything else, the result is the "off"
     * string.
     */
    fun getAppLockStatus(): String {
        var status = ""
        BaseAppDelegate.instance?.getAppPreferences()?.let {
            if (it.getInt("PASSCODE_STATUS", -1) == 1) {
                status = getString(R.string.app_lock_status_on)
                // The 0 fallback applies only when the delegate or its preferences are null; a
                // missing key yields -1, which matches no branch below.
                val which = BaseAppDelegate.instance?.getAppPreferences()?.getInt("WHICH_LOCK_STATUS", -1) ?: 0
                status += ", "
                when (which) {
                    0 -> {
                        status += getString(R.string.app_lock_immediately)
                    }
                    1 -> {
                        status += getString(R.string.app_lock_after_1_minutes)
                    }
                    2 -> {
                        status += getString(R.string.app_lock_after_5_minutes)
                    }
                    3 -> {
                        status += getString(R.string.app_lock_after_10_minutes)
                    }
                }
                // Returning here skips the assignment of the off text after the let block.
                return status
            }
        }
        status = getString(R.string.app_lock_status_off)
        return status
    }

    /**
     * Greys out the send-anonymous row at 0.7 alpha and disables its checkbox. It removes the
     * click listeners from both the checkbox and the row, so neither can change the setting while
     * the two other diagnostic switches are off.
     */
    fun disableSendAnonymous() {
        binding?.settingsSendAnonymousLayout?.alpha = 0.7f
        binding?.settingsSendAnonymousCheckBox?.alpha = 0.7f
        binding?.settingsSendAnonymousCheckBox?.setTextColor(ContextCompat.getColor(this, R.color.settings_grey))
        binding?.settingsSendAnonymousCheckBox?.isEnabled = false
        binding?.settingsSendAnonymousCheckBox?.setOnClickListener(null)
        binding?.settingsSendAnonymousLayout?.setOnClickListener(null)
        binding?.settingsSendAnonymousCheckBox?.background = null
    }

    /**
     * Reverses disableSendAnonymous: full alpha, the normal text colour, the row background and
     * the checkbox listener. Only the checkbox gets a listener back, matching what onCreate
     * attaches.
     */
    fun enableSendAnonymous() {
        binding?.settingsSendAnonymousLayout?.alpha = 1.0f
        binding?.settingsSendAnonymousCheckBox?.alpha = 1.0f
        binding?.settingsSendAnonymousCheckBox?.setTextColor(ContextCompat.getColor(this, R.color.black_semi_transparent))
        binding?.settingsSendAnonymousLayout?.setBackgroundResource(R.color.privacy_settings_send_anonymous_bg)
        binding?.settingsSendAnonymousCheckBox?.isEnabled = true
        binding?.settingsSendAnonymousCheckBox?.setOnClickListener(sendAnonymousClickListener)
    }

    /**
     * Exactly one of the progress bar and the scroll view is visible: true shows the spinner and
     * hides the settings; false does the opposite.
     */
    fun setSettingsVisibility(showProgress: Boolean) {
        binding?.settingsProgressbar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        binding?.settingsScrollView?.visibility = if (!showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Called once a token change has finished or been skipped. It dismisses the progress dialog,
     * then writes the same value to the user's push permission key and to the shared registration
     * flag, so the next updatePushNotification sees a consistent registration state.
     */
    fun setPushNotificationEnabled(value: Boolean) {
        try {
            progressDialog.dismiss()
        } catch (_: Exception) {}
        mPrefs.putPreferenceValue("user_push_notification_permission" + mZUID, value)
        getSharedPreferences("ServicePrefs", MODE_PRIVATE).putPreferenceValue("isGCMTokenRegistered", value)
    }

    /**
     * Enabling registers the messaging token only when no token is registered yet and Play
     * services reports SUCCESS. Disabling cancels all shown notifications and unregisters only
     * when a token is registered. Every other case calls setPushNotificationEnabled(false) on the
     * coupler, which dismisses the dialog shown here and stores false. The registration flag is
     * read from the coupler activity's ServicePrefs file, the same file setPushNotificationEnabled
     * writes.
     */
    fun updatePushNotification(value: Boolean) {
        try {
            progressDialog.show()
        } catch (_: Exception) {}
        if (value) {
            val activity = getSettingsCoupler() as PrivacySecurityActivity
            if (!activity.getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                    .getBoolean("isGCMTokenRegistered", false) && GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(ZIAppDelegate.instance!!) == ConnectionResult.SUCCESS
            ) {
                // The callback is set before registerToken, so the registration result reaches
                // FcmTokenCallback for the coupler activity.
                FCMUtil(activity).run {
                    callback = FcmTokenCallback(activity)
                    registerToken()
                }
            } else {
                 // Stores false even though the user asked to enable, so the stored permission
                 // reflects that no registration happened.
                 activity.setPushNotificationEnabled(false)
            }
        } else {
            val activity = getSettingsCoupler() as PrivacySecurityActivity
            // Notifications are cleared before the unregister call, whether or not a token is
            // registered.
            NotificationHelper.cancelAllNotifications()
            if (activity.getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("isGCMTokenRegistered", false)) {
                FCMUtil(activity).run {
                    callback = FcmTokenCallback(activity)
                    unregisterToken()
                }
            } else {
                 activity.setPushNotificationEnabled(false)
            }
        }
    }

    /*
     * ---------------------------------------------------------------------------------------------
     *  Overridden Methods
     * ---------------------------------------------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated without a parent, so the root view becomes the content view directly through
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_privacy_settings, null, false)
        // Every required child view is looked up; the id of the first missing one is reported
        var id = R.id.close_account_arrow
        // Returns the binding, or null at the first view that is missing. Some ids, such as the
        // close-account arrow and the crash report layout, are only checked for presence and are
        // not passed to the binding.
        val newBinding = run bind@{
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@bind null
            id = R.id.close_account_description
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind null
            id = R.id.close_account_label
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind null
            id = R.id.close_account_layout
            val closeAccountLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.crash_details_option_container
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@bind null
            id = R.id.privacy_docs_container
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@bind null
            id = R.id.privacy_title
            val privacyTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.push_notification_description
            val pushNotificationDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.push_notification_label
            val pushNotificationLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.push_notification_layout
            val pushNotificationLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_acknowledgment_layout
            val settingsAcknowledgmentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_app_lock_description
            val settingsAppLockDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_app_lock_label
            val settingsAppLockLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_app_lock_layout
            val settingsAppLockLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_app_lock_status
            val settingsAppLockStatus = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_crash_details_label
            val settingsCrashDetailsLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_crash_report_layout
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@bind null
            id = R.id.settings_open_source_license_label
            val settingsOpenSourceLicenseLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_privacy_policy_label
            val settingsPrivacyPolicyLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_privacy_policy_layout
            val settingsPrivacyPolicyLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_progressbar
            val settingsProgressbar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind null
            id = R.id.settings_push_notification_switch
            val settingsPushNotificationSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@bind null
            id = R.id.settings_scroll_view
            val settingsScrollView = ViewBindings.findChildViewById<InsetAwareScrollView>(view, id) ?: return@bind null
            id = R.id.settings_send_anonymous_check_box
            val settingsSendAnonymousCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@bind null
            id = R.id.settings_send_anonymous_description
            val settingsSendAnonymousDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_send_anonymous_layout
            val settingsSendAnonymousLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_send_crash_details_switch
            val settingsSendCrashDetailsSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@bind null
            id = R.id.settings_send_user_details_switch
            val settingsSendUserDetailsSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@bind null
            id = R.id.settings_terms_of_service_label
            val settingsTermsOfServiceLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_terms_of_service_layout
            val settingsTermsOfServiceLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.settings_user_tracking_label
            val settingsUserTrackingLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.settings_user_tracking_layout
            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) == null) return@bind null
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<InsetAwareToolbar>(view, id) ?: return@bind null
            PrivacySettingsBinding(
                view as LinearLayout,
                closeAccountLayout, privacyTitle, pushNotificationDescription, pushNotificationLabel,
                pushNotificationLayout, settingsAcknowledgmentLayout, settingsAppLockDescription,
                settingsAppLockLabel, settingsAppLockLayout, settingsAppLockStatus, settingsCrashDetailsLabel,
                settingsOpenSourceLicenseLabel, settingsPrivacyPolicyLabel, settingsPrivacyPolicyLayout,
                settingsProgressbar, settingsPushNotificationSwitch, settingsScrollView,
                settingsSendAnonymousCheckBox, settingsSendAnonymousDescription, settingsSendAnonymousLayout,
                settingsSendCrashDetailsSwitch, settingsSendUserDetailsSwitch, settingsTermsOfServiceLabel,
                settingsTermsOfServiceLayout, settingsUserTrackingLabel, toolbar
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The binding is stored before setContentView, and all later code reaches views through
        // the nullable binding with safe calls.
        binding = newBinding
        setContentView(view)

        // Permissions live in UserPrefs, while the user id and token registration flag live in
        // ServicePrefs.
        mPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        mZUID = getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("zuid", "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

        // Fails early when the settings coupler has not been set
        getSettingsCoupler()

        // The toolbar theme is applied to the toolbar's own context, so only the toolbar is
        // affected.
        binding?.toolbar?.context?.setTheme(R.style.ZBToolbarTheme)
        binding?.privacyTitle?.setTextColor(ContextCompat.getColor(this, R.color.privacy_toolbar_title_color))

        // The built-in title is hidden because the layout has its own title view. The up arrow is
        // enabled, and a tap on it reaches onOptionsItemSelected.
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Built here, after the preferences are loaded, because the push toggle listener attached
        // below can call updatePushNotification, which shows this dialog.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        }

        binding?.run {
            // Every saved value is applied before the listeners below are attached, so restoring
            // state fires no handlers; a key that has never been written defaults to true
            // (checked).
            settingsSendUserDetailsSwitch.isChecked = mPrefs.getBoolean("user_diagnostic_details_permission" + mZUID, true)
            settingsSendAnonymousCheckBox.isChecked = mPrefs.getBoolean("user_send_anonymous_permission" + mZUID, true)
            settingsSendCrashDetailsSwitch.isChecked = mPrefs.getBoolean("user_crash_details_permission" + mZUID, true)
            settingsPushNotificationSwitch.isChecked = mPrefs.getBoolean("user_push_notification_permission" + mZUID, true)
            // The usage-statistics hint is formatted with the app name taken from the coupler
            // activity's resources.
            settingsSendAnonymousDescription.text = getString(R.string.zohofinance_usage_statistics_hint, (getSettingsCoupler() as PrivacySecurityActivity).getString(R.string.app_name))

            // The push row is hidden only when Play services is missing. Other non-success results
            // keep it visible, but updatePushNotification will then store false instead of
            // registering.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseAppDelegate.instance!!) == ConnectionResult.SERVICE_MISSING) {
                pushNotificationLayout.visibility = View.GONE
            }
            // The send-anonymous row is disabled only when both the diagnostic and crash switches
            // are saved as off; if either is on, it stays enabled.
            if (!mPrefs.getBoolean("user_diagnostic_details_permission" + mZUID, true) &&
                !mPrefs.getBoolean("user_crash_details_permission" + mZUID, true)
            ) {
                disableSendAnonymous()
            }

            settingsAppLockLayout.visibility = View.VISIBLE
            settingsAppLockStatus.text = getAppLockStatus()
            // typeFace and typeFaceMedium come from the same call with no arguments, so both
            // groups of views receive the same typeface.
            val typeFace = (getSettingsCoupler() as PrivacySecurityActivity).getAppTypeface()
            settingsAppLockStatus.typeface = typeFace
            settingsAppLockDescription.typeface = typeFace
            settingsSendUserDetailsSwitch.typeface = typeFace
            settingsSendCrashDetailsSwitch.typeface = typeFace
            settingsSendAnonymousDescription.typeface = typeFace
            pushNotificationDescription.typeface = typeFace
            settingsPushNotificationSwitch.typeface = typeFace
            val typeFaceMedium = (getSettingsCoupler() as PrivacySecurityActivity).getAppTypeface()
            privacyTitle.typeface = typeFaceMedium
            settingsAppLockLabel.typeface = typeFaceMedium
            settingsUserTrackingLabel.typeface = typeFaceMedium
            settingsCrashDetailsLabel.typeface = typeFaceMedium
            settingsSendAnonymousCheckBox.typeface = typeFaceMedium
            pushNotificationLabel.typeface = typeFaceMedium
            settingsOpenSourceLicenseLabel.typeface = typeFaceMedium
            settingsTermsOfServiceLabel.typeface = typeFaceMedium
            settingsPrivacyPolicyLabel.typeface = typeFaceMedium
            settingsSendAnonymousCheckBox.setOnClickListener(sendAnonymousClickListener)

            // The send-anonymous row is hidden for one specific delegate domain; a missing
            // delegate or domain counts as an empty string, so the row stays visible.
            settingsSendAnonymousLayout.visibility = if ((BaseAppDelegate.instance?.domain ?: "") == "company-ae.example") View.GONE else View.VISIBLE
            settingsSendUserDetailsSwitch.setOnClickListener(CheckoutActionListener(this@PrivacySettingsActivity, 11))
            settingsSendCrashDetailsSwitch.setOnClickListener(ClickHandler(this@PrivacySettingsActivity, 12))
            // The push switch uses a checked-change listener rather than a click listener, so
            // programmatic changes to isChecked after this point also notify it.
            settingsPushNotificationSwitch.setOnCheckedChangeListener(PrivacyCheckedListener(this@PrivacySettingsActivity))
            settingsPrivacyPolicyLayout.setOnClickListener(ClickDispatcher5(this@PrivacySettingsActivity, 11))
            settingsTermsOfServiceLayout.setOnClickListener(ActionClickListener(this@PrivacySettingsActivity, 4))
            settingsAcknowledgmentLayout.setOnClickListener(SwitchingClickListener(this@PrivacySettingsActivity, 9))
            settingsAppLockLayout.setOnClickListener(ActionClickListener5(this@PrivacySettingsActivity, 10))
            closeAccountLayout.setOnClickListener(ViewClickDispatcher(this@PrivacySettingsActivity, 9))
        }
    }

    /**
     * The terms page opens outside the app; the app delegate is told first, so coming back from
     * the browser does not ask for the app lock.
     */
    fun onTermsLinkClick() {
        BaseAppDelegate.instance?.onExternalActivityStarted()
    }

    /**
     * Every menu item, including the up arrow, triggers back navigation before the superclass
     * handles the item.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The lock summary is rebuilt on each resume, so a change made on another screen shows up when
     * the user returns.
     */
    final override fun onResume() {
        super.onResume()
        binding?.settingsAppLockStatus?.text = getAppLockStatus()
    }

    /**
     * Returns the lateinit coupler field; if it has not been assigned, reading it throws, which is
     * why onCreate calls this early.
     */
    fun getSettingsCoupler(): SettingsCoupler {
        return mSettingsCoupler
    }

    /**
     * Callback contract for the host: a default privacy link builder plus a single abstract option
     * handler.
     */
    interface SettingsCoupler {

        /**
         * A null or empty domain (TextUtils.isEmpty covers both) yields the fixed default privacy
         * page; any other value is placed between the www prefix and the privacy page path.
         */
        fun getPrivacyUrl(orgDomain: String?): String {
            return if (TextUtils.isEmpty(orgDomain)) "https://www.company.example/privacy.html" else "https://www." + orgDomain + "/privacy.html"
        }

        companion object {

            /**
             * JvmStatic lets Java callers invoke this on the interface; it forwards the action id
             * with an empty message.
             */
            @JvmStatic
            fun notifyDefault(coupler: SettingsCoupler, actionId: Int) {
                coupler.onOptionSelected(actionId, "")
            }
        }

        fun onOptionSelected(value: Int, message: String)
    }

}
