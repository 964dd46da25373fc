/*
 * Holds one cash flow session summary as Gson reads it from the server's JSON, with each property
 * bound to its JSON key through @SerializedName. Most amounts come in pairs: a display string
 * ending in Formatted and a raw value, which is a String for some keys and a Double for others.
 * The status, approver and submission fields carry the session's approval state, and overriding
 * approvers_list lets the summary stand as an ApprovableSummary. Because every parameter has a
 * default, the class has a no-argument constructor, so a key absent from the JSON leaves its
 * default in place, such as an empty string for totalReturns.
 */
package cashflow

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import com.zoho.finance.approvals.model.ApproverDetails
import approvals.ApprovableSummary

@Immutable
data class CashFlowSummary(

    @SerializedName("opening_amount_formatted")
    val openingAmountFormatted: String? = null,

    @SerializedName("cash_in_amount_formatted")
    val cashInAmountFormatted: String? = null,

    @SerializedName("cash_out_amount_formatted")
    val cashOutAmountFormatted: String? = null,

    @SerializedName("expected_closing_amount")
    val expectedClosingAmount : Double? = null,

    @SerializedName("expected_closing_amount_formatted")
    val expectedClosingAmountFormatted: String? = null,

    @SerializedName("paid_amount_formatted")
    val paidAmountFormatted: String? = null,

    @SerializedName("paid_amount")
    val paidAmount: String? = null,

    @SerializedName("payment_mode_summary")
    var paymentModeSummary: List<PaymentModeSummary>? = null,

    @SerializedName("refund_count")
    val refundCount: Int? = null,

    @SerializedName("refund_amount_formatted")
    val refundAmountFormatted: String? = null,

    @SerializedName("credit_sale_amount_formatted")
    val creditSaleAmountFormatted: String? = null,

    @SerializedName("credit_sale_amount")
    val creditSaleAmount: String? = null,

    @SerializedName("total_credits")
    val totalCredits: Double? = null,

    @SerializedName("total_credits_formatted")
    val totalCreditsFormatted: String? = null,

    @SerializedName("total_invoice_amount_formatted")
    val totalInvoiceAmountFormatted: String? = null,

    @SerializedName("total_invoice_amount")
    val totalInvoiceAmount: String? = null,

    @SerializedName("net_sales_amount_formatted")
    val netSalesAmountFormatted: String? = null,

    @SerializedName("net_sales_amount")
    val netSalesAmount: String? = null,

    @SerializedName("total_credits_used")
    val totalCreditsUsed: Double? = null,

    @SerializedName("total_credits_used_formatted")
    val totalCreditsUsedFormatted: String? = null,

    @SerializedName("total_loyalty_points_amount")
    val totalLoyaltyPointsAmount: Double? = null,

    @SerializedName("total_loyalty_points_amount_formatted")
    val totalLoyaltyPointsAmountFormatted: String? = null,

    @SerializedName("status_formatted")
    var statusFormatted: String?= null,

    @SerializedName("status")
    var status: String?= null,

    @SerializedName("approvers_list")
    override var approvers_list: ArrayList<ApproverDetails>? = null,

    @SerializedName("submitted_date_formatted")
    var submittedDateFormatted: String?= null,

    @SerializedName("submitted_by_name")
    var submittedByName: String?= null,

    @SerializedName("submitted_by_email")
    var submittedByEmail: String?= null,

    @SerializedName("reason")
    var reason: String?= null,

    @SerializedName("session_number")
    var sessionNumber: String? = null,

    @SerializedName("created_time_formatted")
    var createdTimeFormatted: String? = null,

    @SerializedName("created_time")
    var createdTime: String? = null,

    /** The cash flow (closure) this summary belongs to; empty until the server has one. */
    @SerializedName("cash_flow_id")
    val cashFlowId: String? = null,

    /** The session's returns (its refunds) and expenses (its cash out), as the server's amount strings. */
    @SerializedName("refund_amount")
    val totalReturns: String = "",

    @SerializedName("cash_out_amount")
    val totalExpenses: String = ""


) : ApprovableSummary {
    /** The session's sales: its invoices' total. */
    val salesAmount: String get() = totalInvoiceAmount.orEmpty()
}
