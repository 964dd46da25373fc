/*
 * Builds and posts the app's system notifications through static entry points that Java can call.
 * showNotification records each incoming message in the shared messages list, picks a title and an
 * accent color from the saved theme, and posts one notification under PRIMARY_NOTIFICATION_ID.
 * Tapping that notification reopens MainNavigationActivity, and dismissing it sends a broadcast.
 * showOngoingNotification posts a separate persistent, silent notification under
 * ONGOING_NOTIFICATION_ID that opens MainActivity. The cancel methods remove everything, only the
 * primary notification or only the ongoing one, so posting and cancelling must use the same ID
 * constants.
 */
package com.zoho.invoice.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import android.media.AudioManager
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

object NotificationHelper {

    /**
     * The primary ID depends on the build's application ID, so different app builds sharing this
     * code post under different IDs.
     */
    @JvmField
    val PRIMARY_NOTIFICATION_ID = if (BuildConfig.APPLICATION_ID == "com.zoho.books") 3355 else 3649
    @JvmField
    val SECONDARY_NOTIFICATION_ID: Int = 4455
    /**
     * Shared across calls: each showNotification call with a non-null message appends to it, and
     * its size decides between the single-message and inbox layouts.
     */
    @JvmField
    val messages: ArrayList<String> = ArrayList()
    @JvmField
    val ONGOING_NOTIFICATION_ID: Int = 5555

    @JvmStatic
    fun showNotification(message: String?, rfid: String?, badgeCount: String?, action: String?, announcement: String?) {
        // Returns before anything is recorded, so a message arriving while logged out is neither
        // shown nor added to messages.
        if (!InvoiceUtil.isUserLoggedIn()) return

        val context = DensityUtils.getAppContext()
        // Registers the channel before building, since the builder below posts to this same
        // channel id.
        val channel = DensityUtils.createNotificationChannel(context, "product_notification", R.string.notification_channel_product_channel_name, NotificationManager.IMPORTANCE_DEFAULT, NotificationCompat.PRIORITY_DEFAULT, true)
        DensityUtils.registerNotificationChannel(context, channel)

        val defaultMessage: String
        if (message != null) {
            messages.add(message)
        }

        // A non-empty announcement gets the announcement title; otherwise the title names the app.
        defaultMessage = if (!announcement.isNullOrEmpty()) {
            context.getString(R.string.zb_new_announcement_notification)
        } else {
            context.getString(R.string.zb_new_notification, context.getString(R.string.app_name))
        }

        // Set referenceColor to your assigned color
        @ColorRes var referenceColor = R.color.colorAccent
        // pick the color from the theme saved in the preferences
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
            referenceColor = R.color.app_icon_color
        } else {
            val pref = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            // With no saved theme the default resolves to grey_theme in this branch, giving
            // accent_color; any unknown theme name falls back to colorAccent.
            val theme = pref.getString("app_theme", if(BuildConfig.APPLICATION_ID == "com.zoho.zsm") "bankbiz_theme" else "grey_theme")

                if (theme ==  "bankbiz_theme") {
                    referenceColor = R.color.bankbiz_primary_color
                } else if (theme == "grey_theme") {
                    referenceColor = R.color.accent_color
                } else {
                    referenceColor = R.color.colorAccent
                }
        }

        val builder = NotificationCompat.Builder(context, "product_notification")
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(defaultMessage)
                .setContentText(message)
                .setColor(ContextCompat.getColor(context, referenceColor))
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setAutoCancel(true) as NotificationCompat.Builder

        var intent = Intent(context, MainNavigationActivity::class.java)
        val size = messages.size

        // With several stored messages, say three, the inbox lists them newest first (index 2, 1,
        // 0), and the intent carries no rfid or action, so a tap opens no single item.
        if (size > 1) {
            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.setBigContentTitle(context.getString(R.string.zb_new_notification,
                    context.getString(R.string.app_name)))
            for (i in messages.size - 1 downTo 0) {
                inboxStyle.addLine(messages[i])
            }
            builder.setStyle(inboxStyle)
        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            builder.setStyle(bigTextStyle)
            intent.putExtra("push_notification_rfid", rfid)
            intent.putExtra("push_notification_action", action)
            intent.putExtra("is_single_notification", true)
        }
        // These flags make the launch replace the app's existing task rather than stack on top of
        // it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.putExtra("action", "push_notification")
        intent.putExtra("badge_count", badgeCount)

