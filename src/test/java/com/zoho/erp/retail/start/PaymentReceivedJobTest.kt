package com.zoho.erp.retail.start

import android.content.Intent
import android.widget.EditText
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentReceivedJobTest {
    @Test
    fun explore() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val inv = JsonParser.parseString(stubPost("invoices", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val id = inv.getAsJsonObject("invoice").get("invoice_id").asString
        println("INV " + stubGet("invoices/$id"))
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "invoice_payment").putExtra("parent_transaction_id", id))
        app.settle(5000)
        app.show("FORM")
        println("MENU " + app.salesdetailsMenuItems())
        val amount = app.current.findViewById<EditText>(app.id("amount"))
        amount.setText("30")
        app.salesdetailsMenuById(0)
        app.settle(4000)
        app.show("AFTER SAVE")
        println("INV " + stubGet("invoices/$id"))
        val pays = JsonParser.parseString(stubGet("customerpayments")).asJsonObject
        println("PAYS " + pays)
        val pid = pays.getAsJsonArray("customerpayments").last().asJsonObject.get("payment_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "payments_received").putExtra("entity_id", pid))
        app.settle(5000)
        app.show("PAYMENT DETAILS")
        println("MENU " + app.salesdetailsMenuItems())
        app.salesdetailsMenu("refund")
        app.settle(3000)
        app.show("REFUND")
    }
}

/** Taps the toolbar menu item with the numeric id [itemId] (a menu built in code). */
internal fun AppDriver.salesdetailsMenuById(itemId: Int) {
    val tb = salesdetailsToolbars().firstOrNull { it.menu.findItem(itemId)?.isVisible == true }
    assertTrue("menu item $itemId offered: ${salesdetailsMenuItems()}", tb != null)
    tb!!.menu.performIdentifierAction(itemId, 0)
}
