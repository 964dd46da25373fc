package com.zoho.finance.common

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.appcompat.app.AlertDialog
import applock.AppLockManager
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import okhttp3.Headers

/**
 * Application base class. Holds the running instance, the shared Gson, the user agent, the
 * analytics switch, the signed-in user's ids read from the stored session, and the app lock
 * manager. The product's application class fills in the launch intent, icons and dialogs.
 */
abstract class BaseAppDelegate : Application() {

    companion object {
        /** The running application; null until onCreate runs. */
        @JvmField
        var instance: BaseAppDelegate? = null

        /** One Gson shared by every parser in the app. */
        @JvmField
        val gson: Gson = Gson()

        @JvmStatic
        fun getInstance(): BaseAppDelegate? = instance

        /** True when the running application was built debuggable. */
        @JvmStatic
        fun isDebugBuild(): Boolean {
            val app = instance ?: return false
            return (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /** The signed-in user's token; fetched from the sign-in SDK on the calling thread. */
        @JvmStatic
        fun getAuthTokenInfo(): IAMToken {
            val app = instance ?: throw IllegalStateException("Application not created")
            return IAMOAuth2SDK.getInstance(app).getToken()
        }
    }

    /** Analytics and crash reporting switch; follows the user's privacy choices. */
    @JvmField
    var isAppticsEnabled: Boolean = false

    /** Set once the analytics components have been started by initComponents. */
    var isAppticsInitialized: Boolean = false

    /** User agent sent with every request; built by initUserAgent. */
    var userAgent: StringBuilder = StringBuilder()

    /** App lock manager; set by the product's application class during startup. */
    var appLockManager: AppLockManager? = null

    /**
     * Set when the app opens another app's screen (viewer, browser, settings) so coming back from
     * it does not ask for the passcode.
     */
    @JvmField
    var isExternalActivityLaunched: Boolean = false

    /** Volley queue for the legacy request layer, made on first use. */
    val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(applicationContext) }

    /** API host prefix for products whose API lives under another host than the default. */
    var apiPrefix: String? = null

    private val servicePrefs: SharedPreferences
        get() = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    /** Organization of the current session; empty when none is chosen. */
    val organizationId: String
        get() = servicePrefs.getString("org_id", "") ?: ""

    /** Signed-in user's id; empty when nobody is signed in. */
    val zuid: String
        get() = servicePrefs.getString("zuid", "") ?: ""

    /** Base domain of the user's data centre. */
    var domain: String
        get() = servicePrefs.getString("dc_basedomain", "") ?: ""
        set(value) = servicePrefs.edit().putString("dc_basedomain", value).apply()

    /** Role the user works under in the current organization, sent as X-ROLE-ID. */
    var roleId: String?
        get() = servicePrefs.getString("current_user_role_id", null)
        set(value) = servicePrefs.edit().putString("current_user_role_id", value).apply()

    override fun onCreate() {
        super.onCreate()
        instance = this
        initUserAgent()
    }

    fun getAppPreferences(): SharedPreferences = servicePrefs

    /** Builds the default user agent; products append their own name and version. */
    open fun initUserAgent() {
        userAgent = StringBuilder(System.getProperty("http.agent") ?: "")
    }

    /** Headers sent with image and file requests. */
    open fun getApiHeaders(context: Context): Headers {
        return Headers.headersOf("User-Agent", userAgent.toString())
    }

    /** Intent of the screen that opens when a notification is tapped. */
    abstract fun getLaunchIntent(): Intent

    abstract fun getNotificationIcon(): Int

    /** Folder for temporary downloads and exports. */
    abstract fun getTemporaryDataPath(): String

    /** Shows a message dialog; products override it with their own styled dialog. */
    open fun showDialog(dialogType: Int, context: Context, listener: DialogInterface.OnClickListener?, title: String?, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }

    /** Starts the components that need the application: the analytics switch for now. */
    open fun initComponents() {
        onPrivacySettingsChanged()
        isAppticsInitialized = true
    }

    /**
     * Re-reads the user's privacy choices. Analytics runs only for a signed-in user who allows
     * usage or crash details to be sent, and never in debug builds.
     */
    open fun onPrivacySettingsChanged() {
        val userPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val userId = zuid
        val allowed = userId.isNotEmpty() &&
            (userPrefs.getBoolean("user_diagnostic_details_permission$userId", true) ||
                userPrefs.getBoolean("user_crash_details_permission$userId", true))
        isAppticsEnabled = allowed && !isDebugBuild()
        if (isDebugBuild()) Log.d("BaseAppDelegate", "analytics enabled: $isAppticsEnabled")
    }

    /** Marks that another app's screen is being opened, so the app lock skips the return. */
    fun onExternalActivityStarted() {
        isExternalActivityLaunched = true
    }

    /** Makes the app lock manager on first use and applies the stored app lock choice to it. */
    fun initAppLock() {
        if (appLockManager == null) appLockManager = AppLockManager.instance
        updateAppLock()
    }

    /** Applies the stored app lock choice to the manager. */
    open fun updateAppLock() {
        appLockManager?.applySettings(getAppPreferences())
    }
}
