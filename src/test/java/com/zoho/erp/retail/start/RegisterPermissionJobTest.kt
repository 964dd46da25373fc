package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The retail home's register permission check: a user who may not view registers (the seed's sales_register
 * permission without can_view) is shown the organization error screen with the code's own message, not the
 * register list. Run this class on its own (the server in this JVM reads the seed once).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPermissionJobTest {
    @Test
    fun aUserWithoutTheRegisterPermissionGetsTheErrorScreen() = withSeed({ seed ->
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject
        org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
        org.getAsJsonObject("permission").getAsJsonObject("sales_register").addProperty("can_view", false)
    }) { app ->
        app.start()
        app.run("click:login")
        val shown = app.settleUntil(20_000) {
            app.current.javaClass.name == "com.zoho.invoice.launcher.OrganizationErrorMessageActivity"
        }
        assertTrue("screen of ${app.current.javaClass.name}:\n" + app.screen().joinToString("\n"), shown)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("Register permission not available") })
    }
}
