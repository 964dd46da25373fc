package com.zoho.erp.retail.start

import android.content.Intent
import app.listeners.ClickHandler
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The general preferences (opened as the preferences screen's entry opens them) show the tax preference's options
 * (LookupEntityComposableLambda's default kind); picking tax inclusive makes it the preferences' tax preference, and Save keeps it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralPreferenceJobTest {
    @Test
    fun taxPreferencePicked() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            app.current.startActivity(Intent(app.current, GeneralPreferenceActivity::class.java))
            app.settle(1000)
            ClickHandler(app.current, 13).onClick(null)
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"Tax inclusive\"") } })
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Invoice tax preference\"") })
            app.run("click:Tax inclusive")
            app.settle(500)
            val fragment = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GeneralPreferenceFragment>().first()
            // The preferences the screen saves now hold the tax preference picked.
            assertEquals("inclusive", fragment.viewModel.preferenceState.value.taxPreference)
            // Save (the bottom bar's button, shown while the screen is editable) sends them; the stand-in keeps it.
            app.run("click:Save")
            fun saved() = JsonParser.parseString(stubGet("settings/preferences/general")).asJsonObject
                .getAsJsonObject("preferences_general").get("tax_preference")?.asString
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { saved() == "inclusive" })
        } finally {
            app.close()
        }
    }
}
