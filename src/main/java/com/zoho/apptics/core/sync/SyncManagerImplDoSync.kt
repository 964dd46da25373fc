/*
 * Runs one sync pass, returning false at once when the network is unavailable. Otherwise it pushes
 * each module's data in turn and returns true only if no engagements and no exceptions are still
 * pending.
 */
package com.zoho.apptics.core.sync

import com.zoho.apptics.core.UtilsKt
import com.zoho.apptics.core.di.AppticsCoreGraph

suspend fun SyncManagerImpl.doSyncBody() : Boolean{
    if(!UtilsKt.isNetworkAvailable(AppticsCoreGraph.getContext())){
        return false
    }
    moduleUpdates.fetchModuleUpdates(false)
    engagementManager.sendEngagements(false)
    exceptionManager.syncCrashes()
    exceptionManager.syncNonFatals()
    remoteLogsManager.syncLogs()
    notificationIdReceiver.refreshToken()
    notificationIdReceiver.syncToken()
    deviceTrackingState.syncTrackingState()
    return if(engagementManager.hasPendingEngagements()){
        false
    } else !(exceptionManager.hasPendingExceptions())
}
