package com.zoho.erp.retail.start

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zoho.invoice.fcm.FCMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push notification as the host delivers it after sign-in: a message for another user than the one signed in
 * shows nothing; one naming a custom module record (rfid "org id/entity type/entity id/type") shows its notification,
 * and tapping it opens MainNavigationActivity (action push_notification), which hands the rfid to NotificationHandler:
 * the record's module opens on the record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PushNotificationJobTest {
    @Test
    fun aPushNotificationOpensTheRecordItNames() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            val service = Robolectric.buildService(FCMService::class.java).create().get()

            service.onMessageReceived(message("uid" to "someone-else", "rfid" to "60000000001/cm_tokens/4600000000001031/comment", "msg" to "Not for you"))
            app.settle(300)
            assertEquals(0, notifications.allNotifications.size)

            service.onMessageReceived(message("rfid" to "60000000001/cm_tokens/4600000000001031/comment", "msg" to "Asha commented on token 1"))
            app.settle(300)
            val shown = notifications.allNotifications.single()
            assertEquals("Asha commented on token 1", shown.extras.getCharSequence("android.text").toString())

            shown.contentIntent.send()
            val opened = app.settleUntil(15_000) {
                app.screen().joinToString("\n").let { it.contains("(compose): \"Custom module created by\"") && it.contains("(compose): \"1\"") }
            }
            assertTrue("the record's details:\n" + app.screen().joinToString("\n"), opened)

            // A push counts on the organization its rfid names, whichever organization row comes first.
            val orgs = com.zoho.invoice.provider.RetailContract.Organization.contentUri
            context.contentResolver.insert(orgs, android.content.ContentValues().apply { put("companyID", "60000000002"); put("name", "Other Store"); put("push_notifications_count", 5) })
            fun count(id: String) = context.contentResolver.query(orgs, null, "companyID=?", arrayOf(id), null)!!.use { it.moveToFirst(); it.getInt(it.getColumnIndexOrThrow("push_notifications_count")) }
            val first = count("60000000001")
            service.onMessageReceived(message("rfid" to "60000000002/cm_tokens/4600000000001031/comment"))
            service.onMessageReceived(message("rfid" to "60000000001/cm_tokens/4600000000001031/comment"))
            assertEquals(listOf(6, first + 1), listOf(count("60000000002"), count("60000000001")))
        } finally {
            app.close()
        }
    }

    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("retail@fcm.googleapis.com").setData(mapOf(*data)).build()
}
