package com.zoho.erp.retail.start

import android.content.Intent
import android.widget.EditText
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Payments received, started as the invoice details start them: CreateTransactionActivity with entity
 * "invoice_payment" and the invoice as parent_transaction_id (RecordPaymentFragment). The form loads the payment's
 * edit page (the stand-in server's answer, which PaymentDetails reads with its one account_name field): the
 * customer, the invoice of two lines with its balance applied. A payment of nothing is refused at the amount; one of
 * 30.00 is recorded, the invoice's balance lowered to nothing and the rest kept unused. The payment's details
 * (DetailsActivity, payments_received) offer a refund; the refund form records 5.00 of the unused amount and the
 * details show the refund history.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentReceivedJobTest {
    @Test
    fun paymentRecordedAgainstAnInvoiceAndRefunded() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val inv = JsonParser.parseString(stubPost("invoices", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val id = inv.getAsJsonObject("invoice").get("invoice_id").asString

        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java)
            .putExtra("entity", "invoice_payment").putExtra("parent_transaction_id", id))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } && app.screen().any { it.contains("\"INV-000001\"") }
        })
        val amount = app.current.findViewById<EditText>(app.id("amount"))
        assertEquals("22.44", amount.text.toString())

        // Nothing received is refused at the amount, nothing stored.
        amount.setText("0")
        app.salesdetailsMenuById(0)
        app.settle(1000)
        assertEquals(app.current.getString(com.zoho.erp.retail.R.string.zb_invalid_amount_error), amount.error?.toString())
        assertTrue(stubGet("customerpayments").contains("\"customerpayments\":[]"))

        amount.setText("30")
        app.salesdetailsMenuById(0)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current !is CreateTransactionActivity })
        val paid = JsonParser.parseString(stubGet("invoices/$id")).asJsonObject.getAsJsonObject("invoice")
        assertEquals(0.0, paid.get("balance").asDouble, 0.001)
        assertEquals("paid", paid.get("status").asString)
        val payment = JsonParser.parseString(stubGet("customerpayments")).asJsonObject.getAsJsonArray("customerpayments")[0].asJsonObject
        assertEquals(7.56, payment.get("unused_amount").asDouble, 0.001)
        val pid = payment.get("payment_id").asString

        // The payment's details, and a refund of part of what is unused.
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "payments_received").putExtra("entity_id", pid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("refund=") } })
        // The header shows the payment's number and amount, and its customer.
        val shown = app.screen()
        assertTrue(shown.joinToString("\n"), shown.any { it.contains("#title_text: \"" + payment.get("payment_number").asString + "\"") } &&
            shown.any { it.contains("#amount_text: \"" + payment.get("amount_formatted").asString + "\"") } &&
            shown.any { it.contains("#date_value: \"Ravi Kumar\"") })
        app.salesdetailsMenu("refund")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#refund_save") } })
        app.run("type:refund_amount=5")
        app.run("click:refund_save")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"Refund history (1)\"") } })
        val refunded = JsonParser.parseString(stubGet("customerpayments/$pid")).asJsonObject.getAsJsonObject("payment")
        assertEquals(2.56, refunded.get("unused_amount").asDouble, 0.001)
        assertEquals(5.0, refunded.getAsJsonArray("payment_refunds")[0].asJsonObject.get("amount").asDouble, 0.001)
    }

    /**
     * A payment link's details (PaymentLinkDetailsFragment), as the search screen opens it: DetailsActivity with entity
     * payment_links and the link's id. The link is loaded from the stand-in server and shows its customer, amount,
     * status, expiry, URL, number and reference.
     */
    @Test
    fun paymentLinkDetails() = withSeed({ seed ->
        mapFirstRegister(seed)
        seed.getAsJsonArray("organizations")[0].asJsonObject.add("payment_links", JsonParser.parseString("""[
            {"payment_link_id": "4600000000000951", "customer_id": "4600000000000502", "customer_name": "Ravi Kumar",
             "payment_amount": "25.00", "status": "active", "expiry_time": "2026-12-31",
             "url": "https://pay.example/links/4600000000000951", "payment_link_number": "PL-00007", "reference_number": "REF-42"}]"""))
    }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "payment_links").putExtra("entity_id", "4600000000000951"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"https://pay.example/links/4600000000000951\"") } })
        val shown = app.screen()
        assertTrue(shown.joinToString("\n"), shown.any { it.contains("\"Ravi Kumar\"") } && shown.any { it.contains("\"25.00\"") } &&
            shown.any { it.contains("\"Active\"") })
        // The link's number and reference are shown too.
        assertTrue(shown.joinToString("\n"), shown.any { it.contains("\"PL-00007\"") } && shown.any { it.contains("\"REF-42\"") })
    }
}
