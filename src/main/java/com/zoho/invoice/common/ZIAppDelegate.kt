/*
 * Application class that sets up process-wide state at launch. It exposes itself through a static
 * instance, configures the OAuth SDK scope and endpoints, builds the user agent, registers a
 * broadcast receiver and activity callbacks, and wires the app-lock, rating, locale and
 * image-loading helpers. Most of the work happens in onCreate, where order matters. The instance
 * is stored before the auth SDK is set up. App-lock state is configured before updateAppLock runs.
 * The injected header provider is handed to AccessTokenUtil near the end. Base-class hooks supply
 * network headers, the launch intent, the notification icon, a temporary data path and error
 * dialogs.
 */
package com.zoho.invoice.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import applock.AppLockActivityCallbacks
import applock.AppLockLifecycleObserver
import applock.AppLockManager
import applock.AppLockSettings
import applock.AppLockState
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.util.AppConstants
import com.zoho.finance.core.util.LocaleUtil
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.modules.applock.AppLockForceLogoutActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.TaxExceptionConstants
import views.AddressView
import com.zoho.invoice.receiver.LocalBroadcastReceiver
import com.zoho.invoice.ui.MileageGPSActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.WhatsAppUtils
import com.zoho.util.AccessTokenUtil
import com.zoho.util.DemoModeState
import datastore.EInvoiceLabelsHolder
import app.di2.BaseInjectedAppDelegate
import app.di2.NetworkHeaderProvider
import java.util.ArrayList
import java.util.Arrays
import javax.inject.Inject
import okhttp3.Headers
import org.jetbrains.annotations.NotNull
import rating.RatingPrefs
import resources.Languages
import app.theme2.ThemeColorProvider
import theme.ThemeResourceProvider

open class ZIAppDelegate : BaseInjectedAppDelegate() {
    /**
     * Injected network header provider; onCreate hands it to AccessTokenUtil, and as a lateinit it
     * throws if read before injection.
     */
    @Inject
    lateinit var coreNetworkInterface: NetworkHeaderProvider
    /**
     * Kept so that onCreate registers the receiver at most once.
     */
    var localBroadcastReceiver: LocalBroadcastReceiver? = null

    @Inject
    lateinit var dataStore: DataStore<EInvoiceLabelsHolder>

    /**
     * Static handle to the delegate, set in onCreate and null until then.
     */
    companion object Instance {
        @kotlin.jvm.JvmField
        var instance: ZIAppDelegate? = null
    }

    @NonNull
    override fun getApiHeaders(@NonNull context: Context): Headers {
        return APIUtil.getNetworkImageLoaderHeaders(context)
    }

    /**
     * Replaces the base user agent with a new builder whose parts are joined without spaces. For
     * Android release 14 the result reads identifier/1.8.0(Android14;<manufacturer><model>).
     */
    override fun initUserAgent() {
        super.initUserAgent()
        userAgent = StringBuilder(getString(R.string.user_agent_identifier) + "/")
        userAgent.append("1.8.0")
        userAgent.append("(Android")
        userAgent.append(Build.VERSION.RELEASE)
        userAgent.append(";")
        userAgent.append(Build.MANUFACTURER)
        userAgent.append(Build.MODEL)
        userAgent.append(")")
    }

    override fun getLaunchIntent(): Intent {
        return Intent(this, MileageGPSActivity::class.java)
    }

    override fun getNotificationIcon(): Int {
        return R.drawable.ic_launcher_notification
    }

    @NotNull
    override fun getTemporaryDataPath(): String {
        // Builds <external storage>/Documents/<app label>/Temporary Data, using the label the app
        // shows to users.
        return android.os.Environment.getExternalStorageDirectory()
            .toString() + "/" + android.os.Environment.DIRECTORY_DOCUMENTS + "/" + applicationContext.applicationInfo.loadLabel(applicationContext.packageManager).toString() + "/Temporary Data"
    }

