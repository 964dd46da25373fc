package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The retail home's prerequisite checks through the start: an organization without retail custom modules (so
 * the home checks retail and the register permission instead of offering the module selection) signs in, the
 * home finds no register mapped to this device and opens the register list, whose Proceed bar shows only once
 * the stand-in server's unmapped registers have loaded; picking "Front Counter" and Proceed maps it to this
 * device on the server (the other register stays unmapped), tells the user and goes back to the home, which
 * fetches the register's data, asks once for the scanning mode and then shows the register instead of its loading;
 * settings' unmap then frees the register on the server and brings the register list back.
 * The seed is the start's own (stubs/server/seed.json) less its retail custom modules, read by the server
 * started in this JVM (the server is restarted with it, and with the start's seed after).
 */
@RunWith(RobolectricTestRunner::class)
class RegistersJobTest {
    @Test
    fun theHomeWithoutAMappedRegisterOpensTheRegisterList() {
        withSeed({ seed ->
            seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings")
                .add("custom_modules_for_retail_mobile", JsonArray())
        }) { app ->
            app.start()
            app.run("click:login")
            val list = app.settleUntil(20_000) {
                app.screen().any { it.contains("\"Select register\"") } && app.screen().any { it.contains("\"Proceed\"") }
            }
            assertTrue("the register list; screen of ${app.current.javaClass.name}:\n" + app.screen().joinToString("\n"), list)
            app.run("click:Front Counter")
            app.settle(1000)
            app.run("click:Proceed")
            app.settle(5000)
            // Proceed maps the picked register to this device on the server (the device id it sent).
            val stored = JsonParser.parseString(stubGet("salesregisters/4600000000000601")).asJsonObject.getAsJsonObject("salesregister")
            assertTrue("the register mapped on the server: $stored", stored.get("offline_device_id")?.asString.orEmpty().isNotEmpty())
            val other = JsonParser.parseString(stubGet("salesregisters/4600000000000602")).asJsonObject.getAsJsonObject("salesregister")
            assertTrue("the other register left unmapped: $other", other.get("offline_device_id") == null)
            // The user is told, and the list gives way to the home, which now finds this device's register.
            val screen = app.screen()
            assertTrue(screen.joinToString("\n"), screen.any { it.contains("toast: \"The register has been updated.\"") })
            assertTrue(screen.joinToString("\n"), screen.none { it.contains("\"Select register\"") })
            // Its prefetch done, the home asks for the scanning mode (none chosen yet); once saved, it leaves its
            // loading for the register's details.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("\"Save\"") } })
            app.run("click:Save")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#register_name_text: \"Front Counter\"") } })
            assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("#loading_text") })
            // Unmapping, offered in settings: the server forgets this device's register, and the register list is back.
            app.run("click:settings")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#unmap_register") } })
            app.run("click:unmap_register")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Unmap register warning\"") } })
            app.run("click:Unmap register")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
                app.screen().any { it.contains("toast: \"Unmap register success message\"") } && app.screen().any { it.contains("\"Select register\"") }
            })
            val unmapped = JsonParser.parseString(stubGet("salesregisters/4600000000000601")).asJsonObject.getAsJsonObject("salesregister")
            assertTrue("the register unmapped on the server: $unmapped", unmapped.get("offline_device_id") == null)
        }
    }
}
