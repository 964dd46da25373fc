package com.zoho.erp.retail.start

import android.content.Context
import androidx.appcompat.view.menu.ActionMenuItemView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings' toolbar item (Logout), through the start, with this device's register open on the server: from the
 * home's settings icon the item first asks to close the register (the app's check); closing it with the cash
 * counted closes the session on the server; the item then asks to log out, and "Log out" takes the user back to
 * the sign-in screen with the signed-in user's settings gone. Settings here shows neither the usage-stats row nor
 * the custom-startup row: SettingsFragment keeps them to other editions of the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @Test
    fun theToolbarItemLogsOutThroughClosingTheRegister() {
        withSeed({ seed ->
            mapFirstRegister(seed)
            seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
        }) { app ->
            val session = JsonParser.parseString(stubPost("salesregisters/sessions/open?salesregister_id=4600000000000601", "{\"opening_amount\": 100}"))
                .asJsonObject.getAsJsonObject("salesregister").get("session_id").asString
            app.start()
            fun shows(text: String) = app.screen().any { it.contains(text) }
            fun screen() = app.screen().joinToString("\n")
            fun logoutItem() = app.views(app.current.window.decorView).first { it is ActionMenuItemView && it.contentDescription == "Logout" }
            app.run("click:login")
            assertTrue(screen(), app.settleUntil(30_000) { shows("\"Scan using\"") })
            app.run("click:Manual")
            app.run("click:Save")
            assertTrue(screen(), app.settleUntil(20_000) { shows("#org_name: \"Corner Store\"") })
            app.run("click:settings")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#toolbar_title: \"Settings\"") })
            assertTrue(screen(), !shows("#usage_stats") && !shows("#custom_startup_value"))

            // The register is open: the item asks to close it first, and closing it with the cash counted closes the session.
            logoutItem().performClick()
            assertTrue(screen(), app.settleUntil(5_000) { shows("#alertTitle: \"Close register\"") })
            app.run("click:Close register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("\"Physical cash counted\"") })
            app.run("type:Physical cash counted=100")
            assertTrue(screen(), app.settleUntil(15_000) { app.enabled("Close register") })
            app.run("click:Close register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("toast: \"The register has been closed.\"") })
            assertEquals("closed", JsonParser.parseString(stubGet("salesregisters/sessions/$session")).asJsonObject.getAsJsonObject("data").get("status").asString)

            logoutItem().performClick()
            assertTrue(screen(), app.settleUntil(5_000) { shows("#message: \"Logout prompt\"") })
            app.run("click:Log out")
            assertTrue(screen(), app.settleUntil(15_000) {
                app.current.javaClass.name == "com.zoho.invoice.launcher.GSFragmentActivity" && shows("#login")
            })
            assertNull(app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", null))
        }
    }

}