        // Adds the parent activities declared for MainActivity beneath the target intent, so Back
        // from the opened screen walks through them.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // FLAG_UPDATE_CURRENT with the fixed request code 0 makes each call rewrite the extras of
        // the same pending intent, so a tap carries the latest call's rfid, action and badge
        // count.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(resultPendingIntent)

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Vibrate mode gets vibration only; normal and any other ringer mode request the default
        // sound.
        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> builder.setDefaults(Notification.DEFAULT_SOUND)
            AudioManager.RINGER_MODE_VIBRATE -> builder.setDefaults(Notification.DEFAULT_VIBRATE)
            else -> builder.setDefaults(Notification.DEFAULT_SOUND)
        }

        // The delete intent is a broadcast whose action is the application ID, with type 1, sent
        // when the user dismisses the notification.
        intent = Intent(BuildConfig.APPLICATION_ID)
        intent.putExtra("type", 1)

        builder.setDeleteIntent(PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        val notificationManager = DensityUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            // Reusing PRIMARY_NOTIFICATION_ID replaces any earlier push notification instead of
            // adding another.
            notificationManager.notify(PRIMARY_NOTIFICATION_ID, builder.build())
        }
    }

    @JvmStatic
    fun showOngoingNotification(message: String?) {
        val context = InvoiceUtil.getAppContext()

        // Registers the same channel id that showNotification uses, here requested with low
        // importance.
        val channel = DensityUtils.createNotificationChannel(context, "product_notification", R.string.notification_channel_product_channel_name, NotificationManager.IMPORTANCE_LOW, 1, false)
        DensityUtils.registerNotificationChannel(context, channel)

        // Set referenceColor to your assigned color
        @ColorRes var referenceColor = R.color.colorAccent
        // pick the color from the theme saved in the preferences
        if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
            referenceColor = R.color.app_icon_color
        } else {
            val pref = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val theme = pref.getString("app_theme", if(BuildConfig.APPLICATION_ID == "com.zoho.zsm") "bankbiz_theme" else "grey_theme")

                if (theme ==  "bankbiz_theme") {
                    referenceColor = R.color.bankbiz_primary_color
                } else if (theme == "grey_theme") {
                    referenceColor = R.color.accent_color
                } else {
                    referenceColor = R.color.colorAccent
                }
        }

        val intentMainActivity = Intent(context, MainActivity::class.java)
        intentMainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Tapping reopens MainActivity; CLEAR_TOP removes activities above an existing instance.
        val pendingIntent = PendingIntent.getActivity(context, 0, intentMainActivity, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // setOngoing keeps the notification from being swiped away, and setDefaults(0) turns off
        // default sound, vibration and lights, so it stays until cancelOngoingNotification.
        val builder = NotificationCompat.Builder(context, "product_notification")
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setColor(ContextCompat.getColor(context, referenceColor))
                .setOngoing(true)
                .setDefaults(0)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW) as NotificationCompat.Builder

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(ONGOING_NOTIFICATION_ID, builder.build())
    }

    @JvmStatic
    fun cancelAllNotifications() {
        // Returns silently when the app delegate has no instance; otherwise removes every
        // notification this app posted, the ongoing one included.
        val context = ZIAppDelegate.instance ?: return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    @JvmStatic
    fun cancelNotification() {
        val context = ZIAppDelegate.instance ?: return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            // Removes only the push notification; the ongoing one stays.
            notificationManager.cancel(PRIMARY_NOTIFICATION_ID)
        }
    }

    @JvmStatic
    fun cancelOngoingNotification() {
        val context =  InvoiceUtil.getAppContext()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Uses the same ID as showOngoingNotification, so only that notification is removed.
        notificationManager?.cancel(ONGOING_NOTIFICATION_ID)
    }

}
