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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Serial numbers picked at the sale, through the start: Add on the serial-tracked grinder opens the
 * serial-number sheet (SerialNumberSelectionBottomSheet) with the item's serials from the offline store; one is tapped,
 * one typed in the sheet's search (an exact match is picked), and one already picked typed again is not counted twice;
 * saved, the line holds the two and the sale paid in cash is stored with them. The seed is the start's own with its
 * first register mapped to this device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SerialJobTest {
    @Test
    fun serialNumbersPickedForTheSale() = withSeed({ mapFirstRegister(it) }) { app ->
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun sheetTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it) }.orEmpty().filterIsInstance<TextView>()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        app.start()
        app.openTheSale()

        app.clickUp(app.row("Burr Coffee Grinder").findViewById<View>(app.id("add_btn")))
        assertTrue(screen(), app.settleUntil(5_000) { sheetTexts().count { it.id == app.id("serialnumber") } == 3 })
        app.clickUp(sheetTexts().first { it.text.toString() == "GRD-24-0001" })
        assertTrue(screen(), app.settleUntil(3_000) { shows("#total_count_text: \"1\"") })
        app.run("type:search_text=GRD-24-0003")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#total_count_text: \"2\"") })
        // Already picked: listed, not picked again.
        app.run("type:search_text=GRD-24-0001")
        assertTrue(screen(), app.settleUntil(5_000) { sheetTexts().filter { it.id == app.id("serialnumber") }.map { it.text.toString() } == listOf("GRD-24-0001") })
        assertTrue(screen(), shows("#total_count_text: \"2\""))
        app.run("click:save_button")
        assertTrue(screen(), app.settleUntil(5_000) { shows("#cart_item_quantity: \"1\"") })

        app.run("click:view_cart")
        assertTrue(screen(), app.settleUntil(15_000) { shows("#checkout_button: \"Charge: \$192.24\"") })
        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=200")
        app.settle(500)
        app.run("click:complete_sale")
        fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size() == 1 })
        val line = invoices()[0].asJsonObject.getAsJsonArray("line_items")[0].asJsonObject
        assertEquals("Burr Coffee Grinder", line.get("name").asString)
        assertEquals(2.0, line.get("quantity").asDouble, 0.0)
        assertEquals(listOf("GRD-24-0001", "GRD-24-0003"), line.getAsJsonArray("serial_numbers").map { it.asString })
    }
}
