package com.zoho.erp.retail.start

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Store credit and on-account payments at checkout, through the start: Ravi Kumar has $5.00 of
 * unused credits and a $4.00 credit limit, which the organization holds customers to, and 250 loyalty points of a
 * program that doesn't ask for the customer's code. A mug ($9.72) is rung up for him; selling all of it on his
 * account goes past the limit and is refused; $1.00 of points redeemed (confirmed without a code), $5.00 paid from
 * his store credit and the rest sold on account make the sale, stored with the credit applied, the points taken and
 * the rest owed on his account.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerAccountJobTest {
    @Test
    fun aSalePaidFromStoreCreditAndTheRestOnAccount() = withSeed({ seed ->
        mapFirstRegister(seed)
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject
        org.getAsJsonObject("settings").getAsJsonObject("loyalty").addProperty("is_customer_verification_enabled", false)
        org.getAsJsonObject("organization").add("preferences", JsonObject().apply { addProperty("is_customer_creditlimit_enabled", true) })
        org.getAsJsonArray("contacts").map { it.asJsonObject }.first { it.get("contact_id").asString == RAVI }.apply {
            addProperty("unused_credits_receivable_amount", 5.0)
            addProperty("credit_limit", 4.0)
        }
    }) { app ->
        app.start()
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
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("#store_credit: \"Apply store credit (\$5.00 available)\"") && shows("#sell_on_account: \"On account\"") })

        // All of it on account: $9.72 owed less $5.00 of credits is past the $4.00 limit.
        app.run("click:sell_on_account")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("\"Account alert message\"") })
        app.run("click:OK")

        app.run("type:amount_input=1")
        app.run("click:loyalty_redeem")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.enabled("Redeem") })
        app.run("click:Redeem")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("\"Label value with single space after colon: Loyalty \$1.00\"") })
        app.run("type:amount_input=5")
        app.run("click:store_credit")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.enabled("Apply credit") })
        app.run("click:Apply credit")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { shows("\"Label value with single space after colon: Store credit \$5.00\"") })
        app.run("click:sell_on_account")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.enabled("Sell on account") })
        app.run("click:Sell on account")

        assertTrue("the sale is stored; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(20_000) { invoices().size() == 1 })
        val sale = invoices()[0].asJsonObject
        assertEquals(9.72, sale.get("total").asDouble, 0.001)
        assertEquals(3.72, sale.get("balance").asDouble, 0.001)
        assertEquals(listOf("Loyalty"), sale.getAsJsonArray("payments").map { it.asJsonObject.get("payment_mode").asString })
        val customer = JsonParser.parseString(stubGet("contacts/$RAVI")).asJsonObject.getAsJsonObject("contact")
        assertEquals(0.0, customer.get("unused_credits_receivable_amount").asDouble, 0.001)
        assertEquals(3.72, customer.get("outstanding_receivable_amount").asDouble, 0.001)
        assertEquals(240, customer.get("loyalty_points").asInt)
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")

    private companion object {
        const val RAVI = "4600000000000502"
    }
}
