package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The organization branches of the start (GSFragmentActivity's org list walk): the stand-in server is started
 * again with a seed changed from stubs/server/seed.json, and the user signs in.
 */
@RunWith(RobolectricTestRunner::class)
class StartOrganizationsJobTest {
    private fun signInWith(edit: (JsonObject) -> Unit, body: (AppDriver) -> Unit) = withSeed(edit) { app ->
        app.start()
        app.run("click:login")
        body(app)
    }

    private fun AppDriver.shows(activity: String, text: String) = settleUntil(20_000) {
        current.javaClass.name == activity && screen().any { it.contains(text) }
    }

    /** No organization: the list screen finds none either and sends the user to create one. */
    @Test
    fun noOrganizationOpensCreateOrganization() = signInWith({ it.add("organizations", JsonArray()) }) { app ->
        assertTrue(app.screen().joinToString("\n"),
            app.shows("modules.organization.ui.CreateOrgActivity", "#title: \"Retail\""))
    }

    /** Two organizations: the list shows both, and the one the user picks opens in the home. */
    @Test
    fun pickedOrganizationOpensInTheHome() = signInWith({ seed ->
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
        assertTrue(app.screen().joinToString("\n"), app.shows(list, "\"Corner Store\"") && app.shows(list, "\"Harbour Books\""))
        app.run("click:Harbour Books")
        assertTrue(app.screen().joinToString("\n"),
            app.shows("com.zoho.invoice.modules.mainNavigation.MainNavigationActivity", "Harbour Books"))
    }
}
