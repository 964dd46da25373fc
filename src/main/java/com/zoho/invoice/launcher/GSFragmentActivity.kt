package com.zoho.invoice.launcher

import android.content.SharedPreferences
import android.database.Cursor
import android.text.TextUtils
import androidx.work.WorkManager
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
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

class GoogleSignInListener(private val activity: GSFragmentActivity) : GoogleNativeSignInCallback() {

    override fun b(iamToken: IAMToken) {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        activity.handleAuthSuccess(iamToken, "google_login", false)
    }

    override fun c(iamErrorCode: IAMErrorCodes) {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        GSFragmentActivity.showAuthError(activity, iamErrorCode, "google_login")
    }

    override fun d() {
        DialogUtils.showProgressDialog(activity, false, R.string.zohoinvoice_android_common_loding_message, false)
        activity.setLoadingVisible(true)
    }
}

class DemoLoginActionHandler(private val activity: GSFragmentActivity) {

    fun run() {
        DialogUtils.showLoadingDialog(activity, false, 6)
        // A missing extra becomes "" and falls through to the plain login path.
        val action = activity.intent.getStringExtra("demo_login_action") ?: ""
        if (action == "glogin_account") {
            activity.startOAuthLogin()
        } else if (action == "signup_account") {
            activity.startSignUp()
        } else {
            activity.handleLoginClick(true)
        }
    }
}

class SignUpViewUpdater(private val activity: GSFragmentActivity) {

    fun run() {
        try {
            // The lookup can throw when the package is not found. The catch reports it as a
            // non-fatal only if Apptics is enabled, and otherwise ignores it.
            val installerPackageName = activity.packageManager.getInstallerPackageName("com.zoho.erp.retail")
            if (DensityUtils.isHuaweiDevice(activity) && installerPackageName == "com.huawei.appmarket") {
                // The sign-up check runs only for Huawei devices installed from the Huawei store.
                AppticsRemoteConfig.d("can_show_signup_for_huawei_store", CallbackDispatcher(activity, 10))
            }
        } catch (e: Exception) {
            val baseAppDelegate = BaseAppDelegate.instance
            if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }
}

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
        // Each row overwrites company, so when nothing matches, company ends up holding the last
        // row read and the flags stay as they were.
        while (cursor.moveToNext()) {
            company.element = OrgDetails(cursor)
            if (orgToBeJoined != null) {
                // The join id is compared case-sensitively, while the switch id below is compared
                // ignoring case.
                if (company.element.getCompanyID() != orgToBeJoined) {
                    continue
                }
                // isCustomOrgAvailable is set only on the join path, never on the default or
                // switch paths.
                isCustomOrgAvailable.element = true
            } else if (TextUtils.isEmpty(activity.orgToBeSwitched)) {
                // Always true in the retail build.
                if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
                    // With no join or switch target, the first row is taken whatever it is. The
                    // flags are true only if it is the sole org and its action is "goto", so two
                    // or more orgs leave both false.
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
                // Only the switch target triggers the wipe below, so the data of the org being
                // left is cleared before the new one loads.
                if (!company.element.getCompanyID().equals(activity.orgToBeSwitched, true)) {
                    continue
                }
                isDefaultOrgAvailable.element = true
                isActiveOrg.element = true
                dataBaseAccessor.cleanFullDB(false)
                CoilUtil.clearCache(activity, null)
                removeFromCache(APIUtil.getInvoiceLogoUrl())
                LocalDataStoreHelper.clearLocalDataStorePref(activity)
                activity.dataStore.clear()
                val servicePrefsEditor: SharedPreferences.Editor = activity.getSharedPreferences("ServicePrefs", 0).edit()
                servicePrefsEditor.remove("is_business_type_updated")
                servicePrefsEditor.remove("business_type")
                servicePrefsEditor.remove("is_mtd_tax_banner_dismissed")
                servicePrefsEditor.remove("is_forte_configured")
                servicePrefsEditor.remove("recognition_types_json")
                // Role details are kept when the switch comes from a role change.
                if (!activity.intent.getBooleanExtra("is_from_switch_role", false)) {
                    BaseAppDelegate.instance?.roleId = null
                }
                // apply writes asynchronously, while the retail prefs below use commit, which
                // blocks until written.
                servicePrefsEditor.apply()
                // Always true in the retail build.
                if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
                    // Cancels any pending prefetch that was queued for the org being left.
                    WorkManager.getInstance(activity.applicationContext).cancelUniqueWork("retail_prefetch_unique_work")
                    if (activity.intent.getBooleanExtra("is_retail_data_refresh", false)) {
                        // Sync markers are cleared only when a retail data refresh is requested.
                        activity.mRetailSyncPrefs.prefs.edit().remove("retail_last_synced_org_id").remove("retail_dataset_location_id").remove("retail_dataset_register_id").commit()
                    }
                    val orgLevelPref: SharedPreferences.Editor = activity.mSharedPrefs.edit()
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
            // Only the first accepted row is processed; rows skipped by continue never reach this
            // break.
            break
        }
    }
}
