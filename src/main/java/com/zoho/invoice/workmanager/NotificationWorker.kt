package com.zoho.invoice.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.erp.retail.R
import com.zoho.invoice.launcher.MainActivity

/**
 * The sign-up reminder the launcher schedules while nobody is signed in: a notification that
 * opens the app with the reminder source ("src") and which of the two reminders it was
 * (0 the first, 1 the second), so the sign-in screen can report where the user came from.
 * Signing in cancels it (notification id 1).
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val reminder = if (tags.contains("second_notification_tag")) 1 else 0
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("src", "from_reminder_notification")
            putExtra("from_reminder_notification", reminder)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(context, reminder, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_product_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.zb_ready_to_get_started))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    private companion object {
        const val CHANNEL_ID = "product_notification"
        const val NOTIFICATION_ID = 1
    }
}
