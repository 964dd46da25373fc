/*
 * Gson-mapped page of cash transactions plus its paging context; either field stays null when the
 * JSON omits it.
 */
package tormetor.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext

class CashTransactionPage {
    @SerializedName("cash_transactions")
    val cashTransactions: List<CashTransaction>? = null

    @SerializedName("page_context")
    val pageContext: PageContext? = null
}
