// Stand-in for the analytics SDK's sync manager: the pieces a sync pass goes through. The
// stand-in SDK sends nothing, so each step settles its local queue: the engagements and exceptions
// kept in memory are taken as handled, and the token and tracking state stay as the app set them.
package com.zoho.apptics.core.sync

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsAnalytics

class SyncManagerImpl {

    class ModuleUpdates {
        suspend fun fetchModuleUpdates(force: Boolean) {
            DebugLogger.log("module updates: none fetched (force=$force)")
        }
    }

    class EngagementManager {
        /** The engagements kept in memory are taken as sent: the queue is emptied. */
        suspend fun sendEngagements(force: Boolean) {
            val count = AppticsAnalytics.engagements.size
            AppticsAnalytics.engagements.clear()
            DebugLogger.log("engagements settled locally: $count (force=$force)")
        }

        fun hasPendingEngagements(): Boolean = AppticsAnalytics.engagements.isNotEmpty()
    }

    /** The stand-in SDK captures no crashes of its own, so there is nothing queued to sync. */
    class ExceptionManager {
        suspend fun syncCrashes() {
            DebugLogger.log("crashes: none queued")
        }

        suspend fun syncNonFatals() {
            DebugLogger.log("non-fatals: none queued")
        }

        fun hasPendingExceptions(): Boolean = false
    }

    class RemoteLogsManager {
        suspend fun syncLogs() {
            DebugLogger.log("remote logs: kept on the device")
        }
    }

    class NotificationIdReceiver {
        suspend fun refreshToken() {}

        suspend fun syncToken() {}
    }

    class DeviceTrackingState {
        suspend fun syncTrackingState() {}
    }

    val moduleUpdates = ModuleUpdates()
    val engagementManager = EngagementManager()
    val exceptionManager = ExceptionManager()
    val remoteLogsManager = RemoteLogsManager()
    val notificationIdReceiver = NotificationIdReceiver()
    val deviceTrackingState = DeviceTrackingState()
}
