package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A register session through the home (the organization without retail custom modules, as in RegistersJobTest,
 * and session tracking on): with "Front Counter" mapped, the register card opens the open-register screen,
 * whose opening amount comes prefilled with the organization's default float; a mistyped amount is refused by the
 * server and shown (back leaves the message), the float 150 opens the session on the server; a cash sale made then goes out
 * with the register and the session, and a cash out of 10 is made in it; the card of the open register then opens the
 * close-register screen, whose cash flow summary and net-sales breakup show the session's sale and cash out, and the
 * cash counted (140) closes the session on the server, the home showing it closed.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterSessionJobTest {
    @Test
    fun openTheRegisterWithAFloatAndCloseItWithTheCashCounted() {
        withSeed({ seed ->
            seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings")
                .add("custom_modules_for_retail_mobile", JsonArray())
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
            app.run("click:Manual")
            app.run("click:Save")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#register_status: \"Closed\"") })

            // Open: the default float is offered; a mistyped amount is refused and the register stays closed.
            app.run("click:register")
            assertTrue(screen(), app.settleUntil(5_000) { shows("field: \"100.00\"") })
            app.run("type:100.00=10..5")
            app.run("click:Open register")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#message: \"Invalid value passed for opening_cash_amount\"") })
            // The dialog's OK would send the form again as it stands (the app's retry); back leaves it to correct the amount.
            assertEquals("closed", register().get("register_status").asString)
            app.run("back")
            app.settle(500)
            assertTrue(screen(), !shows("#message: \"Invalid value passed"))
            app.run("type:10..5=150")
            app.run("click:Open register")
            assertTrue(screen(), app.settleUntil(5_000) { shows("toast: \"The register has been opened.\"") && shows("#register_status: \"Open\"") })
            val open = register()
            assertEquals("open", open.get("register_status").asString)
            val sessionId = open.get("session_id").asString
            val opened = session(sessionId)
            assertEquals("open", opened.get("status").asString)
            assertEquals(150.0, opened.get("opening_amount").asDouble, 0.001)

            // Sale: a cash sale made in the session goes out with the register and the session, which counts it and its payment (checked at the close).
            app.run("click:Sales")
            assertTrue(screen(), app.settleUntil(15_000) { shows("#add_btn") })
            app.run("click:add_btn")
            app.settle(1500)
            app.run("click:view_cart")
            assertTrue(screen(), app.settleUntil(15_000) { shows("#checkout_button: \"Charge: \$3.00\"") })
            app.run("click:checkout_button")
            app.settle(1500)
            app.run("click:Cash")
            assertTrue(screen(), app.settleUntil(15_000) { shows("#title: \"Cash payment\"") })
            app.run("type:amount=30")
            app.run("click:complete_sale")
            assertTrue(screen(), app.settleUntil(15_000) { shows("\"Proceed to next sale\"") })
            assertEquals(3.0, get("invoices?session_id=$sessionId").getAsJsonArray("invoices").single().asJsonObject.get("total").asDouble, 0.001)
            app.run("click:Proceed to next sale")
            app.settle(2000)
            app.run("back")
            app.settle(1000)
            app.run("click:Leave")
            app.settle(1500)
            app.run("back")
            app.settle(2000)

            // Cash out: 10 taken from the drawer in the session, from the home's cash management.
            app.run("click:Cash management")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#cash_out: \"Cash out\"") })
            app.run("click:cash_out")
            assertTrue(screen(), app.settleUntil(5_000) { shows("#reason_value: \"Petty cash expense\"") })
            app.run("type:amount=10")
            app.run("click:save")
            assertTrue(screen(), app.settleUntil(5_000) { shows("toast: \"The cash out has been saved.\"") })
            app.run("back")
            app.settle(1500)

            // Close: the summary shows the session's sale and cash out, the net-sales breakup its gross sales and payments.
            app.run("click:register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("\"Physical cash counted\"") && shows("\"Cash flow summary\"") })
            val figures = session(sessionId)
            assertEquals(figures.toString(), 10.0, figures.get("cash_out_amount").asDouble, 0.001)
            assertEquals(figures.toString(), 3.0, figures.get("total_invoice_amount").asDouble, 0.001)
            assertEquals(figures.toString(), 3.0, figures.get("paid_amount").asDouble, 0.001)
            fun row(label: String) = app.screen().let { it.getOrNull(it.indexOfFirst { line -> line.contains("\"$label\"") } + 1) }
            assertEquals(screen(), "(compose): \"10.00\"", row("Cash flow total expenses")?.trim())
            assertEquals(screen(), "(compose): \"3.00\"", row("Cf sales amount")?.trim())
            assertEquals(screen(), "(compose): \"3.00\"", row("Net sales amount")?.trim())
            assertEquals(screen(), "(compose): \"$3.00\"", row("Net sales")?.trim())
            app.run("click:View breakdown")
            assertTrue(screen(), app.settleUntil(5_000) { shows("\"Gross sales\"") })
            assertEquals(screen(), "(compose): \"$3.00\"", row("Gross sales")?.trim())
            assertEquals(screen(), "(compose): \"$3.00\"", row("Total payments")?.trim())
            app.run("back")
            app.settle(1000)
            app.run("type:Physical cash counted=140")
            assertTrue(screen(), app.settleUntil(15_000) { app.enabled("Close register") })
            app.run("click:Close register")
            assertTrue(screen(), app.settleUntil(15_000) { shows("toast: \"The register has been closed.\"") && shows("#register_status: \"Closed\"") })
            val closed = session(sessionId)
            assertEquals("closed", closed.get("status").asString)
            assertEquals(140.0, closed.get("closing_amount").asDouble, 0.001)
            assertEquals("closed", register().get("register_status").asString)
        }
    }

    private fun register(): JsonObject = get("salesregisters/4600000000000601").getAsJsonObject("salesregister")

    private fun session(id: String): JsonObject = get("salesregisters/sessions/$id").getAsJsonObject("data")

    private fun get(path: String): JsonObject = JsonParser.parseString(stubGet(path)).asJsonObject
}
