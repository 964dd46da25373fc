package com.zoho.erp.retail.start

import android.content.Context
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen's rows through the start: each row shows its label, the rows the code hides in this build
 * (help and support, call, the SDK's reset) stay hidden; About opens the info page with the app and its version;
 * the switch-role row lists the user's roles (the seed maps the user to Admin and Cashier): the current one picked
 * again switches nothing, the other one is stored and the app relaunched on it. A UK organization (its edition's
 * branch) offers the construction industry scheme: its settings load from the stand-in server, registering without a
 * UTR or NINO is refused with the screen's message, and with a UTR they are saved there. Switching the organization
 * (its row hidden in this build) goes back to the organization list, and the one picked there opens in the home. The
 * custom startup screen picked in its dialog is kept on the device.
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

            // The custom startup screen (its row hidden in this build): the screen picked in its dialog is kept on this
            // device and named beside the row's title.
            settingsFragment(app).binding!!.customStartupLayout.performClick()
            app.settle(500)
            val startup = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            startup.listView.performItemClick(null, 2, 2L)
            app.settle(500)
            assertEquals("open_customer_list", app.current.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("custom_open_screen", null))
            assertEquals(app.current.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_custom_startup_dialog_title) + " - " +
                app.current.getString(com.zoho.erp.retail.R.string.zohoinvocie_android_custom_startup_custlist),
                settingsFragment(app).binding!!.customOpenScreenText.text.toString())

            app.run("click:about")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#info_title: \"About\"") } })
            assertEquals("InfoActivity", app.current.javaClass.simpleName)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#info_message: \"Retail, version 1.0\"") })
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
            // The role the user has already: picked again, nothing switches.
            app.run("click:switch_role_layout")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"Cashier\"") } })
            // The sheet's empty text shows only when its list is empty: not above the roles, alone for a search matching none.
            assertFalse(app.screen().joinToString("\n"), app.screen().any { it.contains("No results found") })
            app.run("type:search_text=zz")
            app.settle(500)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("No results found") } && app.screen().none { it.contains("\"Cashier\"") })
            app.run("type:search_text=")
            app.settle(500)
            app.run("click:Admin")
            app.settle(2000)
            assertEquals("MainNavigationActivity", app.current.javaClass.simpleName)
            assertEquals("4600000000000011", app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("current_user_role_id", null))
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

    @Test
    fun ukOrganizationSetsUpTheConstructionIndustryScheme() = withSeed({ seed ->
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("organization").apply {
            addProperty("version", "uk")
            addProperty("edition", "uk")
            add("cis_details", JsonParser.parseString("{\"is_cis_supported\": true}"))
        }
        // The organization is a contractor (no deduction percentage) not yet registered.
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings")
            .add("cis_settings", JsonParser.parseString("{\"is_registered\": false, \"type\": \"contractor\"}"))
    }) { app ->
        app.start()
        settingsSignIn(app)
        // The UK edition's branch (its ordinal) offers the scheme's row.
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#cis_tax_textview: \"Construction industry scheme\"") })
        app.run("click:cis_tax")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#cis_registered_switch") } })
        app.run("click:cis_registered_switch")
        app.settle(500)
        // Registered without a UTR or NINO: refused with the screen's message, nothing sent.
        app.run("click:Save")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
            app.screen().any { it.contains(app.current.getString(com.zoho.erp.retail.R.string.zohoinvoice_utr_or_nino_mandatory_message)) }
        })
        app.run("click:OK")
        app.run("type:utr=1234567890")
        app.run("click:Save")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            val saved = JsonParser.parseString(stubGet("cis")).asJsonObject.getAsJsonObject("cis_settings")
            saved.get("is_registered").asBoolean && saved.get("utr")?.asString == "1234567890" && saved.get("type").asString == "contractor"
        })
    }

    @Test
    fun switchOrganizationOpensTheOtherOne() = withSeed({ seed ->
        val orgs = seed.getAsJsonArray("organizations")
        val second = orgs[0].deepCopy().asJsonObject
        second.getAsJsonObject("organization").apply {
            addProperty("organization_id", "60000000002")
            addProperty("name", "Harbour Books")
            addProperty("is_default_org", false)
        }
        orgs.add(second)
    }) { app ->
        val list = "com.zoho.invoice.launcher.OtherAppOrganizationsActivity"
        app.start()
        app.run("click:login")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.current.javaClass.name == list && app.screen().any { it.contains("\"Harbour Books\"") } })
        app.run("click:Corner Store")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
        app.run("click:settings")
        app.settle(1500)
        // The row (hidden in this build) as the host runs it: the home leaves for the organization list.
        settingsFragment(app).binding!!.switchOrganization.performClick()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.current.javaClass.name == list && app.screen().any { it.contains("\"Harbour Books\"") } })
        app.run("click:Harbour Books")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) {
            app.current.javaClass.simpleName == "MainNavigationActivity" && app.screen().any { it.contains("#org_name: \"Harbour Books\"") }
        })
    }
}

/** Signs in from the start and opens the home's settings. */
internal fun settingsSignIn(app: AppDriver) {
    app.run("click:login")
    assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
    app.run("click:settings")
    app.settle(1500)
}
