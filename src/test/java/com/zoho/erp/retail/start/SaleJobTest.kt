package com.zoho.erp.retail.start

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A sale at the counter (issue 8 jobs 3, 5, 6, 7), through the start: "Sales" opens the item list, two items
 * are entered by their codes in the search field, "View cart" opens the phone's cart screen (MobileCartActivity)
 * with them (the sale is the app's), the charge button opens checkout, "Cash" the cash sheet; the cash handed over
 * (more than due) shows the change, and the sale is created on the stand-in server with its two lines and their
 * stock taken, and the success screen shows; after it, back on the item list, the sale is a fresh empty one. The seed is the start's own with its first register mapped to this device; the
 * register is stored as the home's register check stores it, and the offline prefetch (items, the register's
 * payment tenders) runs as PrefetchJobTest runs it.
 */
@RunWith(RobolectricTestRunner::class)
class SaleJobTest {
    @Test
    fun twoItemsInTheCartPaidInCashMakeTheSale() = sale { app ->
        // Less cash than is due: the sheet refuses it and nothing is sent.
        app.run("type:amount=10")
        app.run("click:complete_sale")
        app.settle(1500)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("toast: \"Invalid amount error\"") })
        assertEquals(0, invoices().size())

        app.run("type:amount=50")
        app.settle(500)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#tvChangeValue: \"\$13.82\"") })
        app.run("click:complete_sale")
        val done = app.settleUntil(15_000) { invoices().size() == 1 }
        assertTrue("the sale is stored; screen:\n" + app.screen().joinToString("\n"), done)
        val sale = invoices()[0].asJsonObject
        // The success screen: the payment, the sale's number.
        val shown = app.settleUntil(5_000) { app.screen().let { s -> s.any { it.contains("\"Payment received\"") } && s.any { it.contains("\"${sale.get("invoice_number").asString}\"") } } }
        assertTrue(app.screen().joinToString("\n"), shown)
        val lines = sale.getAsJsonArray("line_items").map { it.asJsonObject.get("name").asString }
        assertEquals(listOf("Espresso Beans 1kg", "Ceramic Mug"), lines)
        assertEquals(36.18, sale.get("total").asDouble, 0.001)
        assertEquals(39.0, item("4600000000000401").get("stock_on_hand").asDouble, 0.001)
        app.run("click:Proceed to next sale")
        app.settle(1000)
        // The cart shows the fresh sale; leaving it returns to the item list, whose sale is that fresh one.
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#checkout_button: \"Charge: \$0.00\"") })
        app.run("back")
        app.settle(500)
        app.run("click:Leave")
        app.settle(1000)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val list = all((app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .filterIsInstance<item.ui.screen.RetailItemListFragment>().single()
        assertEquals(0, list.viewModel.getLineItems().size)
    }

    /** Signs in, readies the register and the items, rings up two items and opens the cash sheet; then [pay]. */
    private fun sale(pay: (AppDriver) -> Unit) {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        val counter = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("registers")[0].asJsonObject
        counter.addProperty("offline_device_id", DEVICE)
        counter.addProperty("is_mapped", true)
        val file = File.createTempFile("seed-sale", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        val base = System.getProperty("stub.seed", "stubs/server/seed.json")
        StubServer.stop()
        System.setProperty("stub.seed", file.path)
        val app = AppDriver()
        app.start()
        try {
            app.signInAndPrefetch(::storeDeviceRegister)

            app.run("click:Sales")
            app.settle(2000)
            app.run("click:open_register_button")
            app.settle(2000)
            for (code in listOf("BEAN-1KG", "MUG-WHT")) {
                app.run("type:search_text=$code")
                app.current.findViewById<EditText>(app.current.resources.getIdentifier("search_text", "id", app.current.packageName))
                    .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                app.settle(1500)
            }
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#cart_message: \"Items added\"") })
            app.run("click:view_cart")
            app.settle(1500)
            assertEquals("MobileCartActivity", app.current.javaClass.simpleName)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#checkout_button: \"Charge: \$36.18\"") })
            app.run("click:checkout_button")
            app.settle(1500)
            app.run("click:Cash")
            app.settle(1500)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#title: \"Cash payment\"") })
            pay(app)
        } finally {
            app.close()
            StubServer.stop()
            System.setProperty("stub.seed", base)
        }
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")

    private fun item(id: String): JsonObject = JsonParser.parseString(stubGet("items/$id")).asJsonObject.getAsJsonObject("item")
}
