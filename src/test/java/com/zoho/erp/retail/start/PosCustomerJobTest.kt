package com.zoho.erp.retail.start

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The customer at the point of sale, through the start: "Sales", an item rung up and "View cart"
 * (as in SaleJobTest: the seed's first register mapped to this device, the offline prefetch run, which stores the
 * seed's customers locally); the cart's customer row opens the customer picker, which lists the stored customers.
 * Picking one puts it on the sale. The picker's "+" opens the new-customer sheet: its Save does nothing while no
 * name is entered; with a name the customer is created on the stand-in server and put on the sale.
 */
@RunWith(RobolectricTestRunner::class)
class PosCustomerJobTest {
    @Test
    fun pickOrCreateTheSaleCustomer() = atCustomerPicker { app ->
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#customer_name: \"Walk-in Customer\"") })
        // The sheet shows one search field, its hint saying what it searches, and one button beside it: add.
        val res = app.current.resources
        val shown = app.views(ShadowDialog.getLatestDialog().window!!.decorView).filter { it.id > 0 }
            .map { runCatching { res.getResourceEntryName(it.id) }.getOrDefault("") }.toList()
        assertEquals(shown.toString(), listOf("search_edit_text"), shown.filter { it.startsWith("search_") && it != "search_layout" })
        assertEquals(shown.toString(), listOf("add_button"), shown.filter { it.endsWith("_button") || it == "back" })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#search_edit_text: [] hint \"Search customer\"") } && app.screen().any { it.contains("#title: \"Customers\"") })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#add_button: \"Add\"") })
        app.run("click:Ravi Kumar")
        val picked = app.settleUntil(5_000) { app.screen().any { it.contains("#name_text: \"Ravi Kumar\"") } }
        assertTrue("the sale's customer; screen:\n" + app.screen().joinToString("\n"), picked)

        app.run("click:select_customer")
        assertTrue(app.settleUntil(5_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } })
        // The picker's own "+" (its search row's add button).
        ShadowDialog.getLatestDialog().findViewById<View>(res.getIdentifier("search_layout", "id", app.current.packageName))
            .findViewById<View>(res.getIdentifier("add_button", "id", app.current.packageName)).performClick()
        val form = app.settleUntil(5_000) { app.screen().any { it.contains("(compose): \"Enter customer name\"") } }
        assertTrue("the new-customer form; screen:\n" + app.screen().joinToString("\n"), form)
        val before = customers().size
        app.run("click:Save")
        app.settle(1000)
        assertEquals("no name, nothing saved", before, customers().size)
        assertTrue(app.screen().any { it.contains("(compose): \"Enter customer name\"") })

        app.run("type:Enter customer name=Meera Shah")
        app.settle(500)
        app.run("click:Save")
        val stored = app.settleUntil(15_000) { customers().any { it.get("contact_name").asString == "Meera Shah" } }
        assertTrue("the customer stored on the server: ${customers()}; screen:\n" + app.screen().joinToString("\n"), stored)
        val onSale = app.settleUntil(15_000) { app.screen().any { it.contains("#name_text: \"Meera Shah\"") } }
        assertTrue("the new customer on the sale; screen:\n" + app.screen().joinToString("\n"), onSale)
    }

    private fun customers(): List<JsonObject> =
        JsonParser.parseString(stubGet("contacts")).asJsonObject.getAsJsonArray("contacts").map { it.asJsonObject }

    /** Signs in, readies the register and the items, rings up an item, opens the cart and its customer picker; then [act]. */
    private fun atCustomerPicker(act: (AppDriver) -> Unit) = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.openTheSale()
        app.enterCode("MUG-WHT")
        app.run("click:view_cart")
        app.settle(1500)
        app.run("click:select_customer")
        val listed = app.settleUntil(5_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } }
        assertTrue("the customer picker lists the stored customers; screen:\n" + app.screen().joinToString("\n"), listed)
        act(app)
    }
}
