/*
 * Implements SettingAction by reading and writing core library state. Module presence is checked
 * through AppticsModule.findModule. Remote logging and tracking values go through
 * AppticsCoreGraph, and the tracking state is written through AppticsSettings. The class holds no
 * state of its own.
 */
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph

class SettingActionImpl : SettingAction {

	override fun isCrashTrackerEnabled(): Boolean {
		return AppticsModule.findModule(AppticsModule.Modules.CRASH_TRACKER) != null
	}

	override fun isLoggerModuleEnabled(): Boolean {
		return AppticsModule.findModule(AppticsModule.Modules.LOGGER) != null
	}

	override fun setRemoteLoggingEnabled(state: Boolean) {
		AppticsCoreGraph.remoteLogsManager.setEnabled(state)
	}
	override fun isRemoteLoggingEnabled(): Boolean {
		return AppticsCoreGraph.remoteLogsManager.isEnabled()
	}

	/**
	 * This is not part of the override set, so it is reachable only through a SettingActionImpl
	 * reference.
	 */
	fun isAnalyticsEnabled(): Boolean {
		return AppticsCoreGraph.coreSettings().isTrackingEnabled()
	}

	override fun setTrackingState(trackingState: AppticsTrackingState) {
		AppticsSettings.setTrackingState(trackingState)
	}

	override fun getModuleVersionCode(): Int = AppticsModule.versionCode

	override fun getTrackingState(): AppticsTrackingState {
		val settingValue = AppticsCoreGraph.coreSettings().trackingStateValue()
		// Maps the stored setting back to the enum entry with the same value. An unmatched value
		// gives UNKNOWN instead of throwing.
		return AppticsTrackingState.values().firstOrNull { it.value == settingValue } ?: AppticsTrackingState.UNKNOWN
	}
}