    override fun showDialog(dialogType: Int, context: Context, listener: DialogInterface.OnClickListener?, title: String?, @NonNull message: String) {
        // Hands off to ApiErrorHandler with an OK button and the given listener.
        ApiErrorHandler.showErrorMessage(context, dialogType, title, null, false, message, R.string.zohoinvoice_android_common_ok, listener, null)
    }

    fun initAuthSdk() {
        val applicationContext: Context = getApplicationContext()
        val appName = getString(R.string.app_name)
        val scope: String
        // For logged-in users the stored server domain picks the scope; otherwise the device
        // region decides. The China domain or region gets the base scope alone, and every other
        // case appends two signing scopes.
        if (InvoiceUtil.isUserLoggedIn()) {
            val zAServerUrl: String? = DensityUtils.getServerDomain()
            if (StringUtils.isNotEmpty(zAServerUrl) && zAServerUrl.equals("zoho.com.cn")) {
                scope = applicationContext.getString(R.string.service_scope)
            } else {
                scope = applicationContext.getString(R.string.service_scope) + ",ZohoSign.account.READ,ZohoSign.documents.all"
            }
        } else if (DensityUtils.isChinaRegion(applicationContext)) {
            scope = applicationContext.getString(R.string.service_scope)
        } else {
            scope = applicationContext.getString(R.string.service_scope) + ",ZohoSign.account.READ,ZohoSign.documents.all"
        }
        val sdk = IAMOAuth2SDK.getInstance(applicationContext)
        // Client id, server url and redirect url come from the app's string resources
        val clientIdRes = applicationContext.resources.getIdentifier("c_id", "string", applicationContext.packageName)
        // An identifier of zero means the resource is absent, which gives a null client id; the
        // server URL is handled the same way.
        val clientId: String? = if (clientIdRes != 0) applicationContext.resources.getString(clientIdRes) else null
        val serverUrlRes = applicationContext.resources.getIdentifier("iam_server_url", "string", applicationContext.packageName)
        val serverUrl: String? = if (serverUrlRes != 0) applicationContext.resources.getString(serverUrlRes) else null
        val redirectUrlRes = applicationContext.resources.getIdentifier("redir_url", "string", applicationContext.packageName)
        val redirectUrl = applicationContext.resources.getString(redirectUrlRes)
        sdk.init(clientId, scope, if (redirectUrl.endsWith("://")) redirectUrl else redirectUrl + "://", serverUrl)
    }

