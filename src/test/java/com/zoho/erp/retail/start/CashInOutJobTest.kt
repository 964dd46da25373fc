package com.zoho.erp.retail.start

import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Cash in through the start: the organization without retail custom modules (so the home runs its register
 * checks), with "Front Counter" mapped to this device and a session opened on it on the server before the app
 * starts. From the home's cash management, "Cash in" opens the entry form with the server's only cash-in reason
 * picked; an emptied amount leaves Save disabled (nothing is sent); 25 with a note saves it, the server stores it in
 * the open session with the reason, the list shows it; "Cash out" opens the same form with the cash-out reason, and 10 is
 * stored and listed as cash out; the cash in's details show the amount, reason and status.
 * The seed is the start's own (stubs/server/seed.json) less its retail custom modules, with the register mapped to
 * the device id AppDriver gives the device; the server is restarted with it, and with the start's seed after.
 */
@RunWith(RobolectricTestRunner::class)
class CashInOutJobTest {
    @Test
    fun cashInWithAReasonIsStoredAndShown() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonArray("registers")[0].asJsonObject.apply {
                addProperty("offline_device_id", DEVICE)
                addProperty("is_mapped", true)
            }
        }) { app ->
            // The register's session, opened on the server (as from another device) before the app starts.
            val session = JsonParser.parseString(call("POST", "salesregisters/sessions/open", "&salesregister_id=4600000000000601", "{\"opening_amount\": 100}"))
                .asJsonObject.getAsJsonObject("salesregister").get("session_id").asString
            app.start()
            app.run("click:login")
            // The home first asks how items are scanned.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(30_000) { app.screen().any { it.contains("\"Scan using\"") } })
            app.run("click:Manual")
            app.run("click:Save")
            val home = app.settleUntil(30_000) { app.screen().any { it.contains("\"Cash management\"") } }
            assertTrue("the home with cash management:\n" + app.screen().joinToString("\n"), home)
            app.run("click:Cash management")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#cash_in: \"Cash in\"") } })
            app.run("click:Cash in")
            val form = app.settleUntil(5_000) { app.screen().any { it.contains("#reason_value: \"Change float top-up\"") } }
            assertTrue("the cash in form with the reason:\n" + app.screen().joinToString("\n"), form)
            // The mistake: an amount typed and cleared leaves Save disabled, so nothing can be sent.
            app.run("type:amount=25")
            app.run("type:amount=")
            app.settle(300)
            assertFalse("Save with no amount", app.current.findViewById<TextView>(R.id.save).isEnabled)
            app.run("type:amount=25")
            app.run("type:notes_value=Float for the morning")
            app.run("click:save")
            val listed = app.settleUntil(5_000) { app.screen().any { it.contains("\"+ $25.00\"") } }
            assertTrue("the list with the cash in:\n" + app.screen().joinToString("\n"), listed)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("toast: \"The cash in has been saved.\"") })
            // Stored on the server in the open session, once, with the reason and notes.
            val stored = JsonParser.parseString(stubGet("cashtransactions?session_id=$session")).asJsonObject.getAsJsonArray("cash_transactions")
            assertEquals(stored.toString(), 1, stored.size())
            val t = stored[0].asJsonObject
            assertEquals("cash_in", t.get("cash_transaction_type").asString)
            assertEquals(0, t.get("amount").asBigDecimal.compareTo(java.math.BigDecimal("25")))
            assertEquals("4600000000000801", t.get("reason_id").asString)
            assertEquals("Float for the morning", t.get("notes").asString)
            assertEquals("recorded", t.get("status").asString)
            // Cash out: the same form, with the server's only cash-out reason; stored in the session and listed.
            app.run("click:Cash out")
            assertTrue("the cash out form:\n" + app.screen().joinToString("\n"),
                app.settleUntil(5_000) { app.screen().any { it.contains("#reason_value: \"Petty cash expense\"") } })
            app.run("type:amount=10")
            app.run("type:notes_value=Paper rolls")
            app.run("click:save")
            assertTrue("the list with the cash out:\n" + app.screen().joinToString("\n"),
                app.settleUntil(5_000) { app.screen().any { it.contains("\"- $10.00\"") } })
            val out = JsonParser.parseString(call("GET", "cashtransactions", "&session_id=$session")).asJsonObject.getAsJsonArray("cash_transactions")
                .map { it.asJsonObject }.single { it.get("cash_transaction_type").asString == "cash_out" }
            assertEquals(0, out.get("amount").asBigDecimal.compareTo(java.math.BigDecimal("10")))
            assertEquals("4600000000000802", out.get("reason_id").asString)
            // Its details: amount, reason, notes and status.
            app.run("click:+ $25.00")
            val details = app.settleUntil(5_000) { app.screen().any { it.contains("\"Cash in recorded\"") } }
            val screen = app.screen().joinToString("\n")
            assertTrue("the details:\n$screen", details)
            for (text in listOf("\"+ $25.00\"", "\"Change float top-up\"", "\"Float for the morning\"", "\"Recorded\"")) {
                assertTrue("$text in the details:\n$screen", screen.contains(text))
            }
        }
    }

    /** The stand-in server's answer to [method] [path] (with [query] and a JSON [body]) for the seed's organization. */
    private fun call(method: String, path: String, query: String = "", body: String? = null): String {
        val url = java.net.URL("https://erp.${StubServer.start().domain()}/api/v3/$path?organization_id=60000000001$query")
        val conn = url.openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
    }
}
