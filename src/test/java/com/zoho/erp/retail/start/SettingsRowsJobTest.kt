package com.zoho.erp.retail.start

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen's rows through the start: each row shows its label, the rows the code hides in this build
 * (help and support, call, the SDK's reset) stay hidden; About opens the info page with the app and its version;
 * the switch-role row lists the user's roles (the seed maps the user to Admin and Cashier), and picking the other
 * one stores it and relaunches the app on it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsJobTest {
    @Test
    fun rowsShownAndAbout() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            val screen = app.screen()
            assertTrue(screen.joinToString("\n"), screen.any { it.contains("#about: \"About\"") })
            assertTrue(screen.any { it.contains("#privacy_settings: \"Privacy and security\"") })
            assertFalse(screen.joinToString("\n"), screen.any { it.contains("#help_and_support:") || it.contains("#reset_now") || it.contains("Call support") })

            app.run("click:about")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#info_title: \"About\"") } })
            assertEquals("InfoActivity", app.current.javaClass.simpleName)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#info_message: \"Retail, version") })
        } finally {
            app.close()
        }
    }

    @Test
    fun switchRoleRelaunchesOnTheOtherRole() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#switch_role_text: \"") && it.contains("Admin") } })
            app.run("click:switch_role_layout")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"Cashier\"") } })
            app.run("click:Cashier")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.current.javaClass.simpleName == "GSFragmentActivity" || app.screen().any { it.contains("Role switched successfully") } })
            val prefs = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            assertEquals("4600000000000012", prefs.getString("current_user_role_id", null))
        } finally {
            app.close()
        }
    }
}

/** Signs in from the start and opens the home's settings. */
internal fun settingsSignIn(app: AppDriver) {
    app.run("click:login")
    assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
    app.run("click:settings")
    app.settle(1500)
}
