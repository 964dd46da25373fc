package com.zoho.erp.retail.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sale's item list, its toolbar "more" button, through the start: the button opens the sale's
 * actions over the list (discount, coupon, salesperson, as the cart's own more button lists them); a salesperson
 * picked there brings back the list and shows on the cart (SalespersonJobTest stores a sale with one). (The list has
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
    }
}
