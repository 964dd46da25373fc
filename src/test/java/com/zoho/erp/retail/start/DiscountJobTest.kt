package com.zoho.erp.retail.start

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A discount on the sale, through the start: the organization gives discounts at transaction level,
 * before tax (the seed's general preferences), which the prefetch's invoice edit page brings to the sale; the cart's
 * actions offer "Apply discount", whose sheet takes an amount ($5), refuses more than 100 % and takes 10 % in its place;
 * the charge drops by each, and the sale paid in cash is stored on the server with the discount and the total shown.
 * The seed is the start's own with its first register mapped to this device.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountJobTest {
    @Test
    fun theCartDiscountIsCheckedAndStored() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        app.openTheSale()
        for (code in listOf("BEAN-1KG", "MUG-WHT")) app.enterCode(code)
        app.run("click:view_cart")
        assertTrue(screen(), app.settleUntil(15_000) { shows("#checkout_button: \"Charge: \$36.18\"") })

        // An amount off the sale: $5 of the $33.50 before tax, the tax lowered in proportion.
        app.run("click:more_actions_btn")
        app.settle(1000)
        app.run("click:Apply discount")
        app.settle(1000)
        app.run("click:flat_discount")
        app.run("type:discount=5")
        app.run("click:save")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#checkout_button: \"Charge: \$30.78\"") })

        // More than 100 % is refused on the sheet; 10 % is taken off the sale instead.
        app.run("click:more_actions_btn")
        app.settle(1000)
        app.run("click:Apply discount")
        app.settle(1000)
        app.run("click:percent_discount")
        app.run("type:discount=150")
        app.run("click:save")
        assertTrue(screen(), app.settleUntil(3_000) { shows("\"Discount greater than 100 error message\"") })
        app.run("type:discount=10")
        app.run("click:save")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#checkout_button: \"Charge: \$32.56\"") })

        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=40")
        app.settle(500)
        app.run("click:complete_sale")
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size() == 1 })
        val sale = invoices()[0].asJsonObject
        assertEquals("entity_level", sale.get("discount_type").asString)
        assertEquals("10%", sale.get("discount").asString)
        assertEquals(32.56, sale.get("total").asDouble, 0.001)
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
}
