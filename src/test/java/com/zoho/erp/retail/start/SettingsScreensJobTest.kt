package com.zoho.erp.retail.start

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens behind the settings rows that this build hides, opened by their rows' own click listeners (as the
 * host runs them when the row shows): the users and currencies lists load from the stand-in server (their
 * request codes have paths) and show its records.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensJobTest {
    @Test
    fun usersList() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.users.performClick()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"Asha Menon\"") } })
        } finally {
            app.close()
        }
    }

    @Test
    fun currenciesList() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.currencies.performClick()
            val code = JsonParser.parseString(stubGet("settings/currencies")).asJsonObject
                .getAsJsonArray("currencies")[0].asJsonObject.get("currency_code").asString
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains(code) } })
        } finally {
            app.close()
        }
    }
}

/** The settings screen shown in the current activity. */
internal fun settingsFragment(app: AppDriver): SettingsFragment {
    fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((app.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SettingsFragment>().first()
}
