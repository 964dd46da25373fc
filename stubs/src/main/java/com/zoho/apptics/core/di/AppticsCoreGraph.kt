// Stand-in for the analytics SDK's core object graph: the remote-logs switch (kept in memory) and
// the core settings, which read the tracking state the app set through AppticsSettings.
package com.zoho.apptics.core.di

import android.content.Context
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState

object AppticsCoreGraph {

    class RemoteLogsManager {
        private var enabled = false

        fun setEnabled(state: Boolean) {
            enabled = state
        }

        fun isEnabled(): Boolean = enabled
    }

    class CoreSettings {
        fun trackingStateValue(): Int = AppticsSettings.getTrackingState().value

        fun isTrackingEnabled(): Boolean {
            val state = AppticsSettings.getTrackingState()
            return state != AppticsTrackingState.NO_TRACKING && state != AppticsTrackingState.UNKNOWN
        }
    }

    @JvmStatic
    val remoteLogsManager = RemoteLogsManager()

    /** The application the app started analytics with (Apptics.init). */
    val applicationContext: Context
        get() = checkNotNull(Apptics.application) { "Apptics.init has not run" }

    @JvmStatic
    fun getContext(): Context = applicationContext

    private val settings = CoreSettings()

    @JvmStatic
    fun coreSettings(): CoreSettings = settings
}
