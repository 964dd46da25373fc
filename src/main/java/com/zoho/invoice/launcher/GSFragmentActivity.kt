/*
 * Runs the getting-started screen from first launch to the main screen. onCreate picks a path from
 * intent extras (login, demo login, or loading organizations for a signed-in user), and the
 * sign-in, sign-up and Google flows set data centers on the OAuth SDK before they start. Every
 * fetched token ends in handleAuthSuccess, which stores user and data-center values in
 * ServicePrefs and then asks for the organization list (request 51) or takes the sign-up or
 * migration route. OrgListResultProcessor walks the cached list in a coroutine and shares its
 * result through Ref holders, and later responses each advance progressBar until it reaches
 * progressTotal.
 */
package com.zoho.invoice.launcher

import android.content.SharedPreferences
import android.database.Cursor
import android.text.TextUtils
import androidx.work.WorkManager
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.apptics.remoteconfig.AppticsRemoteConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.removeFromCache
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import database.DatabaseAccessor
import app.dispatch.CallbackDispatcher
import kotlin.jvm.internal.Ref
import analytics.ModuleNavigator
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.ZIAMDC
import com.zoho.apptics.common.AppticsSettings
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.erp.retail.BuildConfig
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.RootedDeviceDialog
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.handler.dialog.AbiFailureInfoDialogFragment
import com.zoho.invoice.model.misc.AppMigrationUserDetails
import com.zoho.invoice.model.organization.SignUpDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InstallReferrerHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.util.DemoModeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.TabletLoginDialogFragment
import modules.organization.ui.CreateOrgActivity

/**
 * Token callback for the Google sign-in started by startOAuthLogin; each of its three callbacks
 * first makes the progress-dialog call with false, pairing the call with true that startOAuthLogin
 * makes before the sign-in starts.
 */
class GoogleSignInListener(private val activity: GSFragmentActivity) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        // Google sign-in never takes the migration route in handleAuthSuccess, because isMigration
        // is always false here.
        activity.handleAuthSuccess(iamToken, "google_login", false)
    }

    override fun onTokenFetchFailed(iamErrorCode: IAMErrorCodes) {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        // Reports under the "google_login" action, so trackAuthFailure sends the Google-specific
        // failure events and the dialog uses the login wording.
        GSFragmentActivity.showAuthError(activity, iamErrorCode, "google_login")
    }

    override fun onTokenFetchInitiated() {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        // Shows the progress widget and resets the bar to zero before the token arrives;
        // setLoadingVisible(true) also calls configureSignInViews(false).
        activity.setLoadingVisible(true)
    }
}

/**
 * Picks which sign-in flow to start from the "demo_login_action" intent extra.
 */
class DemoLoginActionHandler(private val activity: GSFragmentActivity) {

    fun run() {
        DialogUtils.showLoadingDialog(activity, false, 6)
        // A missing extra becomes "", which matches neither value and so falls through to the
        // normal login with isNonCalendarFlow set to true, the flag that handleAuthSuccess later
        // uses as its migration switch.
        val action = activity.intent.getStringExtra("demo_login_action") ?: ""
        if (action == "glogin_account") {
            activity.startOAuthLogin()
        } else if (action == "signup_account") {
            activity.startSignUpFlow()
        } else {
            activity.handleLoginClick(true)
        }
    }
}

/**
 * Asks remote config whether sign-up may be shown, but only for installs that pass both the
 * DensityUtils device check and the installer-package check; the answer goes to a
 * CallbackDispatcher created with code 10.
 */
class SignUpViewUpdater(private val activity: GSFragmentActivity) {

