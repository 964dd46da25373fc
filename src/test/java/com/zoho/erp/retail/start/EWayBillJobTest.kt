package com.zoho.erp.retail.start

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E-way bills through the program's start: settings' "E-way bills" row opens the e-way bill list, which asks the
 * server for today's bills of every transaction type and status and lists them (customer, transaction number, status,
 * e-way bill number, date, total). A bill yet to be generated opens the e-way bill form on its transaction (the edit
 * page fills the customer and the invoice number; Part A shows its document type and location, and a dispatch location picked
 * there stays once the edit page is read again for it); Next moves on to Part B (the stepper's Part A goes back), where going
 * by road without a vehicle number is refused with its message; with the vehicle number and distance typed, the footer's
 * save, generate and close saves and generates it: the server stores it generated with the next e-way bill number and the
 * transport details, and the form closes with the server's message. A new e-way bill with no customer picked is refused:
 * Next keeps the form on Part A with the missing customer's message, and back there asks before leaving for the list.
 * The list's filter bar opens its filter sheet; Not generated there lists only the bill still to generate. Back on the
 * list returns to settings.
 * The seed is the start's own with three e-way bills of today (one generated, two yet to be generated).
 */
@RunWith(RobolectricTestRunner::class)
class EWayBillJobTest {
    @Test
    fun aBillYetToGenerateIsGeneratedFromTheList() {
        val today = java.time.LocalDate.now().toString()
        withSeed({ seed ->
            val bills = JsonArray()
            for ((id, number, customer, generated) in listOf(
                listOf("9001", "INV-000101", "Ravi Traders", "331000001234"), listOf("9002", "INV-000102", "Kiran Stores", ""),
                listOf("9003", "INV-000103", "Mohan Agencies", ""))) {
                bills.add(JsonObject().apply {
                    addProperty("ewaybill_id", id); addProperty("entity_id", "46000000009$id"); addProperty("entity_type", "invoice")
                    addProperty("entity_number", number); addProperty("customer_name", customer); addProperty("entity_date", today)
                    addProperty("entity_date_formatted", today); addProperty("total_formatted", "₹1,180.00")
                    addProperty("ewaybill_status", if (generated.isEmpty()) "yet_to_generate" else "generated")
                    addProperty("ewaybill_status_formatted", if (generated.isEmpty()) "Yet to generate" else "Generated")
                    if (generated.isNotEmpty()) addProperty("ewaybill_number", generated)
                })
            }
            seed.getAsJsonArray("organizations")[0].asJsonObject.add("ewaybills", bills)
        }) { app ->
            app.start()
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            app.run("click:settings")
            app.settle(1000)
            app.run("click:ewaybills")
            val listed = app.settleUntil(15_000) { app.screen().any { it.contains("\"Kiran Stores\"") } }
            assertTrue("the e-way bill list:\n" + app.screen().joinToString("\n"), listed)
            val screen = app.screen().joinToString("\n")
            for (text in listOf("\"Ravi Traders\"", "\"Generated\"", "\"331000001234\"", "\"INV-000102\"", "\"Yet to generate\"")) {
                assertTrue("$text in\n$screen", screen.contains(text))
            }
            // The list's filter bar lies on the screen, without the filter layout's rows that no code here reads.
            val filterBar = app.current.window.decorView.findViewById<android.view.View>(app.id("filter_binding"))
            val status = filterBar.findViewById<android.view.View>(app.id("status_text"))
            assertTrue(layoutsPlace(status), app.settleUntil(5_000) { layoutsOnScreen(status) } &&
                listOf("footer", "search_field", "first_check_box").none { filterBar.findViewById<android.view.View>(app.id(it)).isShown })
            app.run("click:Kiran Stores")
            val form = app.settleUntil(15_000) { app.screen().any { it.contains("(compose) clickable: \"INV-000102\"") } }
            assertTrue("the e-way bill form:\n" + app.screen().joinToString("\n"), form)
            // Part A also shows the bill's document type (the invoice's, named as the document type list names it) and its location.
            val partA = app.screen().joinToString("\n")
            for (text in listOf("\"Document type\"", "\"Home invoices\"", "\"Location\"")) assertTrue("$text in\n$partA", partA.contains(text))
            // A dispatch location picked in the location sheet (its "location_details" result; the sheet lists the stored
            // branches, which no table keeps here) stays on Part A once the edit page is read again for it.
            (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.setFragmentResult("location_details",
                android.os.Bundle().apply { putString("location_id", "4600000000000701"); putString("location_name", "Main Store") })
            app.settle(3000)
            assertTrue("the location:\n" + app.screen().joinToString("\n"), app.screen().any { it.contains("\"Main Store\"") })
            app.run("click:Next")
            assertTrue("Part B:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("Vehicle number") } })
            // The stepper's Part A goes back to Part A; Next moves on again.
            app.run("click:Part A")
            assertTrue("Part A:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) {
                app.screen().let { s -> s.none { it.contains("Vehicle number") } && s.any { it.contains("(compose) clickable: \"INV-000102\"") } } })
            app.run("click:Next")
            assertTrue("Part B:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("Vehicle number") } })
            // Part B's mistake: by road without a vehicle number; refused with its message.
            app.run("click:Road")
            app.run("click:Save, generate and close")
            assertTrue("refused:\n" + app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Enter the vehicle number.") } })
            app.run("type:Vehicle number=KA01AB1234")
            app.run("type:Distance=120")
            app.run("click:Save, generate and close")
            val generated = app.settleUntil(15_000) { app.screen().any { it.contains("The e-way bill has been generated.") } }
            assertTrue("generated:\n" + app.screen().joinToString("\n"), generated)
            // Stored on the server: the bill generated with the next number.
            val bill = JsonParser.parseString(stubGet("ewaybills?filter_by=TransactionDate.CustomDate%26from_date%3D$today%26to_date%3D$today%26entity_type%3Dall%26status%3DStatus.Generated"))
                .asJsonObject.getAsJsonArray("ewaybills").map { it.asJsonObject }.single { it.get("ewaybill_id").asString == "9002" }
            assertEquals("331000001235", bill.get("ewaybill_number").asString)
            assertEquals(listOf("road", "KA01AB1234", "120"), listOf("transportation_mode", "vehicle_number", "distance").map { bill.get(it)?.asString })
            // The list filtered by status from its filter bar's sheet: Not generated lists only the bill still to generate.
            assertTrue("the list:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#status_text") } })
            app.run("click:filter_binding")
            assertTrue("the sheet:\n" + app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#save") } })
            org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById<android.widget.Spinner>(com.zoho.erp.retail.R.id.transaction_status_spinner)!!.setSelection(1)
            app.run("click:save")
            assertTrue("filtered:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) {
                app.screen().let { s -> s.any { it.contains("\"Mohan Agencies\"") } && s.none { it.contains("\"Kiran Stores\"") || it.contains("\"Ravi Traders\"") } } })
            app.run("click:close")
            // The mistake: a new bill's Next with no customer picked; the form stays on Part A.
            assertTrue(app.settleUntil(5_000) { app.screen().any { it.contains("#add_record") } })
            app.run("click:add_record")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"Next\"") } })
            app.run("click:Next")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Select the customer for this e-way bill.") } })
            assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("\"Save, generate and close\"") })
            // Back on Part A asks before leaving; Leave returns to the list.
            app.run("back")
            app.run("click:Leave")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#add_record") } })
            // Back on the list returns to settings.
            app.run("back")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
                app.screen().let { s -> s.any { it.contains("#toolbar_title: \"Settings\"") } && s.none { it.contains("#add_record") || it.contains("\"E-way bills\"") && it.contains("toolbar_title") } } })
        }
    }
}
