package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A register close that needs approval (the organization's features hold "close_register"; no retail custom
 * modules, as in RegisterSessionJobTest): the register is opened with its float, and closing it with the cash
 * counted (140) sends the session for approval on the server (the home shows it pending); a manager approves it
 * there (the app has no approve action), and the close screen opened again closes the approved session.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterApprovalJobTest {
    @Test
    fun closeTheRegisterOnceTheManagerApprovesTheClosure() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonObject("organization").getAsJsonArray("features").add(JsonPrimitive("close_register"))
        }) { app ->
            app.start()
            fun shows(text: String) = app.screen().any { it.contains(text) }
            fun screen() = app.screen().joinToString("\n")
            app.run("click:login")
            assertTrue(screen(), app.settleUntil(20_000) { shows("\"Select register\"") && shows("\"Proceed\"") })
            app.run("click:Front Counter")
            app.settle(1000)
            app.run("click:Proceed")
            assertTrue(screen(), app.settleUntil(20_000) { shows("\"Save\"") })
            app.run("click:Save")
            assertTrue(screen(), app.settleUntil(15_000) { shows("#register_status: \"Closed\"") })
            app.run("click:register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("field: \"100.00\"") })
            app.run("click:Open register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("#register_status: \"Open\"") })
            val sessionId = register().get("session_id").asString

            // The close asks for approval: the session waits on the server with the cash counted.
            app.run("click:register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("\"Physical cash counted\"") && shows("\"Cash flow summary\"") })
            app.run("type:Physical cash counted=140")
            assertTrue(screen(), app.settleUntil(15_000) { app.enabled("Close register") })
            app.run("click:Close register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("toast: \"The register closure has been submitted for approval.\"") && shows("#register_status: \"Pending Approval\"") })
            val pending = session(sessionId)
            assertEquals("pending_approval", pending.get("status").asString)
            assertEquals(140.0, pending.get("closing_amount").asDouble, 0.001)

            // A manager approves the closure on the server; the close screen, opened again, then closes the session.
            assertEquals("approved", call("POST", "salesregisters/sessions/$sessionId/approve", "{}").getAsJsonObject("data").get("status").asString)
            app.run("click:register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("\"Physical cash counted\"") && shows("\"Cash flow summary\"") })
            app.run("type:Physical cash counted=140")
            assertTrue(screen(), app.settleUntil(15_000) { app.enabled("Close register") })
            app.run("click:Close register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("toast: \"The register has been closed.\"") && shows("#register_status: \"Closed\"") })
            assertEquals("closed", session(sessionId).get("status").asString)
            assertEquals("closed", register().get("register_status").asString)
        }
    }

    private fun register(): JsonObject = call("GET", "salesregisters/4600000000000601").getAsJsonObject("salesregister")

    private fun session(id: String): JsonObject = call("GET", "salesregisters/sessions/$id").getAsJsonObject("data")

    /** The stand-in server's answer to [method] [path] (with a JSON [body]) for the seed's organization. */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val url = java.net.URL("https://erp.${StubServer.start().domain()}/api/v3/$path?organization_id=60000000001")
        val conn = url.openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString((if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()).asJsonObject
    }
}
