package com.zoho.erp.retail.start

import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Sales history through the start: the retail home (an organization without retail custom modules, its
 * register mapped through the register list and the scanning mode saved, as in [RegistersJobTest]) opens "Sales history", which lists the
 * point-of-sale sales the stand-in server holds (a seed variant with two earlier sales, and the plan's
 * "invoice" feature and permission the home's entry needs); tapping a sale opens its details with its lines, a long
 * press selects it.
 */
@RunWith(RobolectricTestRunner::class)
class SalesHistoryJobTest {
    @Test
    fun salesHistoryListsTheSalesAndOpensOneWithItsLines() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonObject("organization").getAsJsonArray("features").add("invoice")
            org.getAsJsonObject("permission").add("invoice", JsonParser.parseString("""{"can_view": true, "can_create": true}"""))
            org.add("invoices", JsonParser.parseString(SALES))
            org.getAsJsonObject("settings").addProperty("invoice_next_number", 3)
        }) { app ->
            app.start()
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("\"Proceed\"") } })
            app.run("click:Front Counter")
            app.settle(1000)
            app.run("click:Proceed")
            // The home asks for the scanning mode once (as in RegistersJobTest), then shows the register's home.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("\"Save\"") } })
            app.run("click:Save")
            assertTrue("the home; screen:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.contains("\"Sales history\"") } })
            // A third sale made at the POS: the stand-in makes its line from the item (one Espresso Beans 1kg).
            stubPost("invoices", """{"customer_id": "4600000000000501", "line_items": [{"item_id": "4600000000000401", "name": "Espresso Beans 1kg", "quantity": 1, "rate": 24.5}]}""")
            app.run("click:Sales history")
            val listed = app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000002\"") } }
            val list = app.screen()
            assertTrue("the sales history lists both sales; screen:\n" + list.joinToString("\n"),
                listed && list.any { it.contains("#toolbar_title: \"Sales history\"") } &&
                    list.any { it.contains("\"INV-000001\"") } && list.any { it.contains("\"Ravi Kumar\"") } &&
                    list.any { it.contains("\"\$21.00\"") })
            app.run("click:INV-000001")
            val lines = app.settleUntil(10_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } }
            val details = app.screen()
            assertTrue("the sale's details show its lines; screen:\n" + details.joinToString("\n"),
                lines && details.any { it.contains("\"Gift Wrapping\"") } && details.none { it.contains("\"Espresso Beans 1kg\"") })
            // Its lines have no SKU: the SKU row (label and value) is hidden.
            assertTrue(details.joinToString("\n"), details.none { it.contains("SKU") })
            // The POS sale's line reads its quantity with the item's unit and its rate.
            app.run("back")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000003\"") } })
            app.run("click:INV-000003")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.screen().any { it.endsWith("#quantity_and_rate: \"Quantity and rate: 1 pcs \$24.50\"") }
            })
            // A long press on a sale selects it: the multi-select bar counts it.
            app.run("back")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000001\"") } })
            var row: View? = app.views(app.current.window.decorView).last { it is TextView && it.text.toString() == "INV-000001" }
            while (row != null && !row.isLongClickable) row = row.parent as? View
            assertTrue("no sale row takes a long press", row?.performLongClick() == true)
            app.settle(1000)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Total selected: 1\"") })
            // Its PDF exported: the server's document of the selected sale, saved and opened.
            app.run("click:Invoice menu export PDF")
            assertTrue(app.settleUntil(10_000) { ShadowToast.getTextOfLatestToast()?.endsWith(".pdf") == true })
            val pdf = File(ShadowToast.getTextOfLatestToast().toString().substringAfterLast('\n'))
            assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("Invoice INV-000001"))
        }
    }

    companion object {
        /** Two point-of-sale sales as the server stores them (the second is newer: the list shows it first). */
        val SALES = """[
 {"invoice_id": "4600000000000901", "invoice_number": "INV-000001", "date": "2026-12-14", "date_formatted": "14 Dec 2026",
  "status": "paid", "status_formatted": "Paid", "sales_channel": "retail_pos",
  "customer_id": "4600000000000502", "customer_name": "Ravi Kumar", "contact_name": "Ravi Kumar",
  "created_time": "2026-12-14T10:15:00+0000", "currency_code": "USD",
  "line_items": [
   {"line_item_id": "4600000000000911", "item_id": "4600000000000402", "name": "Ceramic Mug", "quantity": 2,
    "rate": 9.0, "rate_formatted": "${'$'}9.00", "item_total": 18.0, "item_total_formatted": "${'$'}18.00"},
   {"line_item_id": "4600000000000912", "item_id": "4600000000000403", "name": "Gift Wrapping", "quantity": 1,
    "rate": 3.0, "rate_formatted": "${'$'}3.00", "item_total": 3.0, "item_total_formatted": "${'$'}3.00"}],
  "sub_total": 21.0, "sub_total_formatted": "${'$'}21.00", "total": 21.0, "total_formatted": "${'$'}21.00",
  "balance": 0, "balance_formatted": "${'$'}0.00"},
 {"invoice_id": "4600000000000902", "invoice_number": "INV-000002", "date": "2026-12-15", "date_formatted": "15 Dec 2026",
  "status": "paid", "status_formatted": "Paid", "sales_channel": "retail_pos",
  "customer_id": "4600000000000501", "customer_name": "Walk-in Customer", "contact_name": "Walk-in Customer",
  "created_time": "2026-12-15T09:30:00+0000", "currency_code": "USD",
  "line_items": [
   {"line_item_id": "4600000000000921", "item_id": "4600000000000401", "name": "Espresso Beans 1kg", "quantity": 1,
    "rate": 24.5, "rate_formatted": "${'$'}24.50", "item_total": 24.5, "item_total_formatted": "${'$'}24.50"}],
  "sub_total": 24.5, "sub_total_formatted": "${'$'}24.50", "total": 24.5, "total_formatted": "${'$'}24.50",
  "balance": 0, "balance_formatted": "${'$'}0.00"}
]"""
    }
}
