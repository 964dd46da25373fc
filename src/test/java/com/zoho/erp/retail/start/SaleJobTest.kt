package com.zoho.erp.retail.start

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A sale at the counter, through the start: "Sales" opens the item list, two items
 * are entered by their codes in the search field, "View cart" opens the phone's cart screen (MobileCartActivity)
 * with them (the sale is the app's), the charge button opens checkout, "Cash" the cash sheet; the cash handed over
 * (more than due) shows the change, and the sale is created on the stand-in server with its two lines and their
 * stock taken, and the success screen shows; with a receipt printer saved (as the printer settings save it) and the
 * register's receipt template, it offers to print the receipt, and the receipt's image reaches the printer; after it, back on the item list, the sale is a fresh empty one. The seed is the start's own with its first register mapped to this device; the
 * register is stored as the home's register check stores it, and the offline prefetch (items, the register's
 * payment tenders) runs as PrefetchJobTest runs it.
 */
@RunWith(RobolectricTestRunner::class)
class SaleJobTest {
    @Test
    fun twoItemsInTheCartPaidInCashMakeTheSale() = sale { app ->
        // The receipt printer, paired, allowed and saved as the printer settings save it.
        shadowOf(app.current.application).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val printer = app.pairBluetoothPrinter("Counter Receipt Printer", "00:11:22:AA:BB:CC")
        app.current.getSharedPreferences("ServicePrefs", 0).edit().putString("connection_type", "bluetooth")
            .putString("printer_device_mac_address", "00:11:22:AA:BB:CC").putString("printer_device_name", "Counter Receipt Printer")
            .putInt("printer_paper_size", 2).apply()
        // Less cash than is due: the sheet refuses it and nothing is sent.
        app.run("type:amount=10")
        app.run("click:complete_sale")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("toast: \"Invalid amount error\"") } })
        assertEquals(0, invoices().size())

        app.run("type:amount=50")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#tvChangeValue: \"\$13.82\"") } })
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
        // The receipt, laid out from the register's template in a WebView (the device's engine loads the page and
        // measures its height), is printed as an image (GS v 0 raster strips) on the saved printer.
        app.run("click:Print receipt")
        var web: WebView? = null
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { web = webView(app.current.window.decorView); web != null })
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains(sale.get("invoice_number").asString) && page.contains("Espresso Beans 1kg"))
        shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset/")
        assertTrue(app.settleUntil(3_000) { shadowOf(web).lastEvaluatedJavascriptCallback != null })
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("240")
        assertTrue("the receipt at the printer", app.settleUntil(15_000) { printer.received().size > 8 })
        assertEquals(listOf<Byte>(0x1D, 0x76, 0x30, 0x00), printer.received().take(4))
        app.run("click:Proceed to next sale")
        // The cart shows the fresh sale; leaving it returns to the item list, whose sale is that fresh one (no cart bar).
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#checkout_button: \"Charge: \$0.00\"") } })
        app.run("back")
        app.settle(500)
        app.run("click:Leave")
        app.settle(1000)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val list = all((app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .filterIsInstance<item.ui.screen.RetailItemListFragment>().single()
        assertEquals(0, list.viewModel.getLineItems().size)
        assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("#cart_message") || it.contains("#cart_item_quantity") })
    }

    /** Signs in, readies the register and the items, rings up two items and opens the cash sheet; then [pay]. */
    private fun sale(pay: (AppDriver) -> Unit) = withSeed({ seed ->
        val counter = mapFirstRegister(seed)
        // The register's receipt template (a thermal one), which the prefetch reads with its edit page.
        counter.addProperty("default_template_id", "4600000000001203")
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("templates").add(JsonParser.parseString(
            """{"template_id": "4600000000001203", "template_name": "Receipt", "template_group": "invoice", "template_type": "pos_thermal",
               "is_org_name_enabled": true, "is_title_enabled": true, "is_entity_number_enabled": true, "is_item_name_visible": true,
               "is_quantity_visible": true, "is_amount_visible": true, "is_sub_total_enabled": true}"""))
    }) { app ->
        app.start()
        app.openTheSale()
        for (code in listOf("BEAN-1KG", "MUG-WHT")) app.enterCode(code)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#cart_message: \"Items added\"") } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#quantity_input: [1]") })
        app.run("click:view_cart")
        app.settle(1500)
        assertEquals("MobileCartActivity", app.current.javaClass.simpleName)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#checkout_button: \"Charge: \$36.18\"") } })
        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#title: \"Cash payment\"") } })
        pay(app)
    }

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")

    private fun item(id: String): JsonObject = JsonParser.parseString(stubGet("items/$id")).asJsonObject.getAsJsonObject("item")
}
