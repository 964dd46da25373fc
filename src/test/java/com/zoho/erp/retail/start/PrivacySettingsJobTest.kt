package com.zoho.erp.retail.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Settings' privacy screen, feedback and help through the start: the diagnostics, anonymous-statistics and
 * push-notification choices are stored per user where the screen reads them, and opening it again shows them;
 * turning the anonymous statistics off asks whether to include the e-mail address, turning them on again stores
 * it at once; with both diagnostics and crash reports off the anonymous row is disabled. The app lock row's screen
 * turns the lock on with a passcode entered twice alike (a wrong confirmation is refused) and the privacy screen
 * then shows the lock on, with its timeout. Feedback writes a mail
 * to support (the mail app's chooser), help and support's contact button opens the dialer.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsJobTest {
    @Test
    fun privacyChoicesAreStoredAndFeedbackAndHelpLeaveTheApp() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            app.run("click:settings")
            app.settle(1000)
            app.run("click:privacy_settings")
            assertTrue(app.settleUntil(15_000) { app.screen().any { it.contains("#settings_app_lock_status") } })
            // Each switch's row is named on the screen.
            for (label in listOf("Push notifications", "App lock", "Crash reports", "Privacy policy")) assertTrue(label, app.screen().any { it.contains("\"$label\"") })
            // The rows' descriptions and the close-account row read plainly, none empty.
            for (label in listOf("Close your account and delete its data.", "Usage and crash reports", "Close account")) assertTrue(label, app.screen().any { it.contains("\"$label\"") })
            val zuid = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "")
            val prefs = app.current.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

            app.run("click:settings_send_user_details_switch")
            app.settle(500)
            assertFalse(prefs.getBoolean("user_diagnostic_details_permission$zuid", true))
            // The analytics SDK is told: crash reports only, without personal details.
            assertEquals(AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII, AppticsSettings.getTrackingState())
            // Anonymous statistics off: the app asks, and "Include email address" stores it off.
            app.run("click:settings_send_anonymous_check_box")
            assertTrue(app.settleUntil(15_000) { app.screen().any { it.contains("\"Include email address\"") } })
            app.run("click:Include email address")
            app.settle(500)
            assertFalse(prefs.getBoolean("user_send_anonymous_permission$zuid", true))
            // On again: stored at once, without the question.
            app.run("click:settings_send_anonymous_check_box")
            app.settle(500)
            assertTrue(app.screen().none { it.contains("\"Include email address\"") })
            assertTrue(prefs.getBoolean("user_send_anonymous_permission$zuid", false))
            app.run("click:settings_send_crash_details_switch")
            app.run("click:settings_push_notification_switch")
            app.settle(500)
            assertFalse(prefs.getBoolean("user_crash_details_permission$zuid", true))
            assertFalse(prefs.getBoolean("user_push_notification_permission$zuid", true))

            // Opened again, the screen shows what was stored; the anonymous row is off limits with both reports off.
            app.run("back")
            app.settle(1000)
            app.run("click:privacy_settings")
            app.settle(1000)
            val checked = { id: Int -> app.current.findViewById<CompoundButton>(id)!!.isChecked }
            assertFalse(checked(R.id.settings_send_user_details_switch))
            assertFalse(checked(R.id.settings_send_crash_details_switch))
            assertFalse(checked(R.id.settings_push_notification_switch))
            assertTrue(checked(R.id.settings_send_anonymous_check_box))
            assertFalse(app.current.findViewById<CompoundButton>(R.id.settings_send_anonymous_check_box)!!.isEnabled)

            // App lock: a passcode confirmed wrongly is refused; entered twice alike, the lock is on, as the status says.
            app.run("click:settings_app_lock_layout")
            app.settle(1000)
            val lock = BaseAppDelegate.instance!!.getAppPreferences()
            app.run("click:passcode_switch")
            for (code in listOf("1234", "4321")) { app.settle(500); app.enterPasscode(code) }
            assertTrue(app.settleUntil(5_000) { app.screen().any { it.contains("toast: \"The passcodes do not match\"") } })
            assertFalse(lock.getInt("PASSCODE_STATUS", -1) == 1)
            app.run("click:passcode_switch")
            for (code in listOf("1234", "1234")) { app.settle(500); app.enterPasscode(code) }
            app.settle(500)
            assertEquals(1, lock.getInt("PASSCODE_STATUS", -1))
            app.run("back")
            app.settle(1000)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#settings_app_lock_status: \"App lock status on, App lock immediately\"") })
            app.run("back")
            app.settle(1000)

            // Feedback and help leave the app: a mail to support, the dialer.
            val device = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            app.run("click:feedback")
            val chooser = device.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("mailto:", mail.dataString)
            assertEquals(listOf("support@books-vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
            assertEquals("Support request (Settings screen)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Organization: "))
            app.settle(500)
            app.run("click:help_and_support_btn")
            assertTrue(app.settleUntil(15_000) { app.screen().count { it.contains("\"Contact support\"") } == 2 })
            app.run("click:Contact support")
            shadowOf(Looper.getMainLooper()).idle()
            val dial = device.nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial?.action)
            assertEquals("tel:", dial.dataString)
        } finally {
            app.close()
        }
    }

    /** Types [code] into the passcode dialog's field (it has no name to type by) and presses its OK. */
    private fun AppDriver.enterPasscode(code: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val field = generateSequence(listOf<View>(dialog.window!!.decorView)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<EditText>().first()
        field.setText(code)
        run("click:General settings applock OK")
    }
}
