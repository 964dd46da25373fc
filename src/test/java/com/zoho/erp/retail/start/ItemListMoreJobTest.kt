package com.zoho.erp.retail.start

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sale's item list, its toolbar "more" button (issue 8 job 1), through the start: the button opens the sale's
 * actions over the list (discount, coupon, salesperson, as the cart's own more button lists them); a salesperson
 * picked there brings back the list, shows on the cart, and goes with the sale stored on the server. (The list has
 * no sort of its own: its queries are in name order.)
 */
@RunWith(RobolectricTestRunner::class)
class ItemListMoreJobTest {
    @Test
    fun theMoreButtonOpensTheSaleActions() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        app.openTheSale()
        app.enterCode("MUG-WHT")

        app.run("click:more_option")
        assertTrue(screen(), app.settleUntil(15_000) { listOf("Apply discount", "Apply coupon", "Select salesperson").all { shows("#label: \"$it\"") } })
        app.run("click:Select salesperson")
        assertTrue(screen(), app.settleUntil(15_000) { shows("\"Tom Becker\"") })
        app.run("click:Tom Becker")
        assertTrue(screen(), app.settleUntil(15_000) { !shows("#label: \"Select salesperson\"") && shows("#title: \"Sales\"") })

        app.run("click:view_cart")
        assertTrue(screen(), app.settleUntil(15_000) { shows("#salesperson_text: \"Tom Becker\"") })
        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=10")
        app.settle(500)
        app.run("click:complete_sale")
        val invoices = { JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices") }
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size() == 1 })
        assertEquals("4600000000000902", invoices()[0].asJsonObject.get("salesperson_id")?.asString)
    }
}