    fun run() {
        try {
            // getInstallerPackageName throws IllegalArgumentException when the named package is
            // not installed, which lands in the catch below.
            val installerPackageName = activity.packageManager.getInstallerPackageName("com.zoho.erp.retail")
            if (DensityUtils.isHuaweiDevice(activity) && installerPackageName == "com.huawei.appmarket") {
                AppticsRemoteConfig.fetchValue("can_show_signup_for_huawei_store", CallbackDispatcher(activity, 10))
            }
        } catch (e: Exception) {
            // Failures are recorded as non-fatals only when the app delegate exists and has
            // Apptics enabled; otherwise they are dropped and no remote value is fetched.
            val baseAppDelegate = BaseAppDelegate.instance
            if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }
}

/**
 * Runs one pass over the cached org-list cursor and reports only through the shared Ref holders,
 * which OrgDataLoadCallback reads once the coroutine completes; the cursor itself is left open for
 * that callback.
 */
class OrgListResultProcessor(
    private val cursor: Cursor,
    private val company: Ref.ObjectRef<OrgDetails>,
    private val orgToBeJoined: String?,
    private val isCustomOrgAvailable: Ref.BooleanRef,
    private val activity: GSFragmentActivity,
    private val isDefaultOrgAvailable: Ref.BooleanRef,
    private val isActiveOrg: Ref.BooleanRef,
    private val dataBaseAccessor: DatabaseAccessor
) {

    // Walks the org list and stops at the first org that matches the requested selection.
    fun run() {
        // Every path that is not skipped by continue reaches the break, so at most one row is
        // acted on. Example: orgs A, B, C with orgToBeJoined "B": A is skipped, B sets
        // isCustomOrgAvailable and ends the walk. If no row matches, all flags stay false.
        while (cursor.moveToNext()) {
            // The holder is overwritten for every row read, including skipped ones, so after a
            // walk with no match it holds the last org in the list.
            company.element = OrgDetails(cursor)
            // An org to join takes priority over an org to switch to; orgToBeSwitched is only
            // consulted when orgToBeJoined is null.
            if (orgToBeJoined != null) {
                if (company.element.getCompanyID() != orgToBeJoined) {
                    continue
                }
                isCustomOrgAvailable.element = true
            } else if (TextUtils.isEmpty(activity.orgToBeSwitched)) {
                // Always true in the retail build.
                if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
                    // The first row always ends the walk here. Both flags become true only for a
                    // list of exactly one org whose action is "goto" (case-sensitive); with two
                    // orgs both stay false whatever the first row holds.
                    val isSingleActiveOrg = cursor.count == 1 && company.element.getOrgAction() == "goto"
                    isDefaultOrgAvailable.element = isSingleActiveOrg
                    isActiveOrg.element = isSingleActiveOrg
                } else {
                    if (!company.element.isDefaultOrg()) {
                        continue
                    }
                    isDefaultOrgAvailable.element = true
                    isActiveOrg.element = company.element.getOrgAction().equals("goto", true)
                }
            } else {
                // Matching the org to switch to ignores case, unlike the join match above, which
                // uses exact equality.
                if (!company.element.getCompanyID().equals(activity.orgToBeSwitched, true)) {
                    continue
                }
                isDefaultOrgAvailable.element = true
                isActiveOrg.element = true
                // Switching orgs wipes data of the previous org: the full database, the image
                // cache, the cached invoice logo, the local data-store preferences and the
                // injected PreferenceDataStore, before the org-scoped ServicePrefs keys are
                // removed.
                dataBaseAccessor.cleanFullDB(false)
                CoilUtil.clearCache(activity, null)
                removeFromCache(APIUtil.getInvoiceLogoUrl())
                LocalDataStoreHelper.clearLocalDataStorePref(activity)
                activity.preferenceDataStore.clear()
                val servicePrefsEditor: SharedPreferences.Editor = activity.getSharedPreferences("ServicePrefs", 0).edit()
                servicePrefsEditor.remove("is_business_type_updated")
                servicePrefsEditor.remove("business_type")
                servicePrefsEditor.remove("is_mtd_tax_banner_dismissed")
                servicePrefsEditor.remove("is_forte_configured")
                servicePrefsEditor.remove("recognition_types_json")
                // The role id is kept only when the switch came from a role switch; otherwise it
                // is reset to null.
                if (!activity.intent.getBooleanExtra("is_from_switch_role", false)) {
                    BaseAppDelegate.instance?.roleId = null
                }
                servicePrefsEditor.apply()
                // Always true in the retail build.
                if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
                    // The unique retail prefetch work is cancelled before the register, session
                    // and template keys below are removed.
                    WorkManager.getInstance(activity.applicationContext).cancelUniqueWork("retail_prefetch_unique_work")
                    // The retail sync markers are dropped only on an explicit data refresh, and
                    // are written with commit, so they are gone before the walk goes on.
                    if (activity.intent.getBooleanExtra("is_retail_data_refresh", false)) {
                        activity.localSettings.mUserPrefs.edit().remove("retail_last_synced_org_id").remove("retail_dataset_location_id").remove("retail_dataset_register_id").commit()
                    }
                    // Register, location, session and template keys live in ServicePrefs; commit
                    // writes their removal synchronously, so the cleared state is stored before
                    // the walk ends and OrgDataLoadCallback runs.
                    val orgLevelPref: SharedPreferences.Editor = activity.sharedPrefs.edit()
                    orgLevelPref.remove("sales_register_id")
                    orgLevelPref.remove("sales_register_name")
                    orgLevelPref.remove("sales_register_location_id")
                    orgLevelPref.remove("sales_register_location_name")
                    orgLevelPref.remove("sales_register_session_id")
                    orgLevelPref.remove("session_opened_time")
                    orgLevelPref.remove("session_opened_time_unformatted")
                    orgLevelPref.remove("is_register_open")
                    orgLevelPref.remove("sales_register_session_number")
                    orgLevelPref.remove("sales_register_session_status")
                    orgLevelPref.remove("sales_register_session_status_formatted")
                    orgLevelPref.remove("is_cash_denomination_enabled")
                    orgLevelPref.remove("is_sales_register_details_fetched")
                    orgLevelPref.remove("is_retail_prefetch_done_for_current_scope")
                    orgLevelPref.remove("retail_template_html")
                    orgLevelPref.remove("retail_template_style")
                    orgLevelPref.commit()
                }
            }
            break
        }
    }
}



/**
 * Getting-started activity: hosts the onboarding pages supplied by the overrides below, runs login
 * and sign-up through the OAuth SDK, and receives API responses as the ApiResponseListener of
 * apiRequestController, counting them on progressBar until the organization data is loaded.
 */
@AndroidEntryPoint
class GSFragmentActivity : Hilt_GSFragmentActivity(), ApiResponseListener {
    
    /**
     * Built in onCreate with this activity as listener, so every response arrives in
     * notifySuccessResponse or notifyErrorResponse.
     */
    lateinit var apiRequestController: ZIApiController
    /**
     * The ServicePrefs file, assigned in onCreate before any coroutine is launched that calls
     * clearLocalData, which clears it.
     */
    lateinit var sharedPrefs: SharedPreferences
    /**
     * Counts finished loading steps from 0 to progressTotal; its secondary progress runs one step
     * ahead.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Company id read from the org_to_be_switched extra; OrgListResultProcessor compares it,
     * ignoring case, to pick the org to switch to.
     */
    var orgToBeSwitched: String? = null
   
    /**
     * Last coroutine that runs clearLocalData from onCreate or a sign-in click; handleAuthSuccess
     * cancels it first.
     */
    private var pendingJob: Job? = null
    /**
     * Set only in onCreate for the demo login flow; adds the demo_* tracking events on success and
     * failure.
     */
    private var isDemoFlow: Boolean = false
    /**
     * Account details read by loadMigrationUserFromAccount; the email fills the login_id sign-in
     * parameter, and the zuid and orgID drive the migration join request 404.
     */
    private var migrationUserDetails: AppMigrationUserDetails? = null

    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore


    @Inject
    lateinit var localSettings: RetailSyncPreferences

    /**
     * Number of progress steps needed to finish loading; onCreate adds one for the com.zoho.zsm
     * build before it becomes the bar maximum.
     */
    private var progressTotal: Int = 4
    private val logTag = "GSFragmentActivity"
    /**
     * Extra parameters passed to the SDK together with the login data centers; rebuilt on every
     * initSdkWithDataCenters call.
     */
    private var signUpParams = hashMapOf<String, String>(
        "hideapple" to "false"
    )

