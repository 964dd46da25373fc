package com.zoho.erp.retail.start

import android.content.Intent
import com.google.gson.JsonParser
import com.zoho.invoice.ui.TransferToFromAnotherAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class TransferJobTest {
    /**
     * Transfers: the transfer screen as the banking list's "transfer to another account" starts it
     * (startWithAccountDetails: the account, its currency, money out) from the business checking account. Its accounts
     * come from the stand-in's transfer page (the other cash and bank accounts); saving with no amount is refused with
     * the screen's own error; with an amount, the stand-in keeps the transfer as a line on each of the two accounts.
     */
    @Test
    fun transferBetweenTwoAccountsIsSaved() = withSeed({ seed -> mapFirstRegister(seed) }) { app ->
        app.start()
        app.signInAndPrefetch()
        app.current.startActivity(Intent(app.current, TransferToFromAnotherAccountActivity::class.java)
            .putExtra("isMoneyOut", true).putExtra("account_id", CHECKING).putExtra("currencyID", "4600000000000201").putExtra("currencyCode", "USD"))
        assertTrue("the transfer accounts; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.current is TransferToFromAnotherAccountActivity && app.screen().any { it.contains("Petty Cash") } })
        val screen = app.current as TransferToFromAnotherAccountActivity
        screen.onOptionsItemSelected(RoboMenuItem(0))
        app.settle(500)
        assertEquals(screen.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_expense_errormsg_amount), screen.amountView.error?.toString())
        assertTrue(JsonParser.parseString(stubGet("banktransactions?account_id=$CHECKING")).asJsonObject.getAsJsonArray("banktransactions").isEmpty)
        app.run("type:amount=250")
        screen.onOptionsItemSelected(RoboMenuItem(0))
        app.settle(2000)
        val out = JsonParser.parseString(stubGet("banktransactions?account_id=$CHECKING")).asJsonObject.getAsJsonArray("banktransactions").single().asJsonObject
        assertEquals(out.toString(), "Petty Cash", out.get("to_account_name").asString)
        assertEquals(out.toString(), 250.0, out.get("amount").asDouble, 0.001)
        assertEquals(out.toString(), false, out.get("is_debit").asBoolean)
        val into = JsonParser.parseString(stubGet("banktransactions?account_id=4600000000000511")).asJsonObject.getAsJsonArray("banktransactions").single().asJsonObject
        assertEquals(into.toString(), "Business Checking", into.get("to_account_name").asString)
        assertEquals(into.toString(), true, into.get("is_debit").asBoolean)
    }

    private companion object {
        /** The organization's bank account (Business Checking). */
        const val CHECKING = "4600000000000513"
    }
}
