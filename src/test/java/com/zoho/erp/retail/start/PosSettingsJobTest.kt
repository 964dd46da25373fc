package com.zoho.erp.retail.start

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * POS settings through the program's start: the home's settings icon opens settings; the auto-refresh interval
 * screen saves the picked interval, which settings then shows; the scanning preference screen saves the
 * external scanner as the way to scan. Both are stored where the app reads them, and opening the screens again
 * reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class PosSettingsJobTest {
    @Test
    fun refreshIntervalAndScanPreferenceAreSaved() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            for (action in listOf("click:settings", "click:auto_refresh_interval", "click:5 minutes", "click:Save")) {
                app.run(action)
                app.settle(1000)
            }
            assertTrue(app.screen().joinToString("\n"),
                app.screen().any { it.contains("#auto_refresh_interval_value: \"Sync interval - 5 minutes\"") })
            assertEquals(5, app.current.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("retail_auto_refresh_interval", 0))

            for (action in listOf("click:scan_settings", "click:External scanner", "click:Save")) {
                app.run(action)
                app.settle(1000)
            }
            val prefs = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            assertEquals("external_barcode_scan", prefs.getString("barcode_scan_preference", null))
            // Opened again, the scanning screen starts from the stored choice: the camera's sound options are gone.
            app.run("click:scan_settings")
            app.settle(1000)
            assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("\"Sound and vibration\"") })
        } finally {
            app.close()
        }
    }
}
