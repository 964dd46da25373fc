/*
 * Acts as the launch entry point: on creation it schedules two reminder notifications for
 * signed-out users and registers storage folder names. It then routes to the login,
 * organization-list, organization-setup or main navigation screen and finishes. For a signed-in
 * user with a stored org_id, launchNextScreen fires a batch of GET requests through the shared
 * ZIApiController, updates session counters off the main thread and opens the main navigation
 * screen. Responses with request code 75 flow through notifySuccessResponse into
 * checkForAppUpdate, which either shows an update dialog or calls launchNextScreen.
 * latestVersionCode and versionDetailsList carry state from that check to onActivityResult, which
 * can repeat it.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.android.volley.Request
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.util.runInBackground
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.common.AppStore
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.TaxAutomationEdition
import com.zoho.invoice.clientapi.settings.VersionDetails
import com.zoho.invoice.clientapi.settings.VersionDetailsParser
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogActionListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.workmanager.NotificationWorker
import database.DatabaseAccessor
import java.text.MessageFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import modules.organization.ui.CreateOrgActivity
import org.json.JSONObject
import util.InvoiceFeatureAccess

/**
 * The activity passes itself to its own ZIApiController as the listener, so every request sent
 * here reports back to notifySuccessResponse or notifyErrorResponse.
 */
class MainActivity : BaseActivity(), ApiResponseListener {

    /**
     * Created in onCreate; every use goes through ?.let, so while it is null no request is sent.
     */
    private var apiController: ZIApiController? = null
    /**
     * The "ServicePrefs" file, read for org_id, the org setup flags, org_lang and the session
     * counters.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Newest version code taken from the matched version details; it stays 0 until
     * checkForAppUpdate reaches its assignment, so onActivityResult then sees no newer version.
     */
    private var latestVersionCode = 0
    /**
     * Kept from the last code-75 response so onActivityResult can repeat the update check without
     * another request.
     */
    private var versionDetailsList: java.util.ArrayList<VersionDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiController = ZIApiController(applicationContext, this)
        prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // The database cache cleanup runs synchronously on the main thread, before any routing.
        DatabaseAccessor(applicationContext).cleanDBCache()

