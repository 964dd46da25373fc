package com.zoho.erp.retail.start

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import common.data.model.paymentTender.PaymentTender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.ui.RetailManualPaymentConfirmationFragment

/**
 * Checkout's payment methods, through the start: a two-item sale ($36.18) is paid in three
 * parts from checkout's tenders. $10 by card (a manual tender: its confirmation, "mark as received"), $10 by bank
 * transfer, a tender past the first four that "other payment methods" lists and brings into the row, and the rest
 * by the dynamic-QR gateway, whose payment the app polls until the stand-in's customer has paid (15 s). An amount
 * over what is left is refused. The sale is stored with its three payments. The seed, register and prefetch are
 * SaleJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {
    @Test
    fun aSaleSplitOverCardBankTransferAndQrIsStoredWithItsPayments() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.openTheSale()
        for (code in listOf("BEAN-1KG", "MUG-WHT")) app.enterCode(code)
        app.run("click:view_cart")
        app.settle(1500)
        app.run("click:checkout_button")
        fun shows(text: String) = app.screen().any { it.contains(text) }
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { shows("\"Card (manual)\"") && !shows("\"Bank Transfer\"") })

        // More than is due is refused: no payment screen opens.
        app.run("type:amount_input=100")
        app.run("click:Card (manual)")
        app.settle(1000)
        assertTrue(app.screen().joinToString("\n"), !shows("#mark_as_received"))

        // $10 by card: the manual tender's confirmation.
        app.run("type:amount_input=10")
        app.run("click:Card (manual)")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { shows("#title: \"Card (manual)\"") && shows("#amount: \"\$10.00\"") })
        // The confirmation's tender is the one tapped, read from its arguments (BottomSheetShowListener kind 6).
        val confirmation = (app.current as FragmentActivity).supportFragmentManager
            .findFragmentByTag("retail_manual_payment_confirmation_fragment") as RetailManualPaymentConfirmationFragment
        assertEquals("Credit Card", (confirmation.paymentTender as PaymentTender).payment_mode_name)
        app.run("click:mark_as_received")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { shows("#amount_input: [26.18]") })

        // $10 by bank transfer, picked from the other payment methods.
        app.run("click:other_payment_methods")
        app.settle(1000)
        app.run("click:Bank Transfer")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { shows("MaterialButton: \"Bank Transfer\"") })
        app.run("type:amount_input=10")
        app.run("click:Bank Transfer")
        app.settle(1000)
        app.run("click:mark_as_received")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { shows("#amount_input: [16.18]") })

        // The rest by dynamic QR: paid once the stand-in's customer has paid, found by the app's polling.
        app.run("click:UPI QR")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { shows("#tv_amount: \"\$16.18\"") })
        val done = app.settleUntil(45_000) { invoices().size() == 1 }
        assertTrue("the sale is stored; screen:\n" + app.screen().joinToString("\n"), done)
        val payments = invoices()[0].asJsonObject.getAsJsonArray("payments").map { it.asJsonObject }
        assertEquals(listOf("Credit Card", "Bank Transfer", "Bank Transfer"), payments.map { it.get("payment_mode").asString })
        assertEquals(listOf(10.0, 10.0, 16.18), payments.map { it.get("amount").asDouble })
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("\"Payment received\"") })
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
}
