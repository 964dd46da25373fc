package com.zoho.apptics.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.common.AppticsTrackingState

/**
 * State of the analytics settings screen: which rows show and how each switch stands, read once
 * from [settingAction] when created. The switches write back through [persist], which maps them to
 * one tracking state the same way the settings widget does.
 */
class SettingViewModel(val settingAction: SettingAction) : ViewModel() {

    val crashGroupVisibility = MutableLiveData<Int>()
    val userGroupVisibility = MutableLiveData<Int>()
    val logsGroupVisibility = MutableLiveData<Int>()
    val emailEnabled = MutableLiveData<Boolean>()
    val crashEnabled = MutableLiveData<Boolean>()
    val usageEnabled = MutableLiveData<Boolean>()
    val logsEnabled = MutableLiveData<Boolean>()

    init {
        val state = settingAction.getTrackingState()
        crashGroupVisibility.value = if (settingAction.isCrashTrackerEnabled()) View.VISIBLE else View.GONE
        logsGroupVisibility.value = if (settingAction.isLoggerModuleEnabled()) View.VISIBLE else View.GONE
        crashEnabled.value = state == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                state == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII ||
                state == AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII ||
                state == AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
        usageEnabled.value = state == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                state == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII ||
                state == AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII ||
                state == AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
        emailEnabled.value = state == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                state == AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII ||
                state == AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
        logsEnabled.value = settingAction.isRemoteLoggingEnabled()
        userGroupVisibility.value = userRowVisibility(state)
    }

    /** The user-id row shows while something is tracked and the module has a version code. */
    private fun userRowVisibility(state: AppticsTrackingState): Int =
        if (state == AppticsTrackingState.NO_TRACKING || state == AppticsTrackingState.UNKNOWN ||
            settingAction.getModuleVersionCode() == 0
        ) View.GONE else View.VISIBLE

    /** Stores the state the three switches stand for; the user id counts only while tracking. */
    fun persist() {
        val crash = crashEnabled.value == true
        val usage = usageEnabled.value == true
        val email = emailEnabled.value == true
        val state = if (crash && usage) {
            if (email) AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            else AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        } else if (crash) {
            if (email) AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            else AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
        } else if (usage) {
            if (email) AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
            else AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
        } else {
            AppticsTrackingState.NO_TRACKING
        }
        settingAction.setTrackingState(state)
        userGroupVisibility.value = userRowVisibility(state)
    }
}

/** Builds the settings view model around the screen's [SettingAction]. */
class SettingViewModelFactory(private val settingAction: SettingAction) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingViewModel(settingAction) as T
}