    /**
     * Records the exception only when Apptics is enabled; otherwise it is dropped and launch
     * continues.
     */
    private fun handleLocaleError(exception: Exception) {
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsNonFatals.recordNonFatalException(exception, null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Forces light mode for the whole app before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Set before initAuthSdk and the rest of the setup, so code running from here on can reach
        // the delegate.
        instance = this
        initAuthSdk()
        try {
            // Each branch runs data migrations for one package name; any exception inside is only
            // reported as a non-fatal.
            if ("com.zoho.erp.retail" == "com.zoho.inventory") {
                val sharedPreferences =
                    getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val privacyDialogKey: String =
                    "is_privacy_dialog_shown" + sharedPreferences.getString("zuid", "")
                if (sharedPreferences.contains(privacyDialogKey)) {
                    getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            privacyDialogKey,
                            sharedPreferences.getBoolean(privacyDialogKey, false)
                        )
                        .apply()
                    sharedPreferences.edit().remove(privacyDialogKey).apply()
                }
                if (getDatabasePath("ZOM.db").exists()) {
                    deleteDatabase("ZOM.db")
                }
                // Turns the old string statuses into booleans that are true only for the value
                // completed. It then drops the old status keys, including three that are removed
                // without conversion.
                if (sharedPreferences.contains("purchase_onboarding_status") || sharedPreferences.contains(
                        "item_onboarding_status"
                    )
                ) {
                    sharedPreferences.edit()
                        .putBoolean(
                            "is_onboarding_purchase_order_created",
                            sharedPreferences.getString(
                                "purchase_onboarding_status",
                                ""
                            ).equals("completed")
                        )
                        .remove("purchase_onboarding_status")
                        .putBoolean(
                            "is_onboarding_item_created",
                            sharedPreferences.getString("item_onboarding_status", "")
                                .equals("completed")
                        )
                        .remove("item_onboarding_status")
                        .remove("sales_onboarding_status")
                        .remove("tax_preference_onboarding_status")
                        .remove("org_profile_onboarding_status")
                        .apply()
                }
            } else if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                if (getDatabasePath("ZSubscriptions.db").exists()) {
                    deleteDatabase("ZSubscriptions.db")
                }
                try {
                    val workManager = WorkManager.getInstance(this)
                    val tag = "business_updates_notification_worker"
                    // Cancels the unique work under this tag; a failure here is recorded by the
                    // inner handler and does not reach the outer one.
                    workManager.cancelUniqueWork(tag)
                } catch (exception: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(exception, null)
                    }
                }
            }
        } catch (exception: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(exception, null)
            }
        }
        initUserAgent()
        // The null check keeps registration to one. The filter's action is the package name, and
        // RECEIVER_NOT_EXPORTED keeps the receiver closed to other apps.
        if (localBroadcastReceiver == null) {
            localBroadcastReceiver = LocalBroadcastReceiver()
            registerReceiver(localBroadcastReceiver, IntentFilter("com.zoho.erp.retail"), Context.RECEIVER_NOT_EXPORTED)
        }
        initComponents()
        // Demo mode is switched off on every launch, both in DemoPrefs and in the in-memory
        // DemoModeState.
        getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_demo_mode", false)
            .apply()
        DemoModeState.isDemoMode = false
        val themeResourceProvider = ThemeResourceProvider(this)
        val themeColorProvider = ThemeColorProvider(this)
        val lifecycleCallbacks = AppLockActivityCallbacks()
        // The app-lock callbacks get the close-system-dialogs intent filter before they are
        // registered for every activity.
        lifecycleCallbacks.closeSystemDialogsFilter = IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        AppLockState.application = this
        TaxExceptionConstants.resourceProvider = themeResourceProvider
        TaxExceptionConstants.appIcon = R.mipmap.ic_launcher
        // Forgot passcode turns the lock off and drops the stored passcode, as switching it off in the settings does.
        TaxExceptionConstants.exceptionModel = AddressView {
            getAppPreferences().edit().putInt("PASSCODE_STATUS", 0).remove("PASSCODE").apply()
            updateAppLock()
        }
        // updateAppLock runs once with isInitializing set and again after it is cleared; the
        // lifecycle observer and the manager are attached before the first call.
        AppLockState.isInitializing = true
        AppLockSettings.instance.colorProvider = themeColorProvider
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLockLifecycleObserver())
        appLockManager = AppLockManager.instance
        updateAppLock()
        AppLockState.isInitializing = false
        updateAppLock()
        TaxExceptionConstants.excludedActivities = listOf(AppLockForceLogoutActivity::class.java)
        if ("com.zoho.erp.retail" == "com.zoho.inventory") {
            // The usage threshold is 35 or 50 depending on the package-name comparison; the day,
            // event and reminder thresholds are fixed.
            RatingPrefs.usageThreshold = 35
        } else {
            RatingPrefs.usageThreshold = 50
        }
        RatingPrefs.daysThreshold = 7
        RatingPrefs.eventThreshold = 20
        RatingPrefs.reminderThreshold = 20
        WhatsAppUtils.init(this)
        CoilUtil.init(this, null)
        LocalDataStoreHelper.clearLocalDataStorePref(this)
        // A locale failure goes to handleLocaleError instead of aborting launch.
        try {
            InvoiceUtil.setApplicationLocale(this)
        } catch (e: Exception) {
            handleLocaleError(e)
        }
        AccessTokenUtil.coreNetworkInterface = coreNetworkInterface
        InvoiceUtil.getSupportEmail(this)
        AppConstants.appPackageName = "com.zoho.erp.retail"
        // Copies the supported-language array into a new mutable list.
        LocaleUtil.supportedLanguages = ArrayList<String>(Arrays.asList(*Languages.supported))
    }
}
