package com.zoho.erp.retail.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * Loyalty points at checkout, through the start: a mug is rung up for Ravi Kumar (250 points at
 * $0.10, the seed's program), whose points checkout offers to redeem. Redeeming $1.00 opens the code sheet, which
 * sends the customer a code (the stand-in prints the SMS); a wrong code is refused, the right one is verified and
 * the redemption joins the payments; tapped there, it is taken back. Redeeming the sale's total (with a new code)
 * stores the sale paid by loyalty that once, with the points taken off the customer's. The seed, register and
 * prefetch are SaleJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobTest {
    @Test
    fun aSalePaidWithLoyaltyPointsAfterTheCustomersCode() = withSeed({ mapFirstRegister(it) }) { app ->
        // The stand-in's SMS goes to the output; the customer reads the code there.
        val sms = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { sms.write(b); out.write(b) }
        }, true))
        app.start()
        try {
            app.openTheSale()
            app.enterCode("MUG-WHT")
            app.run("click:view_cart")
            app.settle(1500)
            app.run("click:select_customer")
            app.settleUntil(5_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } }
            app.run("click:Ravi Kumar")
            fun shows(text: String) = app.screen().any { it.contains(text) }
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("#name_text: \"Ravi Kumar\"") })
            app.settle(1500)
            app.run("click:checkout_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("#loyalty_redeem: \"Redeem loyalty amount (\$25.00 available)\"") })

            app.run("type:amount_input=1")
            app.run("click:loyalty_redeem")
            fun codes() = Regex("your code is (\\d{6})").findAll(sms.toString()).map { it.groupValues[1] }.toList()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { shows("\"Verify OTP\"") && codes().size == 1 })
            var code = codes().last()

            // A wrong code is refused: the sheet stays.
            typeCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
            assertTrue(app.settleUntil(15_000) { app.enabled("Verify OTP") })
            app.run("click:Verify OTP")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("\"The code is incorrect.\"") && shows("\"Verify OTP\"") })

            typeCode(code)
            assertTrue(app.settleUntil(15_000) { app.enabled("Verify OTP") })
            app.run("click:Verify OTP")
            // The redemption is among the payments, the sale not made yet; tapped, it is taken back.
            val row = "Label value with single space after colon: Loyalty \$1.00"
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { shows("\"$row\"") })
            assertEquals(0, invoices().size())
            app.run("click:$row")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { !shows("\"$row\"") })

            app.run("click:loyalty_redeem")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { shows("\"Verify OTP\"") && codes().size == 2 })
            code = codes().last()
            typeCode(code)
            assertTrue(app.settleUntil(15_000) { app.enabled("Verify OTP") })
            app.run("click:Verify OTP")
            val done = app.settleUntil(20_000) { invoices().size() == 1 }
            assertTrue("the sale is stored; screen:\n" + app.screen().joinToString("\n"), done)
            val sale = invoices()[0].asJsonObject
            val payments = sale.getAsJsonArray("payments").map { it.asJsonObject }
            assertEquals(listOf("Loyalty"), payments.map { it.get("payment_mode").asString })
            val total = sale.get("total").asBigDecimal
            val points = JsonParser.parseString(stubGet("contacts/4600000000000502")).asJsonObject.getAsJsonObject("contact").get("loyalty_points").asInt
            assertEquals(250 - total.movePointRight(1).setScale(0, java.math.RoundingMode.CEILING).toInt(), points)
        } finally {
            System.setOut(out)
        }
    }

    /** Types [code] into the code sheet's six digit fields, one digit each. */
    private fun typeCode(code: String) {
        val fields = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsActions.SetText) != null) fields.add(n)
            n.children.forEach { collect(it) }
        }
        fun find(v: View) {
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(6, fields.size)
        code.forEachIndexed { i, c -> fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(c.toString())) }
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
}
