package com.zoho.erp.retail.start

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sale's salesperson, through the start on the phone's cart: the seed's user may see salespersons
 * (its sales_person permission) and the offline prefetch stores the seed's salespersons; the cart's actions list
 * "Select salesperson", whose sheet lists them; a search that matches nobody shows the empty message, one that matches
 * lists that salesperson; picked, the salesperson shows on the cart, and the sale paid in cash is stored on the
 * server with that salesperson.
 */
@RunWith(RobolectricTestRunner::class)
class SalespersonJobTest {
    @Test
    fun theSaleTakesThePickedSalesperson() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        app.openTheSale()
        app.enterCode("MUG-WHT")
        app.run("click:view_cart")
        app.settle(1500)

        app.run("click:more_actions_btn")
        assertTrue(screen(), app.settleUntil(5_000) { shows("\"Select salesperson\"") })
        app.run("click:Select salesperson")
        assertTrue(screen(), app.settleUntil(15_000) { shows("\"Priya Raman\"") && shows("\"Tom Becker\"") })
        // Its search row is the one field its code uses: none of the other screens' search fields.
        assertTrue(screen(), shows("#search_input:") && listOf("#search_text:", "#search_edit_text:", "#clear_search").none { shows(it) })
        app.run("type:search_input=Zed")
        assertTrue(screen(), app.settleUntil(15_000) { shows("\"Salesperson empty message\"") && !shows("\"Priya Raman\"") })
        app.run("type:search_input=Tom")
        assertTrue(screen(), app.settleUntil(15_000) { shows("\"Tom Becker\"") && !shows("\"Priya Raman\"") })
        app.run("click:Tom Becker")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#salesperson_text: \"Tom Becker\"") })

        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=20")
        app.settle(500)
        app.run("click:complete_sale")
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size == 1 })
        assertEquals("4600000000000902", invoices()[0].get("salesperson_id")?.asString)
    }

    private fun invoices(): List<JsonObject> =
        JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").map { it.asJsonObject }
}
