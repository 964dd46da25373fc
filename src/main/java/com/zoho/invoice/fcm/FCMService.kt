/*
 * Handles incoming push messages and push token refreshes. onMessageReceived drops messages
 * addressed to a uid other than the stored org zuid. Otherwise it either clears or shows
 * notifications based on the src key, or shows an rfid-tagged notification and then raises that
 * organization's stored push count. onNewToken clears the registration flag and re-registers the
 * device when the user may receive pushes.
 */
package com.zoho.invoice.fcm

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.provider.ZInvoiceDatabaseHelper
import com.zoho.invoice.util.FCMUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.NotificationHelper
import com.zoho.invoice.util.PreferenceUtil

@StabilityInferred(parameters = 0)
class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Payload map built from the message bundle, without the google./gcm. and routing keys
        val data = remoteMessage.data
        // rfid is split on "/": segment 0 is matched against companyID and segment 1 is the
        // module, so "123/bnr" gives component "123" and module "bnr".
        val rfid: String? = data["rfid"]
        var uid: String? = ""
        try {
            uid = data["uid"]
        } catch (e: Exception) {
        }
        val zUId = PreferenceUtil.getOrgZuid(this)
        // Notification addressed to another user than the one signed in
        if (!TextUtils.isEmpty(zUId) && !TextUtils.isEmpty(uid) && zUId != uid) {
            TrackingUtils.trackEvent("notification_invalid_zuid_received", "settings")
            BaseAppDelegate.isDebugBuild()
            return
        } else {
            val module: String? = if (rfid != null) {
                // getOrNull keeps an rfid without a slash, such as "123", from failing; module is
                // then null.
                rfid.split("/".toRegex(), 0).toTypedArray().getOrNull(1)
            } else {
                null
            }
            if (TextUtils.isEmpty(rfid)) {
                val src = data["src"]
                // A missing src clears the kept messages and cancels every notification, while
                // "fcm" shows msg with its action; any other src is ignored.
                if (TextUtils.isEmpty(src)) {
                    NotificationHelper.messages.clear()
                    NotificationHelper.cancelAllNotifications()
                } else if (src == "fcm") {
                    NotificationHelper.showNotification(data["msg"], null, data["badge"], data["action"], "")
                }
            } else {
                var componentName: String? = null
                if (rfid != null) {
                    componentName = rfid.split("/".toRegex(), 0).toTypedArray()[0]
                }
                // Banner messages are always shown, falling back to a localized body; other rfid
                // messages appear only when msg is non-empty.
                if (!TextUtils.isEmpty(module) && module == "bnr") {
                    val notificationHelper = NotificationHelper
                    var message = data["msg"]
                    if (TextUtils.isEmpty(message)) {
                        message = applicationContext.getString(R.string.zb_new_banner_notification_body, applicationContext.getString(R.string.app_name))
                    }
                    notificationHelper.showNotification(message, rfid, data["badge"], null, module)
                } else if (!TextUtils.isEmpty(data["msg"])) {
                    NotificationHelper.showNotification(data["msg"], rfid, data["badge"], null, "")
                }
                // The count update runs whether or not a notification was shown.
                val values = ContentValues()
                var cursor: Cursor? = null
                try {
                    val query = ZInvoiceDatabaseHelper(applicationContext).readableDatabase.query("organization", null, "companyID=?", arrayOf(componentName), null, null, null)
                    cursor = query
                    // With no matching organization row nothing is written.
                    if (query.count > 0) {
                        query.moveToFirst()
                        // Increments the matching organization row's counter, e.g. 4 becomes 5, and
                        // writes it to the row whose companyID matches rfid's component.
                        values.put("push_notifications_count", Integer.valueOf(query.getInt(query.getColumnIndex("push_notifications_count")) + 1))
                        // The read goes through the database helper, but the write goes through
                        // the content resolver.
                        contentResolver.update(RetailContract.Organization.contentUri, values, "companyID=?", arrayOf(componentName))
                    }
                    query.close()
                } catch (e5: Exception) {
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        }
    }

    /**
     * isGCMTokenRegistered is removed for every new token. The token is stored and registration
     * started only when logged in, Play services reports 0 (success), and the per-zuid permission
     * preference, default true, is set.
     */
    override fun onNewToken(token: String) {
        val preferences = PreferenceUtil.getPreferences(this)
        val prefEditor = preferences.edit()
        prefEditor.remove("isGCMTokenRegistered")
        if (InvoiceUtil.isUserLoggedIn()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ZIAppDelegate.instance!!) == 0 && PreferenceUtil.getUserPreferences(this).getBoolean("user_push_notification_permission${PreferenceUtil.getOrgZuid(DensityUtils.getAppContext())}", true)) {
                prefEditor.putString("GCMRegistrationID", token)
                FCMUtil(this).registerDevice()
            }
        }
        // The flag removal and any stored token are saved only here, after registerDevice() has
        // already been called.
        prefEditor.apply()
    }
}
