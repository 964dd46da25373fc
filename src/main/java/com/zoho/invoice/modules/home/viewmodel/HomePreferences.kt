package com.zoho.invoice.modules.home.viewmodel

import android.content.Context
import android.content.SharedPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil

/**
 * The organization settings the home screen reads (ServicePrefs, where sign-in and the
 * organization answers store them).
 */
class HomePreferences(private val context: Context) {

    private val prefs: SharedPreferences
        get() = PreferenceUtil.getServicePrefs(context)

    /** Set when the user closes getting started for good; only the dashboard and help stay. */
    fun isGettingStartedHidden(): Boolean = prefs.getBoolean("is_getting_started_hidden", false)

    /** Sessions counted by the launcher (it stops counting at 11). */
    fun getDashboardTabCount(): Int = prefs.getInt("getting_started_session_count", 0)

    fun getOrganizationName(): String = PreferenceUtil.getOrganizationName(context)

    fun getOrganizationId(): String = PreferenceUtil.getCurrentOrgId(context)

    /** The organization's modules that are switched on, as the organization answer lists them. */
    fun getEnabledModules(): List<String> =
        prefs.getString("enabled_modules", "").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** Whether the projects module (which the tasks belong to) is on. */
    fun isModuleEnabled(): Boolean = prefs.getBoolean("is_project_module_enabled", false)

    fun isUserAdmin(): Boolean = prefs.getBoolean("is_super_admin", false)

    fun isOnline(): Boolean = InvoiceUtil.isNetworkAvailable(context)

    /** Missing counts as complete, as the launcher reads it. */
    fun isSetupComplete(): Boolean = prefs.getBoolean("is_org_setup_completed", true)

    /** The organization's edition. */
    fun getPlan(): Version = PreferenceUtil.getVersion(context)

    fun isSubscribed(): Boolean = prefs.getBoolean("is_subscribed", false)

    fun getUnreadAnnouncementCount(): Int = prefs.getInt("unread_announcement_count", 0)

    fun setUnreadAnnouncementCount(count: Int) {
        prefs.edit().putInt("unread_announcement_count", count).apply()
    }
}
