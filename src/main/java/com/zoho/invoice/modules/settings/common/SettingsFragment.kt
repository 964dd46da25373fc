/*
 * Builds the settings screen: it inflates a view binding, wires every row to a click dispatcher,
 * and decides each row's visibility from the build's application ID, the stored region version,
 * the user's role and permission flags. onViewCreated drives everything in order: it loads the
 * version and preferences, sets up the toolbar, binds listeners, runs updateViewVisibilities, then
 * applies per-build overrides that must come after it. In the retail build it also observes the
 * role view model and feeds the role picker's choice back through a fragment result. The voice
 * feature manager is started here when the feature is enabled and stopped in onDestroyView unless
 * its job is still running.
 */
package com.zoho.invoice.modules.settings.common

import app.permission.PermissionChecker

import app.listeners.ClickActionListener as h0_2
import app.listeners.ClickHandler as i0_2
import app.listeners.ClickDispatcher5 as j0_2
import app.listeners.SettingsRowClickListener
import app.listeners.ActionClickListener5 as m0_2
import app.listeners.ClickDispatcher6 as p0_2
import app.listeners.SwitchedClickListener as r0_2
import app.listeners.ClickDispatcher7 as u0_2
import listeners.CurrencyRowContent as w0_2
import app.listeners.TaxesRowClickListener
import app.listeners.ActionDispatcher as z0_2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cart.ui.DialogClickHandler as k0_2
import cart.customer.ui.ViewClickDispatcher as k
import checkout.ui.CheckoutClickListener3 as n
import checkout.ui.ViewClickDispatcher as p

import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.SpoofActionListener
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.common.DeprecationConfig
import com.zoho.invoice.modules.common.list.ListClickListener as c1_2
import com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerResultBus
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.ui.voiceInput.view.VoiceToInvoiceSettingsCard
import com.zoho.invoice.util.getStartupScreen
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil

import databinding.SettingsBinding

import com.zoho.invoice.util.FeatureGates

import javax.inject.Inject

import kotlinx.coroutines.launch

import analytics.ModuleNavigator

import navigation.ActivityLauncher

import util.InvoiceFeatureAccess as PermissionUtil

class SettingsFragment : SettingsFragmentBase() {

    /**
     * Non-null only from onCreateView until onDestroyView nulls it; every write goes through ?. so
     * a late callback after the view is gone changes nothing.
     */
    @JvmField var binding: SettingsBinding? = null

    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager

    /**
     * Scoped to this fragment rather than its view, so role state outlives a view rebuild; only
     * the retail branch of onViewCreated reads it.
     */
    val switchRoleViewModel: SwitchRoleViewModel by viewModels()

    fun launchVoiceInput() {
        // The invoices module is navigated to first, then the voice activity is launched with
        // create-invoice mode and fresh_session set to false.
        ModuleNavigator.navigateToModule(null, "invoices", mActivity)
        ActivityLauncher.launch(
            mActivity,
            Intent(mActivity, VoiceInputActivity::class.java).apply {
                // The mode travels as its encoded value rather than the enum itself.
                putExtra("voice_input_launch_mode", VoiceInputLaunchMode.CREATE_INVOICE.encodedValue())
                putExtra("voice_input_fresh_session", false)
            }
        )
    }

