package com.zoho.erp.retail.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.Spinner
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Back-office items, started as the host starts them after signing in: the item form
 * (CreateTransactionActivity, entity "items", as ListFragment's new-record button opens it) refuses an item neither
 * sold nor bought and one without a name with its own messages, creates an item with a selling price and its stock
 * tracked, and, opened again with its id, saves a new price; an item's details (DetailsActivity, entity "items"
 * and the item's id, as the list opens them) show the new item and one of the seed's.
 */
@RunWith(RobolectricTestRunner::class)
// The prefetch (WorkManager) runs in the class's first test only: batchAndSerialTracking, which needs the taxes it stores, goes first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BackOfficeItemJobTest {
    @Test
    fun itemFormAndDetails() = withSeed({ seed ->
        // An organization whose items carry sales and purchase information (its plan's features), and images.
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("organization")
        org.getAsJsonArray("features").apply { add("item_sales_info"); add("item_purchase_info") }
        org.add("preferences", JsonParser.parseString("{\"is_item_image_enabled\": true, \"is_item_category_enabled\": true}"))
        // Its items carry an HS code (the items meta's item code), whose values the organization keeps; the mug has one.
        val settings = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings")
        settings.getAsJsonObject("items_meta").add("item_code",
            JsonParser.parseString("[{\"value_node\": \"hs_code\", \"field_name\": \"HS code\", \"is_supported\": true}]"))
        settings.add("item_code_values", JsonParser.parseString("[{\"classification_code\": \"6912.00\", \"description\": \"Ceramic tableware\"}]"))
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
            .first { it.get("name").asString == "Ceramic Mug" }.run {
                add("item_code", JsonParser.parseString("{\"hs_code\": \"6912.00\"}"))
                // And a category.
                addProperty("category_id", "4600000000000901"); addProperty("category_name", "Mugs")
            }
    }) { app ->
        app.contactsSignIn()
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#item_name: []") } })
        val before = items().size

        // Neither sold nor bought: the form says so; then sold, but without a name: refused with the form's message.
        app.run("click:Save")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("\"Item type mandatory message\"") } })
        app.run("click:OK")
        app.settle(500)
        app.run("click:sales_checkbox")
        app.run("click:Save")
        app.settle(1000)
        assertEquals("Item name mandatory message", app.current.findViewById<EditText>(app.id("item_name")).error?.toString())
        assertEquals(before, items().size)

        // An item with a selling price and its stock tracked.
        app.run("type:item_name=Tea Cup")
        app.run("type:selling_price_field=12.5")
        app.run("click:track_inventory_checkbox")
        app.run("click:Save")
        val stored = app.settleUntil(10_000) { items().any { it.get("name")?.asString == "Tea Cup" } }
        assertTrue("stored: ${items().map { it.get("name") }}\n" + app.screen().joinToString("\n"), stored)
        val cup = items().first { it.get("name").asString == "Tea Cup" }
        assertEquals(12.5, cup.get("rate").asDouble, 0.001)
        // Its stock is tracked: an inventory item.
        assertEquals(cup.toString(), "inventory", cup.get("item_type").asString)
        assertTrue("the form closes", app.settleUntil(5_000) { app.current !is CreateTransactionActivity })

        // Opened again with its id: the form is filled from the server and saves the new price under that id.
        val id = cup.get("item_id").asString
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items").putExtra("entity_id", id))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#item_name: [Tea Cup]") } })
        app.run("type:selling_price_field=14")
        // An image picked (then cropped) in the form goes up to the item at once, its file as the request's "image" part.
        app.run("click:add_image_button")
        app.settle(500)
        val photo = File(app.current.cacheDir, "cup.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 7, 7)) }
        shadowOf(app.current).receiveResult(shadowOf(app.current).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val documents = { JsonParser.parseString(stubGet("items/$id")).asJsonObject.getAsJsonObject("item").get("documents")?.toString().orEmpty() }
        assertTrue("uploaded: ${documents()}\n" + app.screen().joinToString("\n"), app.settleUntil(8_000) { documents().contains("\"cup.png\"") })
        // Its purchase information is left out (the form's purchase price check reads the purchase description field).
        app.run("click:purchase_checkbox")
        app.run("click:Save")
        assertTrue("edited: ${items().filter { it.get("item_id").asString == id }}\n" + app.screen().joinToString("\n"),
            app.settleUntil(10_000) { items().any { it.get("item_id").asString == id && it.get("rate").asDouble == 14.0 } })
        assertEquals(before + 1, items().size)
        app.settleUntil(5_000) { app.current !is CreateTransactionActivity }

        // The mug's form shows its category; the category control clears it, and the save sends the cleared category.
        val mug = { items().first { it.get("name").asString == "Ceramic Mug" } }
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items").putExtra("entity_id", MUG))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#category_name: \"Mugs\"") } })
        app.run("click:add_tags")
        app.run("click:Save")
        assertTrue("mug: ${mug()}\n" + app.screen().joinToString("\n"), app.settleUntil(10_000) { mug().get("category_id")?.asString == "" })
        app.settleUntil(5_000) { app.current !is CreateTransactionActivity }

        for ((id, name) in listOf(id to "Tea Cup", MUG to "Ceramic Mug")) {
            app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "items").putExtra("entity_id", id))
            val shown = app.settleUntil(8_000) { app.current is DetailsActivity && app.screen().any { it.contains("#item_name: \"$name\"") } }
            assertTrue("the details of $name; screen:\n" + app.screen().joinToString("\n"), shown)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Transactions\"") })
            // The mug's HS code, with its description as the organization keeps it (request 695 for the item's value).
            if (name == "Ceramic Mug") {
                assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Ceramic tableware") } })
            }
            app.run("back")
            app.settle(1000)
        }
    }

    @Test
    fun batchAndSerialTracking() = withSeed({ seed ->
        // An organization with advanced inventory that tracks batches and serial numbers (its preferences in the meta).
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("organization")
        org.getAsJsonArray("features").apply { add("item_sales_info"); add("item_purchase_info"); add("advanced_inventory") }
        org.add("preferences", JsonParser.parseString("{\"is_batch_tracking_enabled\": true, \"is_serial_number_enabled\": true}"))
        // An edition whose items carry one of the organization's taxes (its tax meta has tax enabled).
        org.addProperty("version", "global"); org.addProperty("edition", "global")
        mapFirstRegister(seed)
    }) { app ->
        // Signed in, with the start's prefetch, which stores the organization's taxes.
        app.start()
        app.signInAndPrefetch()
        // One item tracked by batches, one by serial numbers, each through the form's advanced tracking.
        for ((name, choice) in listOf("Tea Tin" to "track_batches", "Kettle Pro" to "track_serial_numbers")) {
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items"))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#item_name: []") } })
            app.run("click:sales_checkbox")
            app.run("type:item_name=$name")
            app.run("type:selling_price_field=20")
            // The organization's tax, picked in the tax section (its placeholder comes first).
            app.current.findViewById<Spinner>(app.id("sales_tax_spinner")).run { assertEquals(2, adapter?.count); setSelection(1) }
            // Batch and serial number tracking are offered once advanced tracking is on.
            assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("#$choice ") })
            app.run("click:dorve_dex_checkbox")
            app.settle(500)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#$choice ") })
            app.run("click:$choice")
            app.run("click:Save")
            val stored = app.settleUntil(10_000) { items().any { it.get("name")?.asString == name } }
            assertTrue("stored: ${items().map { it.get("name") }}\n" + app.screen().joinToString("\n"), stored)
            val item = items().first { it.get("name").asString == name }
            assertEquals(item.toString(), choice == "track_batches", item.get("track_batch_number")?.asBoolean == true)
            assertEquals(item.toString(), choice == "track_serial_numbers", item.get("track_serial_number")?.asBoolean == true)
            assertEquals(item.toString(), "4600000000000301", item.get("tax_id")?.asString)
            assertTrue("the form closes", app.settleUntil(5_000) { app.current !is CreateTransactionActivity })
        }
        // Opened again with its id, the form shows the item's tax.
        val tin = items().first { it.get("name").asString == "Tea Tin" }.get("item_id").asString
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items").putExtra("entity_id", tin))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("#item_name: [Tea Tin]") } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Sales Tax [8%]\"") })
    }

    private companion object {
        const val MUG = "4600000000000402"
    }

    private fun items(): List<JsonObject> =
        JsonParser.parseString(stubGet("items")).asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
}
