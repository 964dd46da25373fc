package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The retail home's register permission check: a user who may not view registers (the seed's sales_register
 * permission without can_view) is shown the organization error screen with the code's own message, not the
 * register list. Run this class on its own (the server in this JVM reads the seed once).
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPermissionJobTest {
    @Test
    fun aUserWithoutTheRegisterPermissionGetsTheErrorScreen() {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject
        org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
        org.getAsJsonObject("permission").getAsJsonObject("sales_register").addProperty("can_view", false)
        val file = File.createTempFile("seed-no-register-permission", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        val base = System.getProperty("stub.seed", "stubs/server/seed.json")
        StubServer.stop()
        System.setProperty("stub.seed", file.path)
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            val shown = app.settleUntil(20_000) {
                app.current.javaClass.name == "com.zoho.invoice.launcher.OrganizationErrorMessageActivity"
            }
            assertTrue("screen of ${app.current.javaClass.name}:\n" + app.screen().joinToString("\n"), shown)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("Register permission not available") })
        } finally {
            app.close()
            StubServer.stop()
            System.setProperty("stub.seed", base)
        }
    }
}
