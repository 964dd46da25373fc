package com.zoho.erp.retail.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A discount on one line of the sale, through the start: the organization gives discounts at item
 * level (the seed's general preferences switched to it), so the mug's line editor offers a discount, which refuses
 * more than 100 % and takes 10 %; the charge drops by it, and the sale paid in cash is stored on the server with the
 * mug's line discounted and the total shown. The seed is the start's own with its first register mapped to this device.
 */
@RunWith(RobolectricTestRunner::class)
class LineDiscountJobTest {
    @Test
    fun aLineDiscountIsCheckedAndStored() = withSeed({ seed ->
        mapFirstRegister(seed)
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings")
            .getAsJsonObject("preferences_general").addProperty("discount_type", "item_level")
    }) { app ->
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        app.openTheSale()
        for (code in listOf("BEAN-1KG", "MUG-WHT")) app.enterCode(code)
        app.run("click:view_cart")
        assertTrue(screen(), app.settleUntil(15_000) { shows("#checkout_button: \"Charge: \$36.18\"") })

        // The mug's line editor: more than 100 % is refused; 10 % is taken off the mug.
        views(app.current.window.decorView).first { v -> v.id == app.id("item_details") && views(v).any { it is TextView && it.text.toString() == "Ceramic Mug" } }.performClick()
        assertTrue(screen(), app.settleUntil(3_000) { shows("#line_item_name: \"Ceramic Mug\"") })
        app.run("click:percent_discount")
        app.run("type:discount=150")
        app.run("click:done")
        assertTrue(screen(), app.settleUntil(3_000) { shows("\"Discount greater than 100 error message\"") })
        assertTrue(screen(), shows("#checkout_button: \"Charge: \$36.18\""))
        app.run("type:discount=10")
        app.run("click:done")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#checkout_button: \"Charge: \$35.21\"") })

        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=40")
        app.settle(500)
        app.run("click:complete_sale")
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size() == 1 })
        val sale = invoices()[0].asJsonObject
        val mug = sale.getAsJsonArray("line_items").map { it.asJsonObject }.single { it.get("name").asString == "Ceramic Mug" }
        assertEquals("10%", mug.get("discount").asString)
        assertEquals(35.21, sale.get("total").asDouble, 0.001)
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
}