    /**
     * Both are first assigned in onViewCreated; updateViewVisibilities reads version, so calling
     * it before that throws UninitializedPropertyAccessException.
     */
    lateinit var version: Version
    lateinit var preferences: SharedPreferences

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SettingsResultCallback(this)
    )
    val activityHelper = SpoofActionListener(this, 2)

    val callbackHandler = k0_2(this, 5)

    /** The e-way bills row (outside the demo): opens the e-way bills module. */
    fun launchTouchDev() {
        ModuleNavigator.navigateToModule(null, "eway_bills", mActivity)
    }

    /**
     * The help-and-support button's dialog, shown only to a signed-up user (the demo gets the
     * signup sheet instead): contact support, calling it from the positive button as the support
     * banner does.
     */
    val signUpNotifyDialog: androidx.appcompat.app.AlertDialog by lazy {
        // The dialog is built lazily on first access and then reused, so the first access needs
        // mActivity to be attached.
        androidx.appcompat.app.AlertDialog.Builder(mActivity)
            .setMessage(R.string.info_contact_support)
            .setPositiveButton(R.string.info_contact_support) { _, _ ->
                InvoiceUtil.dialPhoneNumber(mActivity, "")
                // The tracking event fires after the dial call, only when the positive button is
                // pressed; cancel just dismisses.
                com.zoho.finance.util.TrackingUtils.trackEvent("call_support", "help_and_support")
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
    }

    /** Runs once the user is signed up (not in demo mode): tells them so with the given message. */
    fun runOnSignUpSuccess(messageRes: Int) {
        // Shows a short toast with the resolved string.
        android.widget.Toast.makeText(mActivity, getString(messageRes), android.widget.Toast.LENGTH_SHORT).show()
    }

    fun updateSyncIntervalText(interval: Int) {
        // For example, an interval of 15 gives the sync-interval label, a dash, then the minutes
        // string formatted with 15.
        binding?.autoRefreshIntervalValue?.text = getString(R.string.zb_sync_interval) + " - " + getString(
            R.string.zb_sync_interval_in_minutes,
            interval
        )
    }

    /**
     * Sets each row's visibility from permissions, flags and the build; blocks run top to bottom
     * and later ones overwrite earlier ones, so the share row can be shown by the installer check
     * and then hidden again by the retail block.
     */
    fun updateViewVisibilities() {
        if (PreferenceUtil.canAccessOrganizationProfile(mActivity))
            binding?.organizationProfile?.visibility = View.VISIBLE
        else
            binding?.organizationProfile?.visibility = View.GONE

        binding?.users?.visibility = if (PreferenceUtil.canAccessUsers(mActivity)) View.VISIBLE else View.GONE

        // Sender email needs preferences access, the email-template flag (false when absent) and a
        // build outside the four excluded application IDs.
        binding?.senderEmailPreference?.visibility = if (PreferenceUtil.canAccessPreferences(mActivity) &&
            PreferenceUtil.getPreferences(mActivity).getBoolean("can_manage_email_templates", false) &&
            BuildConfig.APPLICATION_ID != "com.zoho.inventory" &&
            BuildConfig.APPLICATION_ID != "com.zoho.vikra.seller" &&
            BuildConfig.APPLICATION_ID != "com.zoho.erp.retail" &&
            BuildConfig.APPLICATION_ID != "com.zoho.commerce"
        ) View.VISIBLE else View.GONE
        binding?.preferences?.visibility =
            if (PreferenceUtil.canAccessPreferences(mActivity) && BuildConfig.APPLICATION_ID != "com.zoho.inventory") View.VISIBLE else View.GONE
        binding?.currencies?.visibility = if (PreferenceUtil.canAccessPreferences(mActivity)) View.VISIBLE else View.GONE

        val preferences = PreferenceUtil.getPreferences(mActivity)
        val mAccessTaxes = preferences.getBoolean("can_access_taxes", false)
        // Hidden first so that a user without can_access_taxes never sees the row, whatever the
        // version.
        binding?.taxes?.visibility = View.GONE
        if (mAccessTaxes) {
            // In the US and GCC versions the taxes row also needs tax enabled and setup not skipped
            val isUsOrGcc = version == Version.us || PreferenceUtil.getVersion(mActivity).let {
                it == Version.uae || it == Version.saudiarabia || it == Version.bahrain ||
                    it == Version.oman || it == Version.qatar || it == Version.kuwait
            }
            // Worked case: a US user with tax enabled but setup skipped gets GONE; a user whose
            // version is neither US nor one of the six listed gets VISIBLE as soon as
            // can_access_taxes is true.
            binding?.taxes?.visibility = if (!isUsOrGcc || (
                PreferenceUtil.isTaxEnabled(PreferenceUtil.getPreferences(mActivity)) &&
                    !PreferenceUtil.isTaxSetupSkipped(mActivity))
            ) View.VISIBLE else View.GONE
        }

        binding?.einvoiceSettings?.visibility = if (FeatureGates.isEInvoiceEnabled(mActivity)) View.VISIBLE else View.GONE

        // The ServicePrefs flag defaults to true when missing, so the row depends only on template
        // access for at least one of the six modules.
        binding?.templates?.visibility = if (
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .getBoolean("can_manage_templates", true) &&
            listOf("invoices", "estimates", "credit_notes", "delivery_challan", "salesorder", "purchase_order")
                .any { PermissionUtil.canAccessTemplates(mActivity, it) }
        ) {
            View.VISIBLE
        } else View.GONE

        // All four must hold: the stored source is not 36 (missing counts as -1), full settings
        // access (default true), not the procurement build, and permission on customers or
        // vendors.
        binding?.onlinePaymentGateways?.visibility =
            if (PreferenceUtil.getPreferences(mActivity).getInt("source", -1) != 36 &&
                PreferenceUtil.getPreferences(mActivity).getBoolean("has_full_settings_access", true) &&
                BuildConfig.APPLICATION_ID != "com.zoho.procurement" &&
                (PermissionUtil.hasModulePermission(mActivity, "customers") || PermissionUtil.hasModulePermission(mActivity, "vendors"))
            ) View.VISIBLE else View.GONE

        val mRole = InvoiceUtil.getUserRole(mActivity)
        // These two roles lose the startup, currency/tax/template/payment and org/users cards and
        // their dividers.
        if (mRole == "TimeSheetStaff" || mRole == "Staff") {
            binding?.customStartupLayout?.visibility = View.GONE
            binding?.currencyTaxTemplatePaymentCard?.visibility = View.GONE
            binding?.orgProfileUsersCard?.visibility = View.GONE
            binding?.preferenceDivider?.dividerLayout?.visibility = View.GONE
            binding?.paymentDivider?.dividerLayout?.visibility = View.GONE
        }

        binding?.cisTax?.let { cisTax ->
            // Only two Version ordinals offer a construction tax entry
            val isCisTaxVisible = when (PreferenceUtil.getVersion(mActivity).ordinal) {
                3 -> PreferenceUtil.getPreferences(mActivity).getBoolean("is_cis_supported", false) &&
                    BuildConfig.APPLICATION_ID != "com.zoho.inventory" &&
                    BuildConfig.APPLICATION_ID != "com.zoho.zsm" &&
                    BuildConfig.APPLICATION_ID != "com.zoho.procurement"

                16 -> PreferenceUtil.getPreferences(mActivity).getBoolean("is_construction_tax_supported", false)

                else -> false
            }
            if (isCisTaxVisible) {
                // The label changes only when the row is shown and the version is germany.
                if (version == Version.germany) {
                    binding?.cisTaxTextview?.text = getString(R.string.zb_cwt_label)
                }
                cisTax.visibility = View.VISIBLE
            } else {
                cisTax.visibility = View.GONE
            }
        }

        // Shown when the device SDK is at or below the configured deprecated level, e.g. any SDK
        // equal to that level.
        binding?.deprecationWarningDialogLayout?.visibility =
            if (Build.VERSION.SDK_INT <= DeprecationConfig.lastDeprecatedSdkVersion) View.VISIBLE else View.GONE

        binding?.upgrade?.visibility =
            if (InvoiceUtil.isUpgradeAvailable()) View.VISIBLE else View.GONE

        // The inventory build hides startup, upload and share; all other builds take the divider,
        // share and call checks below.
        if (BuildConfig.APPLICATION_ID == "com.zoho.inventory") {
            binding?.customStartupLayout?.visibility = View.GONE
            binding?.uploadPreference?.visibility = View.GONE
            binding?.share?.visibility = View.GONE
        } else {
            // The preference divider goes only when none of the three access checks passes.
            if (!PreferenceUtil.canAccessOrganizationProfile(mActivity) && !PreferenceUtil.canAccessUsers(mActivity) &&
                !PreferenceUtil.canAccessPreferences(mActivity)
            )
                binding?.preferenceDivider?.dividerLayout?.visibility = View.GONE

            val installerPackage = mActivity.packageManager.getInstallerPackageName(BuildConfig.APPLICATION_ID)
            // A null or empty installer (such as a sideloaded install) or either of the two
            // excluded store packages leaves share GONE.
            if (StringUtils.isNotEmpty(installerPackage) && installerPackage != "com.sec.android.app.samsungapps" && installerPackage != "com.sec.knox.containeragent") {
                binding?.share?.visibility = View.VISIBLE
                // Only three builds also show the share divider.
                if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce" || BuildConfig.APPLICATION_ID == "com.zoho.erp.retail") {
                    binding?.shareDivider?.visibility = View.VISIBLE
                }
            } else binding?.share?.visibility = View.GONE

            val currentPlanName = PreferenceUtil.getPreferences(mActivity).getString("plan_name", "")!!
            // The call row is made visible only for a plan name containing FREE on the US version;
            // nothing in this method hides it again.
            if (!TextUtils.isEmpty(currentPlanName) && currentPlanName.contains("FREE") && PreferenceUtil.getVersion(
                    requireContext()
                ) == Version.us
            ) {
                binding?.call?.visibility = View.VISIBLE
            }
        }

        // The procurement build forces help-and-support on and hides eight rows, overriding
        // whatever the checks above set.
        if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
            binding?.helpAndSupport?.visibility = View.VISIBLE
            binding?.share?.visibility = View.GONE
            binding?.customStartupLayout?.visibility = View.GONE
            binding?.taxes?.visibility = View.GONE
            binding?.upgrade?.visibility = View.GONE
            binding?.organizationProfile?.visibility = View.GONE
            binding?.preferences?.visibility = View.GONE
            binding?.templates?.visibility = View.GONE
        }

        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
            binding?.customStartupLayout?.visibility = View.GONE
            binding?.about?.visibility = View.GONE
            binding?.share?.visibility = View.GONE
            binding?.uploadPreference?.visibility = View.GONE
            binding?.upgradeDivider?.root?.visibility = View.GONE
        }

        // Visible only for the inventory and books builds here; the retail block just below turns
        // it on too.
        binding?.scanSettings?.visibility =
            if (BuildConfig.APPLICATION_ID == "com.zoho.inventory" || BuildConfig.APPLICATION_ID == "com.zoho.books") View.VISIBLE else View.GONE

        if (BuildConfig.APPLICATION_ID == "com.zoho.erp.retail") {
            binding?.scanSettings?.visibility = View.VISIBLE
            binding?.scanSettingsDivider?.visibility = View.VISIBLE
            binding?.refreshDataSettings?.visibility = View.VISIBLE
            binding?.refreshDataSettingsDivider?.visibility = View.VISIBLE
            binding?.autoRefreshInterval?.visibility = View.VISIBLE
            binding?.autoRefreshIntervalDivider?.visibility = View.VISIBLE
            binding?.share?.visibility = View.GONE

            // The interval defaults to 15 minutes when none is stored, matching the fragment
            // result listener in onViewCreated.
            val sharedPrefs = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val autoRefreshInterval =
                sharedPrefs.getInt("retail_auto_refresh_interval", 15)
            updateSyncIntervalText(autoRefreshInterval)
        }

        // Runs after the build overrides, so the tap-to-pay row is still set from its own flags.
        updateOptionalViewVisibility()
        // Indexes the option map by the key getStartupScreen returns and appends that label after
        // the dialog title.
        binding?.customStartupValue?.text = getString(R.string.zohoinvoice_android_custom_startup_dialog_title) + " - " + getStartupScreenOptions()[getStartupScreen(
            mActivity)].toString()

        // Five versions label the row VAT; all others use the generic tax label.
        binding?.taxesTextview?.text = when (version) {
            Version.uk, Version.eu, Version.kenya, Version.germany, Version.southafrica -> getString(R.string.vat)
            else -> getString(R.string.zohoinvoice_android_settings_tax)
        }
    }

    fun updateOptionalViewVisibility() {
        // Visible only when both the connection flag and the tap-to-pay flag are true in the
        // stored preferences.
        binding?.stripeTapToPay?.visibility =
            PreferenceUtil.getPreferences(requireContext()).let {
                if (PreferenceUtil.isStripeConnected(it) && PreferenceUtil.isTapToPayEnabled(it)) View.VISIBLE else View.GONE
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false; the fragment manager adds the returned root to the container.
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The manager is stopped only when it has no active job, so a running job keeps it alive
        // across the view's destruction.
        val vpfm = voiceFeatureManager
        val session = vpfm.activeJob
        if (session == null || !session.isActive) {
            vpfm.stop()
        }
        super.onDestroyView()
        // Cleared after super so the view is dropped; the later ?. writes then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before updateViewVisibilities, which reads both lateinit fields.
        version = PreferenceUtil.getVersion(mActivity)
        preferences = PreferenceUtil.getPreferences(mActivity)

        binding?.toolbar?.toolbarTitle?.text = getString(R.string.zohoinvoice_android_common_settings)

        // Only the retail build gets the padded back icon and a back-press callback; the callback
        // is tied to the view lifecycle, so it is removed when the view is destroyed.
        if (BuildConfig.APPLICATION_ID == "com.zoho.erp.retail") {
            binding?.toolbar?.toolbar?.navigationIcon =
                ContextCompat.getDrawable(mActivity, R.drawable.zr_back_button_with_padding)
            binding?.toolbar?.toolbar?.setNavigationOnClickListener(
                com.zoho.invoice.modules.common.details.email.ActionClickListener(this, 3)
            )

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressCallback(this)
            )
        }

        // Base setup runs before the menu and listeners are attached.
        initBaseViews()

        binding?.toolbar?.toolbar?.menu?.let { menu ->
            menu.clear()
            menu.add(
                0, 0, 0, getString(R.string.zohoinvoice_android_common_logout)
            )?.setIcon(R.drawable.ic_zb_logout)?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        }

        binding?.toolbar?.toolbar?.setOnMenuItemClickListener(
            com.nimbusds.jose.shaded.gson.internal.c_2(this, 2)
        )

        if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
            binding?.toolbar?.toolbar?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.zv_list_bg_color
                )
            )
        }

        // Each row gets its own dispatcher built with this fragment and an integer; two rows may
        // share a listener class with different integers.
        binding?.printer?.setOnClickListener(ui.listeners.SwitchClickListener(this, 7))

        binding?.organizationProfile?.setOnClickListener(OrganizationClickListener(this, 0))

        binding?.switchOrganization?.setOnClickListener(c1_2(this, 4))

        binding?.usageStats?.setOnClickListener(androidx.navigation.b_2(this, 7))
        binding?.users?.setOnClickListener(app.listeners2.ScreenClickListener(this, 5))

        binding?.preferences?.setOnClickListener(u0_2(this, 7))

        binding?.currencies?.setOnClickListener(w0_2(this, 13))

        binding?.taxes?.setOnClickListener(TaxesRowClickListener(this, 12))

        binding?.cisTax?.setOnClickListener(app.ui.click.ActionClickListener(this, 10))

        binding?.einvoiceSettings?.setOnClickListener(z0_2(this, 8))

        binding?.templates?.setOnClickListener(ui.listeners.DispatchClickListener2(this, 7))

        binding?.onlinePaymentGateways?.setOnClickListener(app.ui.dialogs.DispatchClickListener(this, 5))

        binding?.customStartupLayout?.setOnClickListener(SettingsItemClickListener(this, 1))

        binding?.uploadPreference?.setOnClickListener(SettingsInfoClickListener(this, 1))

        binding?.privacySettings?.setOnClickListener(OrganizationClickListener(this, 1))

        binding?.upgrade?.setOnClickListener(SettingsDialogClickListener(this, 1))

        binding?.feedback?.setOnClickListener(app.listeners.ClickDispatcher(this, 6))

        binding?.share?.setOnClickListener(checkout.ui.CheckoutClickListener2(this, 8))

        binding?.rateApp?.setOnClickListener(SettingsItemClickListener(this, 0))

        binding?.about?.setOnClickListener(SettingsInfoClickListener(this, 0))

        binding?.learnMoreLayout?.setOnClickListener(SettingsDialogClickListener(this, 0))

        binding?.call?.setOnClickListener(n(this, 7))
        binding?.resetNow?.setOnClickListener(h0_2(this, 9))

        binding?.ewaybills?.setOnClickListener(i0_2(this, 7))

        binding?.scanSettings?.setOnClickListener(j0_2(this, 6))

        binding?.senderEmailPreference?.setOnClickListener(SettingsRowClickListener(this, 5))
        binding?.stripeTapToPay?.setOnClickListener(m0_2(this, 6))

        binding?.helpAndSupportBtn?.setOnClickListener(p(this, 5))

        binding?.refreshDataSettings?.setOnClickListener(k(this, 6))

        binding?.autoRefreshInterval?.setOnClickListener(p0_2(this, 7))

        binding?.unmapRegister?.setOnClickListener(r0_2(this, 6))

        // Registered against the view lifecycle, so it is removed with the view and registered
        // again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "refresh_interval_saved", viewLifecycleOwner,
            // The label is refreshed from the stored interval, 15 minutes when none is stored.
            { _, _ -> updateSyncIntervalText(mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("retail_auto_refresh_interval", 15)) }
        )

        // Called after all listeners are set; the per-build blocks that follow overwrite parts of
        // its result, and a separate call to updateViewVisibilities alone would not reapply them.
        updateViewVisibilities()

        val bannerItems = ArrayList<SettingsBannerCard>()
        // The billing promotion is added only in the invoice build for an organization that is not
        // a billing one.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" && !PreferenceUtil.isBillingOrganization(mActivity)) {
            bannerItems.add(
                SettingsBannerCard(
                    "billing_promotion",
                    R.color.promotion_bg_color,
                    R.drawable.ic_billing_app_icon_curved,
                    R.color.promotion_text_color_green,
                    getString(R.string.zohoinvoice_billing_promotion_settings_header),
                    getString(
                        R.string.zohoinvoice_billing_promotion_settings_description,
                        getString(R.string.zohoinvoice_billing_promotion_projects_description),
                        getString(R.string.zohoinvoice_billing_promotion_learn_more)
                    )
                )
            )
        }
        // The second banner is added unconditionally, so the list holds one or two items at this
        // point.
        bannerItems.add(
            SettingsBannerCard(
                "other_zoho_apps",
                R.color.zb_setting_other_app,
                R.drawable.ic_zoho_icon_curved,
                R.color.zb_primary_text,
                getString(R.string.zohoinvoice_android_common_other_apps),
                getString(R.string.zoho_finance_app_description)
            )
        )

        if (bannerItems.isEmpty()) {
            binding?.otherAppsLayout?.visibility = View.GONE
        } else {
            binding?.settingsViewPager?.adapter = SettingsBannerAdapter(
                mActivity,
                bannerItems,
                { androidx.compose.foundation.text.input.internal.o(this, 7).invoke(it) }
            )
            binding?.settingsViewPagerCountDots?.let {
                // Dots appear only for more than one banner, e.g. one banner hides them, two show
                // two dots; removeAllViews clears any earlier dots first.
                it.visibility = if (bannerItems.size > 1) View.VISIBLE else View.GONE
                it.removeAllViews()
            }

            // One dot is built and added per banner, each starting with the unselected drawable
            // and 5 px side margins.
            val dots = Array(bannerItems.size) {
                val dot = ImageView(mActivity)
                dot.setImageResource(R.drawable.ic_settings_banner_nonselected_dot)

                val layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(5, 0, 5, 0)
                dot.layoutParams = layoutParams
                binding?.settingsViewPagerCountDots?.addView(dot, dot.layoutParams)
                dot
            }
            // The page-change listener receives the same dot views that were added to the layout.
            binding?.settingsViewPager?.registerOnPageChangeCallback(
                BannerPageChangeListener(
                    this,
                    dots
                )
            )
        }

        // Runs after updateViewVisibilities, so for this build currencies stays hidden and usage
        // stats stays shown.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" && !PreferenceUtil.isBillingOrganization(mActivity)) {
            binding?.currencies?.visibility = View.GONE
            binding?.usageStats?.visibility = View.VISIBLE
        }

        // Three builds show their dividers and hide fifteen rows and dividers, overriding the
        // earlier visibility pass.
        if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce" || BuildConfig.APPLICATION_ID == "com.zoho.erp.retail") {
            binding?.switchOrgDivider?.visibility = View.VISIBLE
            binding?.privacyDivider?.visibility = View.VISIBLE
            binding?.feedbackDivider?.visibility = View.VISIBLE
            binding?.rateDivider?.visibility = View.VISIBLE
            binding?.aboutDivider?.visibility = View.VISIBLE

            binding?.organizationProfile?.visibility = View.GONE
            binding?.users?.visibility = View.GONE
            binding?.preferences?.visibility = View.GONE
            binding?.preferenceDivider?.root?.visibility = View.GONE
            binding?.currencies?.visibility = View.GONE
            binding?.taxes?.visibility = View.GONE
            binding?.templates?.visibility = View.GONE
            binding?.onlinePaymentGateways?.visibility = View.GONE
            binding?.paymentDivider?.dividerLayout?.visibility = View.GONE
            binding?.customStartupLayout?.visibility = View.GONE
            binding?.uploadPreference?.visibility = View.GONE
            binding?.upgrade?.visibility = View.GONE
            binding?.upgradeDivider?.root?.visibility = View.GONE
            binding?.otherAppsLayout?.visibility = View.GONE
        }

        val isRetailApp = BuildConfig.APPLICATION_ID == "com.zoho.erp.retail"
        if (isRetailApp) {
            binding?.rateApp?.visibility = View.GONE
            binding?.rateDivider?.visibility = View.GONE
            binding?.switchOrganization?.visibility = View.GONE
            binding?.switchOrgDivider?.visibility = View.GONE

            val rolesRepository = switchRoleViewModel.rolesRepository
            // The switch-role row and divider are hidden when the role list is null or empty and
            // shown otherwise.
            rolesRepository.userRoles.observe(viewLifecycleOwner) { roles ->
                val switchRoleVisibility = if (roles.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding?.switchRole?.visibility = switchRoleVisibility
                binding?.switchRoleDivider?.visibility = switchRoleVisibility
            }

            // This runs in the view's scope, so it stops when the view is destroyed and starts
            // again with the next onViewCreated.
            viewLifecycleOwner.lifecycleScope.launch {
                // The row stays disabled while roles are loading, so it cannot be tapped during a
                // fetch.
                rolesRepository.isLoading.collect { isLoading ->
                    binding?.switchRole?.isEnabled = !isLoading
                }
            }

            rolesRepository.currentRole.observe(viewLifecycleOwner) { roleName ->
                binding?.switchRoleText?.text = roleName
            }

            // The fetch starts only after the observers above are registered.
            switchRoleViewModel.fetchUserRoles()

            // The switch-role entry (its row, text and click), the switch request's progress and
            // the relaunch on the new role, and the request's errors.
            switchRoleViewModel.stateHolder.switchRoleUI.observe(viewLifecycleOwner, ObserverAdapter(SwitchRoleUiChangedHandler(this)))
            switchRoleViewModel.stateHolder.uiState.observe(viewLifecycleOwner, ObserverAdapter(SwitchRoleApiChangeHandler(this)))
            viewLifecycleOwner.lifecycleScope.launch { observeSwitchRoleErrors(this@SettingsFragment, switchRoleViewModel.stateHolder) }
            switchRoleViewModel.updateSwitchRoleUI()

            // Registered on the activity's fragment manager with the fragment itself as owner, so
            // it outlives the view; a new registration under the same key replaces the earlier
            // one.
            mActivity.supportFragmentManager.setFragmentResultListener(
                "expenseSpinner", this, FragmentResultHandler(this, 0)
            )
            // The role sheet hands its pick to the picker sheets' result bus: it comes to the
            // "expenseSpinner" result above as the props the sheet was opened with.
            viewLifecycleOwner.lifecycleScope.launch {
                SpinnerResultBus.results.collect { result ->
                    if (result is ExpenseSpinnerResult.Success && result.tabType == "user_roles_spinner") {
                        mActivity.supportFragmentManager.setFragmentResult("expenseSpinner", androidx.core.os.bundleOf("expenseSpinnerProps" to SpinnerProps(result.tabType, result.selectedItem)))
                    }
                }
            }
            // The unmap row needs the registers feature and a non-empty stored sales register ID;
            // an absent ID reads as empty, so it stays hidden.
            if (PermissionUtil.isFeatureEnabled("registers") && StringUtils.isNotEmpty(
                    preferences.getString(
                        "sales_register_id",
                        ""
                    )!!
                )
            ) {
                binding?.unmapRegister?.visibility = View.VISIBLE
                binding?.unmapRegisterDivider?.visibility = View.VISIBLE
            }

            // The printer row and divider are always shown in the retail build.
            binding?.printerDivider?.visibility = View.VISIBLE
            binding?.printer?.visibility = View.VISIBLE
        }

        if (PermissionUtil.isVoiceToInvoiceEnabled(requireContext())) {
            val vpfm = voiceFeatureManager
            // Started here and stopped in onDestroyView only when no job is active, so the two
            // calls pair across view rebuilds.
            vpfm.start()

            binding?.apply {
                voiceToInvoiceSettingsCardContent.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed,
                    // matching the binding's life.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        VoiceToInvoiceSettingsCard(shouldShowBeta = true) {
                            launchVoiceInput()
                        }
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // The card's visibility follows every emission of the availability flow while
                    // the view exists.
                    vpfm.isFeatureAvailable.collect { isAvailable ->
                        voiceToInvoiceSettingsCard.visibility = if (isAvailable) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Reports the settings screen to Apptics
        (BaseAppDelegate.instance)?.let {
            // Skipped when the app delegate instance is null or its screen tracking is off.
            if (it.isAppticsEnabled) {
                AppticsScreenTracker.screenAttached("settings_screen")
            }
        }
    }

    fun getStartupScreenOptions(): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps insertion order, so options are listed as added: nine fixed
        // entries, then up to two conditional ones.
        val options = LinkedHashMap<String, String>()
        options["open_default_screen"] = getString(R.string.default_option)
        options["open_slide_menu"] = getString(R.string.zohoinvocie_android_custom_startup_menu)
        options["open_customer_list"] = getString(R.string.zohoinvocie_android_custom_startup_custlist)
        options["open_invoice_list"] = getString(R.string.zohoinvocie_android_custom_startup_invlist)
        options["open_record_expense"] = getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
        options["open_time_entry"] = getString(R.string.zohoinvoice_android_logTime_title_addLog)
        // The estimate label is taken from preferences and placed into the string.
        options["open_estimate_list"] = getString(R.string.zb_custom_start_up_estimate_list, PreferenceUtil.getEstimateLabel(mActivity))
        options["open_expense_list"] = getString(R.string.zohoinvocie_android_custom_startup_explist)
        options["open_record_mileage"] = getString(R.string.zohoinvocie_android_custom_startup_record_mileage)
        // The vendor list is offered only in the books build, and the timesheet list only with
        // project view permission.
        if (BuildConfig.APPLICATION_ID == "com.zoho.books") options["open_vendor_list"] = getString(R.string.zohoinvocie_android_custom_startup_vendorlist)
        if (PermissionChecker.canView(mActivity, "project_permission")) options["open_timesheet_list"] = getString(R.string.zohoinvoice_android_common_timesheet_list)
        return options
    }
}
