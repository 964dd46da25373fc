/*
 * Schedules one run of UserEngagementNotificationWorker after a delay given in days. The
 * notification type is passed as input data, and the run requires a network connection. Failed
 * runs retry with linear backoff starting at two hours.
 */
package com.zoho.invoice.util

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.workmanager.UserEngagementNotificationWorker
import java.util.concurrent.TimeUnit

object UserEngagementScheduler {

    @JvmStatic
    fun scheduleNotification(context: Context, notifType: Int, delayInDays: Long, tag: String) {
        val inputData = Data.Builder()
            .putInt("user_engagement_notif_type", notifType)
        val workRequest = OneTimeWorkRequest.Builder(UserEngagementNotificationWorker::class.java)
            .setInitialDelay(delayInDays, TimeUnit.DAYS)
            .setInputData(inputData.build())
            .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        // Debug logging hook for "scheduling worker with tag $tag"
        val gson: Gson = BaseAppDelegate.gson
        BaseAppDelegate.isDebugBuild()
        // This is unique work named by tag with REPLACE, so scheduling the same tag again cancels
        // the pending request and restarts the delay.
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
    }
}
