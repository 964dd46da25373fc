package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState

/**
 * What the tracking-settings screens read and change: the tracking state the user chose, remote
 * logging, and which optional modules (crash tracker, logger) are present.
 */
interface SettingAction {
    fun isCrashTrackerEnabled(): Boolean
    fun isLoggerModuleEnabled(): Boolean
    fun setRemoteLoggingEnabled(state: Boolean)
    fun isRemoteLoggingEnabled(): Boolean
    fun setTrackingState(trackingState: AppticsTrackingState)
    fun getModuleVersionCode(): Int
    fun getTrackingState(): AppticsTrackingState
}
