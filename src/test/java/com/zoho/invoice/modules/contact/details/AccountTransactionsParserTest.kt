/*
 * Feeds JSON answers to the account transactions parser and checks the report it builds: page
 * context dates, then sections holding optional groups that hold accounts. Error answers keep the
 * server's numeric code and message, and an answer that claims success but lacks sections becomes
 * error code 1 with no report.
 */
package com.zoho.invoice.modules.contact.details

import com.zoho.finance.model.response.ResponseHolder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cash flow report answer read into sections, groups and accounts. */
@RunWith(RobolectricTestRunner::class)
class AccountTransactionsParserTest {
    /**
     * Each call uses a new parser with a new ResponseHolder set before parsing; the holder that
     * parse returns carries errorCode, message and reports.
     */
    private fun parse(json: String) = AccountTransactionsParser().apply { holder = ResponseHolder() }.parse(JSONObject(json))

    @Test
    fun aSuccessfulAnswerBuildsTheThreeLevelsOfTheReport() {
        val holder = parse("""{"code":"0","message":"success",
            "page_context":{"from_date_formatted":"01/04/2026","to_date_formatted":"30/04/2026"},
            "cash_flow":[
              {"name":"Operating","total_formatted":"120.00","total_label":"Net cash",
               "account_transactions":[{"name":"Sales","total_formatted":"120.00","total_label":"Total sales",
                 "account_transactions":[{"name":"Cash sales","total_formatted":"80.00"},{"name":"Card sales","total_formatted":"40.00"}]}]},
              {"name":"Opening balance","total_formatted":"10.00","total_label":"Opening"}]}""")

        assertEquals(0, holder.errorCode)
        val report = holder.reports
        assertEquals("01/04/2026", report.fromDate)
        assertEquals("30/04/2026", report.toDate)
        val (operating, opening) = report.accountTransactions
        assertEquals("Operating" to "Net cash", operating.name to operating.total_label)
        // A section without account_transactions gets null, not an empty list.
        assertNull(opening.accountTransactions)
        val group = operating.accountTransactions.single()
        assertEquals("Sales" to "120.00", group.name to group.total)
        // At the account level the JSON name is read into account_name and total_formatted into
        // total.
        assertEquals(listOf("Cash sales" to "80.00", "Card sales" to "40.00"), group.accountTransactions.map { it.account_name to it.total })
    }

    @Test
    fun anErrorAnswerKeepsTheServersCodeAndAMalformedOneBecomesError1() {
        val refused = parse("""{"code":"1002","message":"Organization does not exist"}""")
        assertEquals(1002 to "Organization does not exist", refused.errorCode to refused.message)
        assertNull(refused.reports)

        // The code says success, yet an empty cash_flow array still yields error 1 and no report.
        val malformed = parse("""{"code":"0","message":"success","cash_flow":[]}""")
        assertEquals(1, malformed.errorCode)
        assertNull(malformed.reports)
    }
}
