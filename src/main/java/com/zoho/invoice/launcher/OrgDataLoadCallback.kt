/*
 * Runs when an organization data load finishes. It closes the cursor, then uses flags filled in by
 * the load to decide whether the org can be used. If it can, the callback stores the org details,
 * resets a quick-creation preference, applies the locale and sends a series of API requests;
 * otherwise it moves to the other-organizations screen. The Ref wrappers let the loader set the
 * flags and details before this callback reads them.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.database.Cursor
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.InvoiceUtil
import kotlin.jvm.internal.Ref

internal class OrgDataLoadCallback(
    private val cursor: Cursor,
    private val activity: GSFragmentActivity,
    private val hasQuickModules: Ref.BooleanRef,
    private val hasSettings: Ref.BooleanRef,
    private val entityId: String?,
    private val hasBackup: Ref.BooleanRef,
    private val orgDetails: Ref.ObjectRef<OrgDetails?>,
) : (Throwable?) -> Unit {
    /**
     * The Throwable argument is never read, so a failed load takes the same path as a successful
     * one.
     */
    override fun invoke(input: Throwable?) {
        // The cursor is closed first, on every path.
        cursor.close()
        val details = orgDetails.element
        // && binds tighter than ||: the check passes with both quick modules and settings, or with
        // an entity id and a backup. For example, quick=true, settings=false, id "5" and
        // backup=true passes.
        if (hasQuickModules.element && hasSettings.element || entityId != null && hasBackup.element) {
            if (details != null) {
                PreferenceUtil.saveOrgDetails(activity, details, false)
            }
            AppUtils.getAppPreferences(activity).putPreferenceValue("is_quick_creation_modules_updated", false)
            val appContext = activity.applicationContext
            InvoiceUtil.applyAppLocale(appContext)
            // Only this build sends request 626, ahead of the requests every build sends.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                ApiRequestHelper.request(
                        apiRequestController = activity.apiRequestController,
                        requestType = 626,
                        optionalParams = "&formatneeded=true",
                )
            }
            // The commerce build adds can_use_new_permissions=true to the parameters of request
            // 388.
            val params = if (BuildConfig.APPLICATION_ID == "com.zoho.commerce") {
                "&formatneeded=true&can_use_new_permissions=true"
            } else {
                "&formatneeded=true"
            }
            ApiRequestHelper.request(
                    apiRequestController = activity.apiRequestController,
                    requestType = 388,
                    id = "",
                    optionalParams = params
            )
            val settings = APIUtil.getSettingsFieldList(AppUtils.getVersion(activity))
            val keysParam = try {
                // If encoding throws or returns null, the !! throws into the catch. The catch
                // reports the exception when Apptics is enabled and falls back to the keys
                // appended unencoded.
                DensityUtils.getEncodedParam("&keys=", settings)!!
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
                "&keys=" + settings
            }
            ApiRequestHelper.request(
                    apiRequestController = activity.apiRequestController,
                    requestType = 465,
                    optionalParams = keysParam
            )
            ApiRequestHelper.request(
                    apiRequestController = activity.apiRequestController,
                    requestType = 295,
            )
        } else {
            // Otherwise this screen is replaced by OtherAppOrganizationsActivity.
            activity.startActivity(Intent(activity, OtherAppOrganizationsActivity::class.java))
            activity.finish()
        }
    }

}