    companion object {
        const val defaultRequestId = 0

        // Wipes local data only when no user is logged in: ServicePrefs, the non-cache tables of
        // the database and the dynamic shortcuts. It runs on whichever dispatcher the caller's
        // coroutine uses, IO in onCreate and the main thread for the click listeners.
        suspend fun clearLocalData(activity: GSFragmentActivity) {
            if (InvoiceUtil.isUserLoggedIn()) return
            activity.sharedPrefs.edit().clear().apply()
            DatabaseAccessor(activity).cleanNonCacheDB(true)
            try {
                // ShortcutManager can throw IllegalStateException here, for example while the user
                // is locked; the failure is recorded and otherwise ignored.
                ContextCompat.getSystemService(activity, ShortcutManager::class.java)
                    ?.removeAllDynamicShortcuts()
            } catch (e: IllegalStateException) {
                BaseAppDelegate.getInstance()?.let { if (it.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, null) }
            }
        }

        // Shared failure handler for all three auth flows: it hides the progress widget, sends the
        // failure events, then picks a dialog from the error code name.
        fun showAuthError(activity: GSFragmentActivity, code: IAMErrorCodes, action: String) {
            activity.setLoadingVisible(false)
            activity.trackAuthFailure(code, action)
            // Token-limit codes get an explanation dialog with a how-to-remove button handled by
            // DialogClickListener; network errors get a plain OK alert; other codes get a
            // contact-us alert unless the user cancelled, in which case no dialog is shown.
            when (code.name) {
                "token_limit_reached", "refresh_token_limit_reached" -> {
                    DialogUtils.showAlertDialogWithResIds(
                        activity,
                        activity.getString(R.string.refreshtoken_exceeded_title),
                        activity.getString(R.string.refreshtoken_exceeded_desc),
                        R.string.how_to_remove, R.string.zohoinvoice_android_common_ok,
                        DialogClickListener(activity, 0), null
                    )
                }
                "NETWORK_ERROR" -> {
                    val message = activity.getString(R.string.zohoinvoice_android_common_networkProblem)
                    val dialog = AlertDialog.Builder(activity).setMessage(message ?: "").create()
                    androidx.camera.core.impl.utils.a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok))
                    // A BadTokenException from showing the dialog on a window that is no longer
                    // valid is swallowed.
                    try { dialog.show() } catch (e: WindowManager.BadTokenException) {}
                }
                else -> {
                    if (code.name != "user_cancelled") {
                            // Only "sign_up" uses the sign-up wording; "login", "google_login" and
                            // any other action use the login wording. The third value is the
                            // support mail subject handed to IamErrorCodesDialogListener.
                            val (title, message, subject) = when (action) {
                            "sign_up" -> Triple(activity.getString(R.string.zb_sign_up_failed), activity.getString(R.string.zb_sign_up_failed_message), activity.getString(R.string.zb_sign_up_failed_support_subject, activity.getString(R.string.app_name)))
                            else -> Triple(activity.getString(R.string.zb_login_failed), activity.getString(R.string.login_failed_message), activity.getString(R.string.login_failed_support_subject, activity.getString(R.string.app_name)))
                        }
                        DialogUtils.showAlertDialogWithResIds(activity, title, message, R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, IamErrorCodesDialogListener(activity, code, subject), null)
                    }
                }
            }
            code.toString()
        }

        // True for the four application ids listed; these builds hide the page dots, restyle the
        // login button and show their own sign-up footer.
        fun isSpecialVariant(): Boolean = (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller" || BuildConfig.APPLICATION_ID == "com.zoho.commerce" || BuildConfig.APPLICATION_ID == "com.zoho.procurement" || BuildConfig.APPLICATION_ID == "com.zoho.erp.retail")

        // Login is offered in the US and EU data centers; sign-up narrows this to US alone.
        fun getLoginDataCenters(): List<ZIAMDC> = listOf(ZIAMDC.US, ZIAMDC.EU)
    }

    override fun getAppTypeface(): Typeface = DensityUtils.getTypeface(this)

    /**
     * Each onboarding page is a new OnboardingWalkthroughFragment told its position through the
     * "page" argument.
     */
    override fun createPageFragment(position: Int) = OnboardingWalkthroughFragment().apply { arguments = Bundle().apply { putInt("page", position) } }

    override fun getThemeColorRes(): Int = if (BuildConfig.APPLICATION_ID == "com.zoho.inventory") R.color.primary_theme_color else R.color.action_text_color

    override fun getDefaultTabIndex(): Int = if (BuildConfig.APPLICATION_ID == "com.zoho.books") 7 else if (isSpecialVariant()) 1 else 5

    /**
     * Starting Google sign-in always leaves demo mode, both in the DemoPrefs file and in the
     * in-memory DemoModeState. Without a network connection only a toast is shown and nothing is
     * started.
     */
    override fun startOAuthLogin() {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoModeState.isDemoMode = false
        if (InvoiceUtil.isNetworkConnected(this)) {
            DialogUtils.showProgressDialog(this, true, R.string.zohoinvoice_android_common_loding_message, false)
            // Data centers and sign-up parameters are set on the SDK on every attempt, before the
            // sign-in call.
            initSdkWithDataCenters(getLoginDataCenters())
            IAMOAuth2SDK.getInstance(applicationContext).signInUsingGoogle(this, GoogleSignInListener(this))
        } else Toast.makeText(this, getString(R.string.zohoinvoice_android_common_networkErrorSubTitle), Toast.LENGTH_SHORT).show()
    }

    override fun onSignInRequested(isPersonal: Boolean?) { handleLoginClick(isPersonal!!) }

    /**
     * Sign-up uses only ZIAMDC.US, the first of the login data centers, and runs without a network
     * check.
     */
    override fun startSignUpFlow() {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoModeState.isDemoMode = false
        initSdkWithDataCenters(listOf(ZIAMDC.US))
        // The anonymous callback routes results as "sign_up", so success may open organization
        // creation and failure uses the sign-up wording.
        IAMOAuth2SDK.getInstance(applicationContext).presentSignUpScreen(this, object : IAMTokenCallback() {
            override fun onTokenFetchComplete(token: IAMToken) { handleAuthSuccess(token, "sign_up", false) }
            override fun onTokenFetchFailed(e: IAMErrorCodes) { showAuthError(this@GSFragmentActivity, e, "sign_up") }
            override fun onTokenFetchInitiated() { setLoadingVisible(true) }
        })
    }

    /**
     * Google sign-in is offered only on phones and never in the special variants.
     */
    private fun shouldShowGoogleSignIn(): Boolean =
        !DensityUtils.isTablet(this) && BuildConfig.APPLICATION_ID != "com.zoho.vikra.seller" && BuildConfig.APPLICATION_ID != "com.zoho.commerce" && BuildConfig.APPLICATION_ID != "com.zoho.procurement" && BuildConfig.APPLICATION_ID != "com.zoho.erp.retail"

    /**
     * One build opens its site list and finishes; every other build asks the server for the
     * organization list with no org to join.
     */
    fun goToOrgSelection() {
        if (BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
            ModuleNavigator.openDetailsActivity(this, "siteList")
            finish()
        } else requestOrgList(null)
    }

    /**
     * Single entry for every fetched token. An OK token is tracked, its user and data-center
     * values are stored, and the flow is routed by action; any other error code shows the failure
     * dialog instead.
     */
    fun handleAuthSuccess(token: IAMToken, action: String, isMigration: Boolean) {
        // The cancelled job may still be clearing ServicePrefs through clearLocalData; cancelling
        // it first keeps it from running over the values written below.
        pendingJob?.cancel()
        setLoadingVisible(true)
        if (token.errorCode.name == "OK") {
            when (action) {
                "sign_up" -> {
                    TrackingUtils.trackEvent("success", "sign_up")
                    if (isDemoFlow) TrackingUtils.trackEvent("success", "demo_sign_up")
                    if (intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map = HashMap<String, String>()
                        map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                        TrackingUtils.trackEventWithProperties("signup_success", "reminder_notification", map)
                    }
                }
                "login" -> {
                    TrackingUtils.trackEvent("success", "login")
                    if (isDemoFlow) TrackingUtils.trackEvent("success", "demo_login")
                    if (intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map = HashMap<String, String>()
                        map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                        TrackingUtils.trackEventWithProperties("login_success", "reminder_notification", map)
                    }
                }
                "google_login" -> {
                    TrackingUtils.trackEvent("success", "google_login")
                    if (isDemoFlow) TrackingUtils.trackEvent("success", "demo_google_login")
                    if (intent?.getStringExtra("src") == "from_reminder_notification") {
                        val map = HashMap<String, String>()
                        map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                        TrackingUtils.trackEventWithProperties("google_login_success", "reminder_notification", map)
                    }
                }
            }
            // The first successful login or sign-up on the install sends one initial_tracking
            // event, plus a campaign event when a referral is pending; the flag then stays false.
            // Missing utm values are sent as "".
            val isFirstTimeUser = AppUtils.getAppPreferences(this).getBoolean("is_first_time_user_signup_or_login", true)
            if (isFirstTimeUser) {
                when(action) { "google_login" -> TrackingUtils.trackEvent("google_login_success", "initial_tracking"); "login" -> TrackingUtils.trackEvent("login_success", "initial_tracking"); "sign_up" -> TrackingUtils.trackEvent("signup_success", "initial_tracking") }
                putPreferenceValue(AppUtils.getAppPreferences(this), "is_first_time_user_signup_or_login", false)
                if (AppUtils.isReferralPending(this)) {
                    val map = hashMapOf("utm_source" to (AppUtils.getAppPreferences(this).getString("utm_source", "") as String),
                        "utm_medium" to (AppUtils.getAppPreferences(this).getString("utm_medium", "") as String))
                    InstallReferrerHelper.trackCampaign(map, action)
                }
            }

            (applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(1)
            // After the notification with id 1 is cancelled, all queued WorkManager work for the
            // app is cancelled as well.
            WorkManager.getInstance(this).cancelAllWork()

            // baseDomain is a fixed value for the marketplace build and "" for all others; the
            // commerce build also keeps the SDK's base domain under user_base_domain. Example: for
            // the marketplace build dc_basedomain becomes "marketplace.example"; elsewhere ifEmpty
            // falls back to the SDK's base domain.
            val baseDomain = when (BuildConfig.APPLICATION_ID) {
                "com.zoho.vikra.seller" -> "marketplace.example"
                else -> {
                    if (BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
                        putPreferenceValue(sharedPrefs, "user_base_domain", IAMOAuth2SDK.getInstance(this).currentUser?.toDCLData()?.baseDomain)
                    }
                    ""
                }
            }

            // If the signed-in user or its data-centre data is null, the matching write is skipped.
            IAMOAuth2SDK.getInstance(this).currentUser?.toDCLData()?.let { dclData -> getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit { putBoolean("is_prefix", dclData.isPrefixed); putString("dc_basedomain", baseDomain.ifEmpty { dclData.baseDomain }); putString("dc_prefix", dclData.prefix) } }
            // zuid, display name and email are written in their own block, so they are stored even
            // when the data-center values above were null.
            IAMOAuth2SDK.getInstance(this).currentUser?.let { userData -> getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit { putString("zuid", userData.zuid); putString("name_of_current_user", userData.displayName); putString("login_id", userData.email) } }

            // The tracking state is read once and applied to Apptics settings; the writes after it
            // mark the scope enhancement done, set the service url prefix, refresh the user agent
            // and record which action signed the user in.
            TrackingUtils.getTrackingState(this).also { AppticsSettings.setTrackingState(it) }
            putPreferenceValue(AppUtils.getAppPreferences(this), "is_zsign_scope_enhancement_completed", true)
            putPreferenceValue(sharedPrefs, "zf_service_url", "erp.")
            ZIAppDelegate.instance?.initUserAgent()
            putPreferenceValue(getSharedPreferences("UserPrefs", MODE_PRIVATE), "app_login_source", action)
            LocalDataStoreHelper.removeSpecificKey(AppUtils.getAppPreferences(this), "isFromInvoiceBillingPromotion")
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") putPreferenceValue(AppUtils.getAppPreferences(this), "is_billing_migration_banner_to_be_shown", false)

            // Sign-up without details goes to org selection; sign-up with details seeds the org
            // fields and opens organization creation. Login goes to org selection unless it is a
            // migration for the same zuid, which sends POST 404 with the stored orgID (or "" when
            // missing); that response calls requestOrgList whether it succeeds or fails.
            when(action) {
            "sign_up" -> if (TextUtils.isEmpty(token.details)) goToOrgSelection() else {
                // token.details is parsed as SignUpDetails JSON; its company name, country, state
                // and phone are kept in ServicePrefs for the organization form.
                val details = BaseAppDelegate.gson.fromJson(token.details, SignUpDetails::class.java)
                sharedPrefs.edit().putString("org_name", details.companyName).putString("org_country_code", details.countryCode).putString("organization_state", details.state).putString("org_contact_number", details.contactNumber).apply()
                if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") openProcurementNoOrg() else openCreateOrg()
            }
                "login", "google_login" -> if (isMigration && migrationUserDetails?.zuid == AppUtils.getCurrentZuid(this)) { val orgId = migrationUserDetails?.orgID ?: ""; apiRequestController.sendPOSTRequest(404, orgId, dataHash = hashMapOf("org_id" to orgId)) } else goToOrgSelection()
        }
        } else {
            // A non-OK error code on a returned token follows the same hide, track and dialog
            // steps as showAuthError, but its dialog listener receives the token instead of an
            // error code.
            setLoadingVisible(false)
            trackAuthFailure(token.errorCode, action)
            val (title, message, subject) = when (action) {
                "sign_up" -> Triple(getString(R.string.zb_sign_up_failed), getString(R.string.zb_sign_up_failed_message), getString(R.string.zb_sign_up_failed_support_subject, getString(R.string.app_name)))
                else -> Triple(getString(R.string.zb_login_failed), getString(R.string.login_failed_message), getString(R.string.login_failed_support_subject, getString(R.string.app_name)))
            }
            DialogUtils.showAlertDialogWithResIds(this, title, message, R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, IamTokenErrorDialogListener(this, token, subject), null)
        }
    }

    /**
     * Example: progress 1 with secondary 2 becomes progress 2 with secondary 3, so the lighter bar
     * shows the step being waited on.
     */
    private fun incrementProgress() { progressBar.progress += 1; progressBar.secondaryProgress = progressBar.progress + 1 }

    /**
     * Rebuilds the sign-up parameters and the sign-up URL, then hands them with the given data
     * centers to the SDK.
     */
    private fun initSdkWithDataCenters(list: List<ZIAMDC>) {
        val params = hashMapOf("hideapple" to "false")
        // Only the com.zoho.zsm build with a migration-eligible account prefills the login id; the
        // account is read once and reused while migrationUserDetails is set. A blank or missing
        // email adds nothing.
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" && AppUtils.isMigrationEligible(this)) {
            if (migrationUserDetails == null) loadMigrationUserFromAccount()
            migrationUserDetails?.userEmail?.takeIf { it.isNotBlank() }?.let { params["login_id"] = it }
        }
        signUpParams = params
        // Code of the store the app was installed from, passed to the sign-up URL
        val region = when (packageManager.getInstallerPackageName(packageName)) {
            "com.amazon.venezia" -> "5"
            "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> "9"
            "com.android.vending" -> "4"
            "com.xiaomi.market", "com.miui.miuilite" -> "10"
            else -> "11"
        }
        // The installer code is formatted into the sign-up URL resource; an unknown or missing
        // installer package gives "11".
        val signupUrl = getString(R.string.zohoinvoice_android_signup_url, region)
        IAMOAuth2SDK.getInstance(this).setLoginDataCenters(list, signupUrl, signUpParams)
    }

    /**
     * orgToBeJoined travels in the request's dataHash so the success response for 51 can pass it
     * on to processOrgListResult.
     */
    private fun requestOrgList(orgToBeJoined: String?) {
        apiRequestController.sendGETRequest(51, "", "&detailedlist=true&formatneeded=true", dataHash = hashMapOf("orgToBeJoined" to orgToBeJoined))
    }

    /**
     * Login always leaves demo mode. On a tablet the login starts only when the dialog asks for
     * the single data-center flow; on a phone it starts at once. Offline, only a toast is shown.
     */
    fun handleLoginClick(isNonCalendarFlow: Boolean) {
        getSharedPreferences("DemoPrefs", MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        DemoModeState.isDemoMode = false
        if (InvoiceUtil.isNetworkConnected(this)) {
            if (DensityUtils.isTablet(this)) { TabletLoginDialogFragment().apply { callback = object : TabletLoginDialogFragment.TabletLoginCallback {
                override fun onMultipleDCFlowRequested() {}
                override fun onSingleDCFlowRequested() { initSdkWithDataCenters(getLoginDataCenters()); startLoginFlow(isNonCalendarFlow) }
            }; show(supportFragmentManager, tag) } } else { initSdkWithDataCenters(getLoginDataCenters()); startLoginFlow(isNonCalendarFlow) }
        } else Toast.makeText(this, getString(R.string.zohoinvoice_android_common_networkErrorSubTitle), Toast.LENGTH_SHORT).show()
    }

    /**
     * isNonCalendarFlow is passed on as the isMigration flag of handleAuthSuccess.
     */
    private fun startLoginFlow(isNonCalendarFlow: Boolean) { IAMOAuth2SDK.getInstance(this).presentLoginScreen(this, object : IAMTokenCallback() {
        override fun onTokenFetchComplete(token: IAMToken) { handleAuthSuccess(token, "login", isNonCalendarFlow) }
        override fun onTokenFetchFailed(e: IAMErrorCodes) { showAuthError(this@GSFragmentActivity, e, "login") }
        override fun onTokenFetchInitiated() { setLoadingVisible(true) }
    }) }

    /**
     * The cached org list is walked inside a coroutine (OrgListResultProcessor picks the org to
     * join, switch to or open), so the cursor stays open until OrgDataLoadCallback closes it when
     * the walk completes; it then keeps the org and asks for its details (388, 465, 295), or
     * opens the list of other organizations when none fits.
     */
    private fun processOrgListResult(orgToBeJoined: String?) {
        // If the org_list table yields no cursor, nothing is launched and no callback follows.
        val dbAccessor = DatabaseAccessor(applicationContext)
        dbAccessor.getCursorFromDB("org_list")?.let { cursor ->
            val company = Ref.ObjectRef<OrgDetails>()
            // The Ref holders let the processor, running in the coroutine, hand its flags and
            // chosen org to the completion callback.
            val isCustomOrgAvailable = Ref.BooleanRef()
            val isDefaultOrgAvailable = Ref.BooleanRef()
            val isActiveOrg = Ref.BooleanRef()
            // invokeOnCompletion also fires when the job is cancelled, so the callback sees the
            // flags in whatever state the walk left them.
            lifecycleScope.launch {
                OrgListResultProcessor(cursor, company, orgToBeJoined, isCustomOrgAvailable, this@GSFragmentActivity, isDefaultOrgAvailable, isActiveOrg, dbAccessor).run()
            }.invokeOnCompletion(OrgDataLoadCallback(cursor, this, isDefaultOrgAvailable, isActiveOrg, orgToBeJoined, isCustomOrgAvailable, company as Ref.ObjectRef<OrgDetails?>))
        }
    }

    /**
     * Opens organization creation marked as coming from sign-up and finishes this screen.
     */
    private fun openCreateOrg() = Intent(this, CreateOrgActivity::class.java).apply { putExtra("isFromSignup", true); addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }.also { startActivity(it); finish() }

    /**
     * Same route for the procurement build, which also starts the screen in a new task.
     */
    private fun openProcurementNoOrg() {
        Intent(this, ProcurementNoOrgActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { startActivity(it); finish() }
    }

    /**
     * Showing resets the bar to step 0 with step 1 pending and hides the sign-in options through
     * configureSignInViews(false); hiding fills the bar and asks for the sign-in options again.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) { progressBar.secondaryProgress = 1; progressBar.progress = 0; findViewById<LinearLayout>(R.id.progress_widget).visibility = View.VISIBLE; configureSignInViews(false) }
        else { progressBar.progress = progressTotal; findViewById<LinearLayout>(R.id.progress_widget).visibility = View.GONE; configureSignInViews(true) }
    }

    /**
     * Sends a failure event named for the action, a demo variant in the demo flow, and a
     * reminder-notification event when the screen was opened from a reminder. Actions other than
     * the three listed send nothing.
     */
    private fun trackAuthFailure(error: IAMErrorCodes, action: String) {
        val map = hashMapOf("error" to error.description.toString(), "error_trace" to error.trace.toString())
        when(action) {

            "login" -> {
                TrackingUtils.trackEventWithProperties("failure", "login", map)
                if (isDemoFlow) TrackingUtils.trackEventWithProperties("failure", "demo_login", map)
                if (intent?.getStringExtra("src") == "from_reminder_notification") {
                    // The src key is added to the same map after the first events are sent, so
                    // only the reminder event carries it next to the error fields. An int extra of
                    // 0, or a missing one, means banner one.
                    map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                    TrackingUtils.trackEventWithProperties("login_failure", "reminder_notification", map)
                }
            }
            "google_login" -> {
                TrackingUtils.trackEventWithProperties("failure", "google_login", map)
                if (isDemoFlow) TrackingUtils.trackEventWithProperties("failure", "demo_google_login", map)
                if(intent?.getStringExtra("src") == "from_reminder_notification"){
                    map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                    TrackingUtils.trackEventWithProperties("google_login_failure", "reminder_notification", map)
                }
            }

            "sign_up" -> {
                TrackingUtils.trackEventWithProperties("failure", "sign_up", map)
                if (isDemoFlow) TrackingUtils.trackEventWithProperties("failure", "demo_sign_up", map)
                if (intent?.getStringExtra("src") == "from_reminder_notification") {
                    map["src"] = if (intent.getIntExtra("from_reminder_notification", 0) == 0) "from_notification_banner_one" else "from_notification_banner_two"
                    TrackingUtils.trackEventWithProperties("signup_failure", "reminder_notification", map)
                }
            }
        }
    }

    /**
     * If the referrer check throws, onFinished is still called, so a caller waiting on it, like
     * the one in onCreate, can hide its loading state.
     */
    private fun startCallbackFlow(callback: InstallReferrerHelper.ReferrerCallback?) {
        try { InstallReferrerHelper.checkInstallReferrer(this, callback) } catch(e: Exception){ BaseAppDelegate.getInstance()?.let { if (it.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, null) }; callback?.onFinished() }
    }

    /**
     * Switches between the migration sign-in card for a known account and the ordinary sign-in
     * widget.
     */
    private fun updateZsmSignInViews(isMigrationDisplayed: Boolean) {
        findViewById<View>(R.id.billing_signup_layout).visibility = if (isMigrationDisplayed) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.zsm_google_sign_in_button).apply {
            visibility = if (isMigrationDisplayed) View.VISIBLE else View.GONE
            // The card's Google button clears local data first and then starts Google sign-in in
            // the same coroutine, kept in pendingJob.
            setOnClickListener { pendingJob = lifecycleScope.launch { clearLocalData(this@GSFragmentActivity); startOAuthLogin() } }
        }

        findViewById<View>(R.id.signin_widget).visibility = if (isMigrationDisplayed) View.GONE else View.VISIBLE
        findViewById<Button>(R.id.google_sign_in_button)?.visibility = if (isMigrationDisplayed) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.current_user_name)?.text = migrationUserDetails?.userName


        if (isMigrationDisplayed) {
            val bg = findViewById<LinearLayout>(R.id.sign_in_user_layout)
            bg.backgroundTintList = ColorStateList.valueOf(getColor(R.color.primary_theme_color))
            migrationUserDetails?.userName?.let { userName ->
                val placeHolderText = findViewById<TextView>(R.id.place_holder_preview)
                // Initials come from at most two words. Example: "alpha beta gamma" splits into
                // "alpha" and "beta gamma" and gives "ab"; a single word "gamma" gives "ga"; a
                // blank name gives "".
                val initials = userName.trim().split(" ", limit = 2).filter { it.isNotBlank() }
                placeHolderText.text = when (initials.size) {
                    0 -> ""
                    1 -> initials[0].take(2)
                    else -> "${initials[0].firstOrNull()?.toString() ?: ""}${initials[1].firstOrNull()?.toString() ?: ""}"
                }
            }
        }
    }

    /**
     * Reads the first account of the type named here, only for installs from the
     * com.android.vending installer with at least one such account; returns whether
     * migrationUserDetails was filled.
     */
    private fun loadMigrationUserFromAccount() : Boolean {
        val am = AccountManager.get(this)
        val accounts = am?.getAccountsByType("com.zoho.financeapps")
        if (InvoiceUtil.getInstallerPackage(this) == "com.android.vending" && accounts != null && accounts.size != 0) {
            // Email, user name, org id and zuid all come from user data on that account; any of
            // them may be null.
            migrationUserDetails = AppMigrationUserDetails(am.getUserData(accounts[0], "email"), am.getUserData(accounts[0], "user_name"), am.getUserData(accounts[0], "org_id"), am.getUserData(accounts[0], "zuid"))
            return true
        }
        return false
    }

    /**
     * A failed migration join (404) is not shown to the user: login goes on to the normal
     * organization list and the failure is tracked. Any other failure hides the progress widget,
     * is tracked with its request code and is shown through ApiErrorHandler.
     */
    override fun notifyErrorResponse(requestCode: Int?, failureResult: Any?, requestTag: String) {
        val failure = failureResult as ResponseHolder
        if (requestCode == 404) {
            requestOrgList(null)
            TrackingUtils.trackEventWithProperties("join_org_failed", "zoho_billing_promotion", hashMapOf("errormessage" to failure.message, "error_code" to failure.errorCode.toString(), "json" to failure.jsonString))
        } else { setLoadingVisible(false); TrackingUtils.trackEventWithProperties("failure", "api_call", hashMapOf("error" to failure.message, "error_code" to "" + failure.errorCode, "api_call" to requestCode.toString())); ApiErrorHandler.showErrorMessage(this, failure.errorCode, failure.message) }
    }

    /**
     * Each success either starts the next request or counts as a finished loading step.
     */
    override fun notifySuccessResponse(requestCode: Int?, successResult: Any?) {
        val success = successResult as ResponseHolder
        when(requestCode) {
            // A successful join marks onboarding done and asks for the org list with the joined
            // org id, which OrgListResultProcessor then looks for.
            404 -> { val orgId = success.dataHash?.get("org_id") as String?; TrackingUtils.trackEvent("join_org_success", "zoho_billing_promotion"); sharedPrefs.edit(){putBoolean("is_onboarding_completed", true)}; requestOrgList(orgId) }
            // The org list response counts as the first step and hands the org to join, if any, to
            // processOrgListResult.
            51 -> { incrementProgress(); processOrgListResult(success.dataHash?.get("orgToBeJoined") as String?) }
            // These responses each add one step; only the one that brings progress to
            // progressTotal finishes loading. Example: with progressTotal 4, response 51 reaches 1
            // and three more of these reach 4; the com.zoho.zsm build needs one more.
            388, 465, 626, 295 -> {
                incrementProgress()
                if (progressBar.progress == progressTotal) {
                    // Both flags default to true, so the user goes to organization creation only
                    // when setup is stored as incomplete and the profile may still be updated.
                    val isSetupComplete = sharedPrefs.getBoolean("is_org_setup_completed", true)
                    val canUpdate = sharedPrefs.getBoolean("can_update_org_profile", true)
                    if (isSetupComplete || !canUpdate) {
                        // When the screen was opened for a deep link, the result goes back to the
                        // caller instead of opening the main screen.
                        if (intent.getStringExtra("action") == "deep_linking") { setResult(RESULT_OK); finish() }
                        else {
                            // The main screen receives all of this screen's extras.
                            Intent(this, MainNavigationActivity::class.java).apply { putExtras(intent); addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }.also { startActivity(it) }
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                            finish()
                        }
                    } else if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") openProcurementNoOrg() else openCreateOrg()
                }
            }
        }
    }

    /**
     * Shows or hides the sign-in options per build. A true argument shows them only when the
     * intent asked for login or the demo flow; false, or true without those extras, hides them and
     * returns, unless the books build has the is_demo_crashed flag set.
     */
    private fun configureSignInViews(isSignInOptionsHidden: Boolean) {
        // Sign-in options stay visible when the screen was opened for login or the demo login flow
        val isSignInRequested = isSignInOptionsHidden &&
            (intent?.getBooleanExtra("is_login", false) == true || intent?.getBooleanExtra("is_from_demo_login_flow", false) == true)
        if (!isSignInRequested && !(BuildConfig.APPLICATION_ID == "com.zoho.books" && getSharedPreferences("ServicePrefs", MODE_PRIVATE).getBoolean("is_demo_crashed", false))) {
            // Special Variants Custom Views Bindings
            if (isSpecialVariant()) {
                findViewById<LinearLayout>(R.id.viewPagerCountDots).visibility = View.GONE
                if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") setupProcurementSignUp(false)
            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                updateZsmSignInViews(false)
            }

            findViewById<ViewGroup>(R.id.signin_widget).visibility = View.GONE
            findViewById<Button>(R.id.google_sign_in_button).visibility = View.GONE
            findViewById<LinearLayout>(R.id.demo_help_widget).visibility = View.GONE
            findViewById<LinearLayout>(R.id.invoice_demo_fields).visibility = View.GONE
            return
        }

        // The crash flag is removed with commit, so the next call hides the options as usual.
        getSharedPreferences("ServicePrefs", MODE_PRIVATE).edit(commit = true) { remove("is_demo_crashed") }

        // Google Auth build specific behaviour
        if (BuildConfig.APPLICATION_ID != "com.zoho.invoice" && BuildConfig.APPLICATION_ID != "com.zoho.books") {
            // Builds other than invoice and books show the sign-in widget, or the migration card
            // for an eligible com.zoho.zsm account; invoice and books show the demo fields and
            // their own Google button instead.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" && AppUtils.isMigrationEligible(this))
                updateZsmSignInViews(loadMigrationUserFromAccount())
            else {
                findViewById<ViewGroup>(R.id.signin_widget).visibility = View.VISIBLE
                findViewById<Button>(R.id.google_sign_in_button).visibility = if (shouldShowGoogleSignIn()) View.VISIBLE else View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.invoice_demo_fields)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.google_sign_in_btn).visibility = if (shouldShowGoogleSignIn()) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.signin_widget).visibility = View.GONE
            findViewById<ImageView>(R.id.google_sign_in_btn)?.setOnClickListener { pendingJob = lifecycleScope.launch { clearLocalData(this@GSFragmentActivity); startOAuthLogin() } }
        }

        // The org_list table is read on the IO dispatcher and closed by use; the sign-up widget is
        // made visible on the main thread only when it has at least one row.
        lifecycleScope.launch(Dispatchers.IO) {
            DatabaseAccessor(applicationContext).getCursorFromDB("org_list")?.use { cursor ->
                if (cursor.count > 0) {
                    withContext(Dispatchers.Main) {
                        findViewById<LinearLayout>(R.id.signup_widget)?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Special variants get a full-width login button, no separate sign-up button or page dots,
        // and an explore link that clears local data before starting Google sign-in.
        if (isSpecialVariant()) {
            findViewById<Button>(R.id.login).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                background = ContextCompat.getDrawable(this@GSFragmentActivity, R.drawable.zb_blue_bg)
                setTextColor(ContextCompat.getColor(this@GSFragmentActivity, R.color.zb_white))
                backgroundTintList = ContextCompat.getColorStateList(this@GSFragmentActivity, R.color.zb_sign_in_button_bg)
                textSize = 18f; setPadding(DensityUtils.toPx(40f), DensityUtils.toPx(18f), DensityUtils.toPx(40f), DensityUtils.toPx(18f))
            }
            findViewById<Button>(R.id.signup).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewPagerCountDots).visibility = View.GONE

            findViewById<View>(R.id.vikra_signup_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.vikra_signup_desc)?.typeface = DensityUtils.getTypeface(this)
            findViewById<TextView>(R.id.vikra_explore_further)?.let { exploreFolder ->
                exploreFolder.apply {
                    typeface = DensityUtils.getTypeface(this@GSFragmentActivity)
                    setTextColor(ContextCompat.getColor(this@GSFragmentActivity, R.color.action_text_color))
                    setOnClickListener { pendingJob = lifecycleScope.launch { clearLocalData(this@GSFragmentActivity); startOAuthLogin() } }
                }
            }
            if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") setupProcurementSignUp(isSignInOptionsHidden)
        }

        // App Specific Secondary Actions Bindings
        if (BuildConfig.APPLICATION_ID == "com.zoho.vikra.seller") {
            // The marketplace build adds a contact-support mail chooser and stops here, before the
            // procurement and demo bindings.
            findViewById<LinearLayout>(R.id.contact_support_widget).apply {
                visibility = View.VISIBLE
                setOnClickListener { startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), getString(R.string.zohoinvoice_android_contact_us))) }
            }
            return
        }
        // Builds other than books and invoice stop here; of them only procurement gets a help mail
        // chooser.
        if (BuildConfig.APPLICATION_ID != "com.zoho.books" && BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
                findViewById<LinearLayout>(R.id.help_support_widget).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), getString(R.string.zohoinvoice_android_contact_us))) }
                }
            }
            return
        }

        // Books and invoice show the demo help widget only for country code IN, and the demo
        // button only when the isDemoEnabled resource is true.
        findViewById<LinearLayout>(R.id.demo_help_widget).visibility = if (AppUtils.getCountryCode(this) == "IN") View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.demo_mode_btn).apply {
            visibility = if (resources.getBoolean(R.bool.isDemoEnabled)) View.VISIBLE else View.GONE
            setOnClickListener {
                // The demo button restarts this activity with is_from_demo_login_flow, which
                // onCreate turns into a demo login.
                startActivity(Intent(this@GSFragmentActivity, GSFragmentActivity::class.java).putExtra("is_from_demo_login_flow", true))
                finish()
            }
        }
        findViewById<TextView>(R.id.help_btn).setOnClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), getString(R.string.zohoinvoice_android_contact_us)))
        }
    }

    /**
     * Chooses one of three paths from the intent: is_login shows sign-in, is_from_demo_login_flow
     * starts a demo login, and anything else loads organization data for the signed-in user.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        // The theme is set before super.onCreate so it applies to the views created afterwards.
        setTheme(
            if (sharedPreferences.getString("app_theme", "grey_theme") == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar
        )
        if (intent?.getBooleanExtra("is_login", false) == true)
            InvoiceUtil.updateResourceLocale(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The extra step for com.zoho.zsm must be added before progressTotal becomes the bar
        // maximum below.
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") progressTotal += 1
        apiRequestController = ZIApiController(applicationContext, this)
        sharedPrefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        orgToBeSwitched = intent?.getStringExtra("org_to_be_switched")
        progressBar = findViewById(R.id.download_progress)

        progressBar.max = progressTotal
        progressBar.progressDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.zb_download_progress)
        findViewById<TextView>(R.id.download_data_text_view).setTextColor(ContextCompat.getColor(applicationContext, R.color.common_value_color))
        if (intent?.getBooleanExtra("is_login", false) == true) {
            // The rooted-device dialog gets callbacks that stop it from showing again, close the
            // whole task, or start Google sign-in at once for the invoice and books builds.
            val canShowRootedDevice = AppUtils.getAppPreferences(this).getBoolean("can_show_rooted_device_in_getting_started", true)
            RootedDeviceDialog.showRootedDeviceDialog(this, canShowRootedDevice,
                { putPreferenceValue(AppUtils.getAppPreferences(this), "can_show_rooted_device_in_getting_started", false) },
                { finishAffinity() },
                getString(R.string.app_name),
                { if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" || BuildConfig.APPLICATION_ID == "com.zoho.books") startOAuthLogin() },
                false)
            // An install flagged with an app-bundle failure gets a dialog that cannot be
            // cancelled.
            if(AppUtils.hasAabFailure(this)) { val fragment = AbiFailureInfoDialogFragment(); fragment.isCancelable = false; fragment.show(supportFragmentManager, "aabFailureDialogFrag") }
            // Local data is cleared on IO and the job is kept, so a quick successful login can
            // cancel it.
            pendingJob = lifecycleScope.launch(Dispatchers.IO) { clearLocalData(this@GSFragmentActivity) }
            // The com.zoho.zsm build without a pending referral keeps the progress widget shown
            // until the referrer check calls onFinished; other builds show the sign-in options at
            // once and run the check in the background with no callback.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm" && !AppUtils.isReferralPending(this)) { setLoadingVisible(true); startCallbackFlow(object : InstallReferrerHelper.ReferrerCallback { override fun onFinished() { setLoadingVisible(false) } }) }
            else { configureSignInViews(true); BackgroundTasks.runInBackground { startCallbackFlow(null) } }
        } else if (intent?.getBooleanExtra("is_from_demo_login_flow", false) == true) {
            // The demo flow sets isDemoFlow, clears local data on IO, then starts login on the
            // main thread with isNonCalendarFlow false, so no migration join is tried.
            isDemoFlow = true
            configureSignInViews(true)
            DialogUtils.showProgressDialog(this, true, R.string.zohoinvoice_android_common_loding_message, false)
            lifecycleScope.launch(Dispatchers.IO) {
                clearLocalData(activity = this@GSFragmentActivity)
                withContext(Dispatchers.Main) { handleLoginClick(false) }
            }
        } else {
            // For a signed-in user, either request the org list from the server, or count the
            // first step at once and walk the cached list.
            setLoadingVisible(true)
            if (intent?.getBooleanExtra("get_org_list", false) == true) goToOrgSelection() else {
                incrementProgress()
                processOrgListResult(null)
            }
        }
    }

    /**
     * Builds the procurement sign-up footer: a light navigation bar, a black login button, the
     * footer shown only for a true argument, and an explore link that clears local data before
     * starting Google sign-in.
     */
    private fun setupProcurementSignUp(isSignInOptionsHidden: Boolean) {
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        findViewById<Button>(R.id.login)?.backgroundTintList = ContextCompat.getColorStateList(this, R.color.black)
        findViewById<View>(R.id.vikra_signup_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.procurement_signup_layout).apply {
            visibility = if(isSignInOptionsHidden) View.VISIBLE else View.GONE
            background = ContextCompat.getDrawable(this@GSFragmentActivity, R.color.zp_gs_footer_bg)
            findViewById<TextView>(R.id.procurement_explore_further)?.let { exploreFolder  -> exploreFolder.setOnClickListener { pendingJob = lifecycleScope.launch { clearLocalData(this@GSFragmentActivity); startOAuthLogin() } } }
        }
        // Keeps the sign-up footer above the system navigation bar
        (findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup)?.let { contentView ->
            findViewById<LinearLayout>(R.id.procurement_signup_layout)?.let { layout ->
                // Insets reach only attached views, so the footer's insets listener is set once
                // the content is attached (at once when it already is).
                val attachListener = InsetsAttachStateListener(contentView, contentView, layout)
                contentView.addOnAttachStateChangeListener(attachListener)
                if (contentView.isAttachedToWindow) attachListener.onViewAttachedToWindow(contentView)
            }
        }
    }
}
