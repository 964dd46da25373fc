package com.zoho.erp.retail.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An invoice's credits applied from its details ("apply credits": CreateTransactionActivity with entity
 * "applyRetainers" and type "isUseCredits", as DetailsFragment.openApplyCredits starts it): the screen lists the
 * customer's open credit note, an amount over the credit note's balance is refused with the server's message, and
 * an amount within it, applied from the invoice's details (the item offered for the customer's unused credits),
 * lowers both the invoice's and the credit note's balances.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyCreditsJobTest {
    @Test
    fun creditsAppliedToInvoice() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val inv = JsonParser.parseString(stubPost("invoices", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val iid = inv.getAsJsonObject("invoice").get("invoice_id").asString
        stubPost("invoices/$iid/status/sent", "{}")
        fun invoice() = JsonParser.parseString(stubGet("invoices/$iid")).asJsonObject.getAsJsonObject("invoice")
        val balance = invoice().get("balance").asDouble
        val cn = JsonParser.parseString(stubPost("creditnotes", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Returned mug", "rate": 9}, {"description": "Returned wrapping", "rate": 3}]}""")).asJsonObject
        val cid = cn.getAsJsonObject("creditnote").get("creditnote_id").asString
        val number = cn.getAsJsonObject("creditnote").get("creditnote_number").asString
        stubPost("creditnotes/$cid/status/open", "{}")
        fun creditNote() = JsonParser.parseString(stubGet("creditnotes/$cid")).asJsonObject.getAsJsonObject("creditnote")
        val credits = creditNote().get("balance").asDouble

        fun openApplyCredits() {
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java)
                .putExtra("balance_unformatted", balance).putExtra("entity_id", iid).putExtra("entity", "applyRetainers")
                .putExtra("isTablet", false).putExtra("contacts", "4600000000000502").putExtra("type", "isUseCredits"))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.screen().any { it.contains("\"$number\"") } && app.salesform28Save() != null
            })
        }

        // More than the credit note holds: the server's refusal is shown and nothing is applied.
        openApplyCredits()
        app.current.findViewById<EditText>(app.id("amount_to_credit_transaction")).setText((credits + 1).toString())
        app.settle(500)
        app.salesform28Save()!!.menu.performIdentifierAction(1, 0)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            app.screen().any { it.contains("The amount applied is more than the balance of $number.") }
        })
        assertEquals(balance, invoice().get("balance").asDouble, 0.001)

        // Within it, from the invoice's own details: its "apply credits" item (offered for the customer's unused
        // credits) opens the screen; Save applies the amount and the screen closes.
        app.current.startActivity(Intent(app.current, com.zoho.invoice.modules.transactions.common.details.InvoiceDetailsActivity::class.java)
            .putExtra("entity", "invoices").putExtra("entity_id", iid))
        assertTrue(app.salesdetailsMenuItems().toString(), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("apply_credits=") } })
        app.salesdetailsMenu("apply_credits")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            app.screen().any { it.contains("\"$number\"") } && app.salesform28Save() != null
        })
        val screen = app.current
        app.current.findViewById<EditText>(app.id("amount_to_credit_transaction")).setText("5")
        app.settle(500)
        app.salesform28Save()!!.menu.performIdentifierAction(1, 0)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { screen.isFinishing })
        assertEquals(balance - 5, invoice().get("balance").asDouble, 0.001)
        assertEquals(credits - 5, creditNote().get("balance").asDouble, 0.001)
    }
}

/** The apply screen's toolbar when it offers Save (item 1, AssociateCreditsFragment's own menu). */
internal fun AppDriver.salesform28Save(): Toolbar? {
    val out = ArrayList<Toolbar>()
    fun walk(v: View) {
        if (v is Toolbar && v.visibility == View.VISIBLE) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(current.window.decorView)
    return out.firstOrNull { it.menu.findItem(1)?.isVisible == true }
}