        // getWorkInfosByTag(...).get() blocks on a future, so this block runs off the main thread;
        // the routing below does not wait for it.
        runInBackground {
            try {
                if (!InvoiceUtil.isUserLoggedIn()) {
                    val workmanager = WorkManager.getInstance(this@MainActivity)
                    val scheduledFirstNotificationWork =
                        workmanager.getWorkInfosByTag("first_notification_tag").get()
                    // Enqueues only when WorkManager knows no work tagged first_notification_tag,
                    // so repeated launches while signed out add no duplicates.
                    if (scheduledFirstNotificationWork.isEmpty()) {
                        // The first notification goes out at 8 AM three days ahead, the second at
                        // 8 AM seven days ahead (3 + 4).
                        val delay = 3
                        val firstNotificationWork =
                            OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                                getDelayUntilMorning(delay),
                                TimeUnit.MILLISECONDS
                            )
                                .addTag("first_notification_tag").build()
                        WorkManager.getInstance(this@MainActivity).enqueue(firstNotificationWork)
                        val secondNotificationWork =
                            OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                                getDelayUntilMorning(delay + 4),
                                TimeUnit.MILLISECONDS
                            )
                                .addTag("second_notification_tag").build()
                        WorkManager.getInstance(this@MainActivity).enqueue(secondNotificationWork)
                    }
                }
            } catch (e: Exception) {
                e.localizedMessage
            }
            // Maps storage keys to folder display names; "documents" and "attachments" share the
            // name "Attachments".
            val pathMap = HashMap<String, String>().apply {
                put("receipt", "Receipts")
                put("logo", "Organization Logo")
                put("profile_pic", "Profile Pictures")
                put("temp", "Temporary Data")
                put("pdf", "Old PDF Files")
                put("documents", "Attachments")
                put("attachments", "Attachments")

            }
            AttachmentUtils.setStorageFolderNames(applicationContext, pathMap)
            // While this feature is enabled, pending work with this tag is cancelled on every
            // launch.
            if (InvoiceFeatureAccess.isFeatureEnabled("inventory_counting")) {
                val workmanager = WorkManager.getInstance(this@MainActivity)
                workmanager.cancelAllWorkByTag("count_storage_pagination_worker_tag")
            }
        }
        // Checked again on the main thread, independently of the background block above.
        if (InvoiceUtil.isUserLoggedIn()) {
            // A null prefs counts as having no org_id.
            val isOrgIdAvailableInPref = prefs?.contains("org_id") ?: false
            if (isOrgIdAvailableInPref) {
                launchNextScreen()
            } else {
                // Signed in but no org stored: the org-list screen is told to fetch the list only
                // when the org_list table is empty. If the cursor is null, no screen is started
                // here.
                val orgCursor = DatabaseAccessor(applicationContext).getCursorFromDB("org_list")
                orgCursor?.let {
                    val dbOrgCount = orgCursor.count
                    val getList = dbOrgCount == 0
                    val intent = Intent(this, GSFragmentActivity::class.java)
                    intent.putExtra("get_org_list", getList)
                    startActivity(intent)
                    finish()
                    // finish() only schedules teardown, so the cursor is still closed after it.
                    orgCursor.close()
                }
            }
        } else {
            val intent = Intent(this, GSFragmentActivity::class.java)
            intent.putExtra("is_login", true)
            // The reminder-notification source and its int extra (default 0) are passed on to the
            // login screen.
            if (getIntent() != null && getIntent().getStringExtra("src") == "from_reminder_notification") {
                intent.putExtra("src", "from_reminder_notification")
                intent.putExtra("from_reminder_notification", getIntent().getIntExtra("from_reminder_notification", 0))
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        showAndCloseProgressDialogBox(false)
    }

    private fun launchNextScreen() {
        // Both keys default to true, so the setup branch runs only when is_org_setup_completed is
        // stored as false and can_update_org_profile is not stored as false.
        val isOrgSetupCompleted = prefs?.getBoolean("is_org_setup_completed", true) ?: true
        val canUpdateOrgProfile = prefs?.getBoolean("can_update_org_profile", true) ?: true
        if (!isOrgSetupCompleted && canUpdateOrgProfile) {
            val intent: Intent
            // The application ID picks the setup screen; any ID not matched here falls to
            // CreateOrgActivity.
            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                intent = Intent(this, MainNavigationActivity::class.java)
                intent.putExtra("isNewOrgSignupFlow", true)
            } else if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
                intent = Intent(this, ProcurementNoOrgActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent = Intent(this, CreateOrgActivity::class.java)
                intent.putExtra("isFromSignup", true)
            }
            startActivity(intent)
            finish()
        } else if (PreferenceUtil.isOrgSwitchPending(this)) {
            val intent = Intent(this, GSFragmentActivity::class.java)
            intent.putExtra("org_to_be_switched", DensityUtils.getOrgIdToSwitch())
            intent.putExtra("get_org_list", true)
            startActivity(intent)
            finish()
        } else {
            // These GET requests are fired without waiting; their replies arrive through this
            // activity's listener methods. Request 626 is sent only for one application ID.
            apiController?.let { ApiRequestHelper.sendGetRequest(it, 51, null, "&detailedlist=true&formatneeded=true", null, null, null, null,  null, 0) }
            var requestURl = "&formatneeded=true"
            if (BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
                requestURl = requestURl + "&can_use_new_permissions=true"
            }
            apiController?.let { ApiRequestHelper.sendGetRequest(it, 388, "", requestURl,null, null, null,null, null, 0) }

            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                apiController?.let {
                    ApiRequestHelper.sendGetRequest(it, 626, "", "&formatneeded=true", null, Request.Priority.LOW, null, null, null, 0)
                }
            }

            // Builds a "&keys=" query from the settings fields of the stored version. If
            // buildQueryParam throws or returns null (the !! then throws), the error is recorded
            // and the list is appended as plain text.
            val mSettingsJSON = PreferenceUtil.getVersion(this)
            val settingsList = APIUtil.getSettingsFieldList(mSettingsJSON)
            val settingsFieldList: String = try {
                DensityUtils.buildQueryParam("&keys=", settingsList)!!
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
                "&keys=" + settingsList
            }

            apiController?.let {
                ApiRequestHelper.sendGetRequest(it, 465, null, settingsFieldList,null, null, null, null, null, 0)
            }

            apiController?.let {
                ApiRequestHelper.sendGetRequest(it, 295, null, null, null, null, null, null, null, 0)
            }
            // The session counters are updated in the background while navigation continues below.
            runInBackground {
                try {
                    val preferences = prefs
                    if (preferences != null) {
                        val isUserSignedUp: Boolean = PreferenceUtil.isUserSignedUp(preferences)
                        if (isUserSignedUp) {
                            if (BuildConfig.APPLICATION_ID == "com.zoho.inventory" && !PreferenceUtil.isNewUserFlowShown(preferences)) {
                                // For this application ID, before the new-user flow is shown, the
                                // counter stops at 5: a stored 4 becomes 5 and a stored 5 stays.
                                // Otherwise the getting-started counter stops at 11, because 10
                                // still passes the <= 10 test.
                                var sessionCount = preferences.getInt("new_user_session_count", defaultIndex)
                                if (sessionCount < 5) {
                                    sessionCount++
                                    putPreferenceValue(preferences, "new_user_session_count", sessionCount)
                                }
                            } else {
                                var sessionCount = preferences.getInt("getting_started_session_count", defaultIndex)
                                if (sessionCount <= 10) {
                                    sessionCount++
                                    putPreferenceValue(preferences, "getting_started_session_count", sessionCount)
                                }
                            }
                        }
                        // Checked whether or not the user has signed up; this counter also stops
                        // at 5.
                        if (BuildConfig.APPLICATION_ID == "com.zoho.books" && !PreferenceUtil.isNewFlowRatingShown(this@MainActivity)) {
                            var sessionCount = preferences.getInt("new_flow_rating_session_count", defaultIndex)
                            if (sessionCount < 5) {
                                sessionCount++
                                putPreferenceValue(preferences, "new_flow_rating_session_count", sessionCount)
                            }
                        }
                    }

                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
            val i = Intent(this, MainNavigationActivity::class.java)
            i.putExtra("is_app_launch", true)
            // Here intent is the activity's own launch Intent, since this branch declares no local
            // of that name; its "action" extra, null if absent, is passed on.
            i.putExtra("action", intent.getStringExtra("action"))
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 27 is handled: the installed version code is compared with
        // latestVersionCode from the last check.
        if (requestCode == 27) {
            val versionCode = try {
                packageManager.getPackageInfo(packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
                launchNextScreen()
                return
            }
            // Example: installed 120 against latest 125 shows the update check again; installed
            // 125 moves on to launchNextScreen.
            if (versionCode < latestVersionCode) {
                checkForAppUpdate(versionDetailsList)
            } else {
                launchNextScreen()
            }
        }
    }

    /**
     * The neutral and negative buttons continue the launch; the positive button calls
     * openPlayStore.
     */
    val dialogListener = object : DialogActionListener {
        override fun onNeutralButtonClick() {
            launchNextScreen()
        }

        override fun onPositiveButtonClick() {
            openPlayStore()
        }

        override fun onNegativeButtonClick() {
            launchNextScreen()
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // The cast throws ClassCastException for any other response type. The progress dialog is
        // closed for every reply, but only code 75 is parsed.
        val responseHolder = response as ResponseHolder
        showAndCloseProgressDialogBox(false)
        if (requestCode == 75) {
            val jsonObject = JSONObject(responseHolder.jsonString)
            val versionDetails = VersionDetailsParser().parse(jsonObject)
            versionDetailsList = versionDetails.versionDetails
            checkForAppUpdate(versionDetailsList)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        showAndCloseProgressDialogBox(false)
        // A failed code-75 request does not block the launch; other failures go to
        // handleNetworkError.
        if (requestCode != null && requestCode == 75) {
            launchNextScreen()
        } else {
            handleNetworkError(responseHolder.errorCode, responseHolder.message)
        }
    }

    private fun checkForAppUpdate(versionDetailsArrayList: java.util.ArrayList<VersionDetails>?) {
        // Maps four application IDs to product names; for any other ID productName stays null, so
        // only an entry whose productName is null can match.
        var productName: String? = null
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" ) productName = "zoho_invoice"
        else if  ( BuildConfig.APPLICATION_ID == "com.zoho.books"  ) productName = "zoho_books"
        else if  ( BuildConfig.APPLICATION_ID == "com.zoho.zsm"  ) productName = "zoho_billing"
        else if  ( BuildConfig.APPLICATION_ID == "com.zoho.inventory"  ) productName = "zoho_inventory"

        // indexOfFirst gives -1 when nothing matches; that case and a null list both lead to
        // launchNextScreen.
        val index = versionDetailsArrayList?.indexOfFirst { it.productName == productName }
        val versionDetails = if (index != null && index != -1) versionDetailsArrayList?.get(index) else null

        if (versionDetails != null) {
            // On unsupported Android versions nothing further is launched from here
            if (Build.VERSION.SDK_INT > versionDetails.unSupportedAndroidAPILevel) {
                val versionCode: Int = try {
                    packageManager.getPackageInfo(packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    // A version code of 0 makes any positive currentVersionCode count as newer.
                    e.printStackTrace()
                    0
                }
                // The installer package picks a fixed index 0–4 in appStores; any other installer,
                // including a null one, uses the general fields of versionDetails.
                val installerPackageName = packageManager.getInstallerPackageName(packageName)
                val appStore: AppStore?
                when (installerPackageName) {
                    "com.android.vending" ->       appStore = versionDetails.appStores[0]
                    "com.sec.android.app.samsungapps" ->   appStore = versionDetails.appStores[1]
                    "com.sec.knox.containeragent" ->   appStore = versionDetails.appStores[2]
                    "com.amazon.venezia" ->   appStore = versionDetails.appStores[3]
                    "com.xiaomi.market", "com.miui.miuilite" ->   appStore = versionDetails.appStores[4]
                    else -> appStore = null
                }
                // langId is 1 for "ja" and otherwise 0; it indexes the message list below.
                var langId = 0
                if (prefs?.getString("org_lang", "en") == "ja") {
                    langId = 1
                }

                // When a store entry was found, its version code, messages and version name
                // override the general ones.
                val currentVersionCode = appStore?.currentVersionCode ?: versionDetails.currentVersionCode
                val message = if (appStore != null) appStore.versionMessages else versionDetails.message
                val updateTitle = message?.get(langId)?.message
                val updateMessage = message?.get(langId)?.taxAutomationMessage
                val versionName = if (appStore != null) appStore.currentVersionName else versionDetails.currentVersionName
                // Kept so onActivityResult can tell whether an update happened.
                latestVersionCode = currentVersionCode

                val isTaxAutomationEnabled = PreferenceUtil.isTaxAutomationEnabled(this)
                // Takes the first edition entry whose edition equals the string form of the stored
                // version.
                val taxAutomationEdition: TaxAutomationEdition? =
                    versionDetails.taxAutomationEditions?.firstOrNull {
                        it.edition == PreferenceUtil.getVersion(this).toString()
                    }

                // The update-title resource is formatted with versionName as argument {0}.
                val form = MessageFormat(getString(R.string.zohoinvoice_android_common_update_title))
                val showUpdateForAll = versionDetails.isShowUpdateForAll

                // Example: showUpdateForAll true, installed 120 and current 125 shows the update /
                // remind-later dialog; with showUpdateForAll false, the tax-automation test below
                // decides.
                if (showUpdateForAll && versionCode < currentVersionCode) {
                    DialogUtils.showAlertDialogWithResIds(this, form.format(arrayOf(versionName)), updateTitle ?: "", R.string.zohoinvoice_android_common_update, R.string.zohoinvoice_android_common_remind_later, dialogListener, null, false)
                } else {
                    // All five conditions must hold, including a local tax-automation flag equal
                    // to the edition's flag; otherwise the launch continues with no dialog.
                    if (taxAutomationEdition != null
                        && !taxAutomationEdition.edition.isNullOrBlank()
                        && taxAutomationEdition.isTaxAutomationEnabled == isTaxAutomationEnabled
                        && versionCode < currentVersionCode
                        && !updateMessage.isNullOrBlank()) {
                        DialogUtils.showMessageDialog(this, form.format(arrayOf(versionName)), updateMessage, R.string.zohoinvoice_android_common_update, dialogListener, false)
                    } else {
                        launchNextScreen()
                    }
                }
            }
        } else {
            launchNextScreen()
        }
    }

    companion object {

        /**
         * Default read for the session counters when a key is absent.
         */
        const val defaultIndex = 0

        // Milliseconds from now until 8 AM, the given number of days ahead
        private fun getDelayUntilMorning(numberOfDaysFromNow: Int): Long {
            val currentDate = Calendar.getInstance()
            // Formatting to whole seconds and parsing back drops the milliseconds, so the target
            // lands on exactly 8:00:00.000.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault())
            val formattedCurrentDate = simpleDateFormat.format(currentDate.timeInMillis)
            val systemDate = Date(currentDate.timeInMillis)

            val locCurrTime: Date?
            try {
                locCurrTime = simpleDateFormat.parse(formattedCurrentDate)
                currentDate.time = locCurrTime
            } catch (e: ParseException) {
                e.localizedMessage
            }

            // Example: at 10:30 PM with 3 days, the target is 8:00 AM three calendar days later,
            // 57.5 hours ahead, giving 207,000,000 ms.
            currentDate.add(Calendar.DATE, numberOfDaysFromNow)
            // HOUR is the 12-hour field, so AM_PM is also set to AM; this keeps the target at 8 AM
            // even when now is PM.
            currentDate.set(Calendar.HOUR, 8)
            currentDate.set(Calendar.AM_PM, Calendar.AM)
            currentDate.set(Calendar.MINUTE, 0)
            currentDate.set(Calendar.SECOND, 0)

            val nextScheduledTime = Date(currentDate.timeInMillis)
            // The delay is measured from systemDate, the unrounded current time.
            return (nextScheduledTime.time - systemDate.time)
        }
    }
}
