package com.zoho.erp.retail.start

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings' toolbar item (Logout), through the start: from the home's settings icon, the item asks first, and
 * "Log out" takes the user back to the sign-in screen with the signed-in user's settings gone; signing in again
 * shows the home. Settings here shows neither the usage-stats row nor the custom-startup row: SettingsFragment
 * keeps them to other editions of the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @Test
    fun theToolbarItemLogsOut() {
        val app = AppDriver()
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        try {
            app.run("click:login")
            assertTrue(screen(), app.settleUntil(20_000) { shows("#module_name: \"Tokens\"") })
            app.run("click:settings")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#toolbar_title: \"Settings\"") })
            assertTrue(screen(), !shows("#usage_stats") && !shows("#custom_startup_value"))

            val item = generateSequence(listOf<View>(app.current.window.decorView)) { level ->
                level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.takeIf { it.isNotEmpty() }
            }.flatten().first { it is ActionMenuItemView }
            assertEquals("Logout", item.contentDescription)
            item.performClick()
            assertTrue(screen(), app.settleUntil(5_000) { shows("#message: \"Logout prompt\"") })
            app.run("click:Log out")
            assertTrue(screen(), app.settleUntil(15_000) {
                app.current.javaClass.name == "com.zoho.invoice.launcher.GSFragmentActivity" && shows("#login")
            })
            assertNull(app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", null))

            app.run("click:login")
            assertTrue(screen(), app.settleUntil(20_000) { shows("#org_name: \"Corner Store\"") })
        } finally {
            app.close()
        }
    }
}
