package com.zoho.invoice.modules.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.home.presentation.HomeBannerEvent
import com.zoho.invoice.modules.home.presentation.HomeTabs
import com.zoho.invoice.modules.home.presentation.SettingsUIState
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/**
 * The home screen's state: the selected tab, the counts shown on its tabs and toolbar, and the
 * events that make it switch tabs, show the privacy banner or rebuild the dashboard tab.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), ApiResponseListener {

    private val apiController = ZIApiController(application, this)

    val preferences = HomePreferences(application)

    /** The tab last selected; restored when the view is made again. */
    var selectedTab: Int? = null

    /** Set when the organization privacy dialog is to be shown (setup not complete). */
    val privacyDialogState = MutableLiveData<SettingsUIState?>()

    /** A tab to switch to. */
    val tabChangeEvents = MutableLiveData<HomeTabs?>()

    val bannerEvents = MutableLiveData<HomeBannerEvent>()

    /** Emits each time the meta is loaded, so the dashboard tab is built again. */
    val metaUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val unreadAnnouncementCount = MutableLiveData(preferences.getUnreadAnnouncementCount())

    /** Badge counts by key ("notifications_count", ...). */
    val badgeCounts = MutableLiveData<HashMap<String, Int>>()

    /**
     * True once a data push leaves the UK business type still to be asked; the home screen then
     * shows the business type sheet and clears it.
     */
    val isContactMatchNeededAfterDataPush = MutableLiveData<Boolean?>()

    /** Loads the organization meta (request 465, "meta"). */
    fun loadMeta() {
        apiController.sendGETRequest(REQUEST_META)
    }

    /**
     * Asks for the privacy dialog while the organization's setup is not complete and the privacy
     * dialog has not been shown to this user.
     */
    fun loadSettings() {
        val context = getApplication<Application>()
        val isShown = PreferenceUtil.getSharedPreferences(context)
            .getBoolean("is_privacy_dialog_shown" + PreferenceUtil.getCurrentUserKey(context), false)
        if (!preferences.isSetupComplete() && !isShown) {
            privacyDialogState.value = SettingsUIState(show = "home")
        }
    }

    /** Loads the signed-in user's details (request 295, "users/me"). */
    fun loadAccountDetails() {
        apiController.sendGETRequest(REQUEST_ACCOUNT)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = (response as? ResponseHolder)?.getJsonString()?.let { runCatching { JSONObject(it) }.getOrNull() }
        when (requestCode) {
            REQUEST_META -> {
                json?.let {
                    if (it.has("unread_announcement_count")) {
                        val count = it.optInt("unread_announcement_count")
                        preferences.setUnreadAnnouncementCount(count)
                        unreadAnnouncementCount.value = count
                    }
                    if (it.has("notifications_count")) {
                        val counts = badgeCounts.value ?: HashMap()
                        counts["notifications_count"] = it.optInt("notifications_count")
                        badgeCounts.value = counts
                    }
                }
                metaUpdates.tryEmit(Unit)
            }
            REQUEST_ACCOUNT -> metaUpdates.tryEmit(Unit)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    private companion object {
        const val REQUEST_META = 465
        const val REQUEST_ACCOUNT = 295
    }
}
