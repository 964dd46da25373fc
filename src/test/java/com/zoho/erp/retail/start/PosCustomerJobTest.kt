package com.zoho.erp.retail.start

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The customer at the point of sale (issue 8 job 4), through the start: "Sales", an item rung up and "View cart"
 * (as in SaleJobTest: the seed's first register mapped to this device, the offline prefetch run, which stores the
 * seed's customers locally); the cart's customer row opens the customer picker, which lists the stored customers.
 * Picking one puts it on the sale. (The picker's "+" opens the new-customer sheet, whose Compose form shows nothing
 * yet: creating a customer is not tested.)
 */
@RunWith(RobolectricTestRunner::class)
class PosCustomerJobTest {
    @Test
    fun pickAnExistingCustomer() = atCustomerPicker { app ->
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#customer_name: \"Walk-in Customer\"") })
        app.run("click:Ravi Kumar")
        val picked = app.settleUntil(5_000) { app.screen().any { it.contains("#name_text: \"Ravi Kumar\"") } }
        assertTrue("the sale's customer; screen:\n" + app.screen().joinToString("\n"), picked)
    }

    /** Signs in, readies the register and the items, rings up an item, opens the cart and its customer picker; then [act]. */
    private fun atCustomerPicker(act: (AppDriver) -> Unit) {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        val counter = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("registers")[0].asJsonObject
        counter.addProperty("offline_device_id", DEVICE)
        counter.addProperty("is_mapped", true)
        val file = File.createTempFile("seed-cust", ".json").apply { writeText(seed.toString()); deleteOnExit() }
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
            app.run("type:search_text=MUG-WHT")
            app.current.findViewById<EditText>(app.current.resources.getIdentifier("search_text", "id", app.current.packageName))
                .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            app.settle(1500)
            app.run("click:view_cart")
            app.settle(1500)
            app.run("click:select_customer")
            val listed = app.settleUntil(5_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } }
            assertTrue("the customer picker lists the stored customers; screen:\n" + app.screen().joinToString("\n"), listed)
            act(app)
        } finally {
            app.close()
            StubServer.stop()
            System.setProperty("stub.seed", base)
        }
    }
}
