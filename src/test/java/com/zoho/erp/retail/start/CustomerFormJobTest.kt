package com.zoho.erp.retail.start

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.invoice.address.activity.AddOrEditAddressActivity
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Customers in the back office, started as the host starts them after signing in: the customer
 * form (CreateTransactionActivity, entity "customers", as ListFragment's new-record button opens it) refuses an
 * empty display name with its own message; a customer is created with a contact person (the form's add-person
 * button, LineItemActivity's contact person screen) and its billing and shipping addresses (the address section,
 * LineItemActivity's address screen), and stored on the stand-in server; opened again with its id it is edited.
 * The details (DetailsActivity, entity "customers" and the record's id, as the list opens them) show the customer,
 * its other details and its transactions. A vendor (entity "vendors") is created through the same form; a vendor's
 * details header shows what the vendor is owed.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerFormJobTest {
    private companion object {
        const val RAVI = "4600000000000502"
    }

    @Test
    fun createAndEditACustomer() = withSeed({ seed ->
        // A vendor the organization owes $40.00 (and who owes it nothing).
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("contacts").add(JsonParser.parseString(
            "{\"contact_id\": \"4600000000000503\", \"contact_name\": \"Green Mills\", \"contact_type\": \"vendor\", \"status\": \"active\", " +
                "\"outstanding_receivable_amount_formatted\": \"\$0.00\", \"outstanding_payable_amount_formatted\": \"\$40.00\"}"))
    }) { app ->
        app.contactsSignIn()
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "customers"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#display_name: []") } })

        // No display name: the form says so and sends nothing.
        val before = contacts().size
        app.run("click:Save")
        app.settle(1000)
        assertEquals("Customer errormsg name", app.current.findViewById<EditText>(app.id("display_name")).error?.toString())
        assertEquals(before, contacts().size)

        app.run("type:display_name=Asha Traders")
        app.run("type:email=asha@traders.example")
        // A contact person, through the form's add-person button.
        app.run("click:member_fab")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#save_button") } })
        app.run("type:first_name=Asha")
        app.run("type:last_name=Menon")
        app.run("click:save_button")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Asha Menon\"") } })
        // The billing and shipping addresses, through the address section.
        app.run("click:address_layout")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().count { it.contains("[] hint \"Street 1\"") } >= 2 })
        val streets = app.fields("Street 1")
        streets[0].setText("12 Harbour Road")
        streets[1].setText("4 Dock Lane")
        app.fields("City").take(2).forEach { it.setText("Kochi") }
        app.run("click:Save")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("12 Harbour Road") } })
        app.settle(1000)
        app.run("click:Save")
        val stored = app.settleUntil(10_000) { contacts().any { it.get("contact_name").asString == "Asha Traders" } }
        assertTrue("stored: ${contacts()}\n" + app.screen().joinToString("\n"), stored)
        assertTrue("the form closes", app.settleUntil(5_000) { app.current !is CreateTransactionActivity })
        val saved = contacts().first { it.get("contact_name").asString == "Asha Traders" }
        assertEquals("Asha", saved.getAsJsonArray("contact_persons")[0].asJsonObject.get("first_name").asString)
        assertEquals("12 Harbour Road", saved.getAsJsonObject("billing_address").get("street_one").asString)
        assertEquals("4 Dock Lane", saved.getAsJsonObject("shipping_address").get("street_one").asString)

        // Opened again with its id: the form is filled from the server and saves the change under that id.
        val id = saved.get("contact_id").asString
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "customers").putExtra("entity_id", id))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#display_name: [Asha Traders]") } })
        app.run("type:display_name=Asha Traders & Co")
        app.run("click:Save")
        assertTrue("edited: ${contacts()}", app.settleUntil(10_000) { contacts().any { it.get("contact_id").asString == id && it.get("contact_name").asString == "Asha Traders & Co" } })
        assertEquals(before + 1, contacts().size)

        // A vendor, through the same contact form (entity "vendors"), is stored as a vendor.
        app.settleUntil(5_000) { app.current !is CreateTransactionActivity }
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "vendors"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#display_name: []") } })
        app.run("type:display_name=Hill Farms")
        app.run("click:Save")
        assertTrue("vendor: ${contacts("vendor")}", app.settleUntil(10_000) { contacts("vendor").any { it.get("contact_name").asString == "Hill Farms" } })
        // Its details (DetailsActivity, entity "vendors", as openDetailsActivity opens them) show the vendor.
        app.settleUntil(5_000) { app.current !is CreateTransactionActivity }
        val vendorId = contacts("vendor").first { it.get("contact_name").asString == "Hill Farms" }.get("contact_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "vendors").putExtra("entity_id", vendorId))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current is DetailsActivity && app.screen().any { it.contains("#contact_name: \"Hill Farms\"") } })
        // A vendor's header shows what the vendor is owed.
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "vendors").putExtra("entity_id", "4600000000000503"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#contact_name: \"Green Mills\"") } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"\$40.00\"") })
    }

    @Test
    fun customerDetails() = withSeed({ seed ->
        val ravi = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("contacts").map { it.asJsonObject }
            .first { it.get("contact_name").asString == "Ravi Kumar" }
        ravi.add("billing_address", JsonParser.parseString("{\"street_one\": \"7 Market Street\", \"city\": \"Pune\"}"))
        ravi.add("contact_persons", JsonParser.parseString("[{\"contact_person_id\": \"1\", \"first_name\": \"Ravi\", \"last_name\": \"Kumar\", \"mobile\": \"5550100\"}]"))
        // One sale of Ravi Kumar and one of the walk-in customer.
        seed.getAsJsonArray("organizations")[0].asJsonObject.add("invoices", JsonParser.parseString(SalesHistoryJobTest.SALES))
    }) { app ->
        app.contactsSignIn()
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "customers").putExtra("entity_id", "4600000000000502"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        val screen = app.screen()
        assertTrue(screen.joinToString("\n"), screen.any { it.contains("\"ravi.kumar@example.com\"") })
        assertTrue(screen.joinToString("\n"), screen.any { it.contains("\"Transactions\"") })
        // The other details tab: the billing address and the contact person.
        assertTrue(screen.joinToString("\n"), screen.any { it.contains("7 Market Street") })
        assertTrue(screen.joinToString("\n"), screen.any { it.contains("\"5550100\"") })
        // A second contact person, added from the details (LineItemActivity's contact person screen).
        app.run("click:add_contact_person")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#save_button") } })
        app.run("type:first_name=Meera")
        app.run("click:save_button")
        assertTrue("persons: ${ravi()}", app.settleUntil(8_000) { ravi().getAsJsonArray("contact_persons")?.any { it.asJsonObject.get("first_name")?.asString == "Meera" } == true })
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is DetailsActivity && app.screen().any { it.contains("Meera") } })
        // The toolbar marks the active customer inactive (request 442), and then active again.
        contactsMenu(app, "mark_as_inactive")
        assertTrue("status: ${ravi()}", app.settleUntil(8_000) { ravi().get("status")?.asString == "inactive" })
        contactsMenu(app, "mark_as_active")
        assertTrue("status: ${ravi()}", app.settleUntil(8_000) { ravi().get("status")?.asString == "active" })
        // The details are fetched again and offer "mark as inactive" again.
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current.findViewById<Toolbar>(app.id("toolbar")).menu.findItem(app.id("mark_as_inactive"))?.isVisible == true && app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        // The transactions tab opens the customer's transaction list.
        app.run("click:Transactions")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.current.findViewById<View>(app.id("transaction_count_value")) != null })
        // It lists the customer's invoice with its number, date, total and status, and only his.
        val rows = app.current.findViewById<RecyclerView>(app.id("recycler_view"))
        assertTrue("rows: " + rows.adapter?.itemCount, app.settleUntil(8_000) { rows.adapter?.itemCount == 1 && rows.childCount == 1 })
        app.settle(500)
        val row = app.screen()
        assertTrue(row.joinToString("\n"), row.any { it.contains("#transaction_number: \"INV-000001\"") } &&
            row.any { it.contains("#transaction_date: \"14 Dec 2026\"") } && row.any { it.contains("#transaction_status: \"Paid\"") } &&
            row.any { it.contains("#transaction_total: \"\$21.00\"") } && row.none { it.contains("INV-000002") })
    }

    @Test
    fun secondAddress() = withSeed({ }) { app ->
        app.contactsSignIn()
        // A second address of Ravi Kumar through the address form (entity_type, entity_id as the address sheet passes them).
        app.current.startActivity(Intent(app.current, AddOrEditAddressActivity::class.java).putExtra("entity_type", "shipping_address").putExtra("entity_id", RAVI))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Street 1\"") } })
        app.run("type:Street 1=9 Lake View")
        app.run("type:City=Pune")
        app.run("click:Save")
        assertTrue("addresses: ${ravi()}", app.settleUntil(8_000) { app.current !is AddOrEditAddressActivity && ravi().has("addresses") })
        val added = ravi().getAsJsonArray("addresses").single().asJsonObject
        assertEquals("9 Lake View", added.get("address").asString)
        // Edited: the address passed as "address" (as the sheet's Edit does) is saved again under its id.
        val id = added.get("address_id").asString
        app.current.startActivity(Intent(app.current, AddOrEditAddressActivity::class.java).putExtra("entity_type", "shipping_address")
            .putExtra("entity_id", RAVI).putExtra("address", AddressCache(addressId = id, address = "9 Lake View", city = "Pune")))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("9 Lake View") } })
        app.run("type:Street 1=11 Lake View")
        app.run("click:Save")
        assertTrue("addresses: ${ravi()}", app.settleUntil(8_000) { ravi().getAsJsonArray("addresses").any { it.asJsonObject.get("address").asString == "11 Lake View" } })
        val edited = ravi().getAsJsonArray("addresses").single().asJsonObject
        assertEquals(id, edited.get("address_id").asString)
        assertEquals("Pune", edited.get("city").asString)
    }

    private fun ravi(): JsonObject = JsonParser.parseString(stubGet("contacts/$RAVI")).asJsonObject.getAsJsonObject("contact")

    /** Picks the details toolbar's item [name] once the details offer it (after their reload). */
    private fun contactsMenu(app: AppDriver, name: String) {
        val offered = app.settleUntil(8_000) { app.current.findViewById<Toolbar>(app.id("toolbar"))?.menu?.findItem(app.id(name))?.isVisible == true }
        assertTrue("$name offered", offered)
        app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(app.id(name), 0)
    }

    private fun contacts(type: String = "customer"): List<JsonObject> =
        JsonParser.parseString(stubGet("contacts?contact_type=$type")).asJsonObject.getAsJsonArray("contacts").map { it.asJsonObject }
}

/** Signs in (the sign-in stand-in and the organization's data) up to the module selection. */
internal fun AppDriver.contactsSignIn() {
    start()
    run("click:login")
    assertTrue(screen().joinToString("\n"), settleUntil(20_000) { screen().any { it.contains("#module_name: \"Sales\"") } })
}

/** The shown edit fields whose hint is [hint], in screen order. */
internal fun AppDriver.fields(hint: String): List<EditText> =
    views(current.window.decorView).filterIsInstance<EditText>().filter { it.hint?.toString() == hint && it.isShown }.toList()
