/*
 * Callback that the engagement worker hands to the remote value fetch. The fetched value is
 * ignored; the text and keys come from the Ref holders the worker filled. Their elements are read
 * only when invoke runs, so values set after construction are used. The work's completer is set to
 * success on every path, including a reminder that was already shown, so that case ends the work
 * as well.
 */
package com.zoho.invoice.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.launcher.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Receives the "user_engagement_notification_data" remote value for [worker] and then posts its
 * reminder with the chosen [title] and [message]. Each reminder is shown once: [sharedPrefKey]
 * is marked in ServicePrefs, and a reminder already marked is skipped. The notification opens the
 * app with src "from_user_engagement_notification"; the shown reminder is tracked by its
 * [eventPropertyType]. The work then succeeds.
 */
class NotificationConfigListener(
    private val worker: UserEngagementNotificationWorker,
    private val title: Ref.ObjectRef<String>,
    private val message: Ref.ObjectRef<String>,
    private val sharedPrefKey: Ref.ObjectRef<String>,
    private val eventPropertyType: Ref.ObjectRef<String>,
) : (String?) -> Any? {

    override fun invoke(configValue: String?): Any? {
        val context = worker.context
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // A key that is not stored counts as not shown, so the first run posts the reminder.
        if (!prefs.getBoolean(sharedPrefKey.element, false)) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("src", "from_user_engagement_notification")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The request code is the worker's notificationType, so each reminder type keeps its
            // own pending intent; FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            val pendingIntent = PendingIntent.getActivity(
                context, worker.notificationType, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26; creating one with an existing id adds no second
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_product_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(title.element)
                .setContentText(message.element)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message.element))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            // The id matches the request code, so a later reminder of the same type replaces this
            // one rather than stacking.
            manager.notify(worker.notificationType, notification)
            // The mark is written only after notify, so an exception before this leaves the
            // reminder unmarked.
            prefs.edit().putBoolean(sharedPrefKey.element, true).apply()
            TrackingUtils.trackEventWithProperties(
                "success", "user_engagement_notification_worker", hashMapOf("type" to eventPropertyType.element)
            )
        }
        return worker.mListenableWorker.set(ListenableWorker.Result.success())
    }

    private companion object {
        /**
         * Same channel id as NotificationWorker's, so both post to one channel.
         */
        const val CHANNEL_ID = "product_notification"
    }
}
