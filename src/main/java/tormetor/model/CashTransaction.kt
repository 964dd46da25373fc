/*
 * Holds the display fields of one cash transaction, read either from a local database cursor row
 * or copied from a TormeTorData object. The SerializedName keys let Gson map the same fields from
 * JSON, and they match the column names the cursor constructor reads.
 */
package tormetor.model

import android.database.Cursor
import tormeTor.data.model.TormeTorData
import com.google.gson.annotations.SerializedName

/**
 * Built from a local database row or from a TormeTorData response; both constructors fill the
 * same seven fields.
 */
class CashTransaction {
    @SerializedName("cash_transaction_id")
    val cashTransactionId: String?

    @SerializedName("cash_transaction_type")
    val cashTransactionType: String?

    @SerializedName("created_time_formatted")
    val createdTimeFormatted: String?

    @SerializedName("amount_formatted")
    val amountFormatted: String?

    @SerializedName("reason")
    val reason: String?

    @SerializedName("status_formatted")
    val statusFormatted: String?

    @SerializedName("status")
    val status: String?

    constructor(cursor: Cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and
        // getString reads the row the cursor currently points at, so the caller must position the
        // cursor first; a SQL NULL yields a null field.
        this.cashTransactionId = cursor.getString(cursor.getColumnIndexOrThrow("cash_transaction_id"))
        this.cashTransactionType = cursor.getString(cursor.getColumnIndexOrThrow("cash_transaction_type"))
        this.createdTimeFormatted = cursor.getString(cursor.getColumnIndexOrThrow("created_time_formatted"))
        this.amountFormatted = cursor.getString(cursor.getColumnIndexOrThrow("amount_formatted"))
        this.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"))
        this.statusFormatted = cursor.getString(cursor.getColumnIndexOrThrow("status_formatted"))
        this.status = cursor.getString(cursor.getColumnIndexOrThrow("status"))
    }

    /**
     * Fields are copied one by one with no defaults, so any null in details stays null here.
     */
    constructor(details: TormeTorData) {
        this.cashTransactionId = details.cashTransactionId
        this.cashTransactionType = details.cashTransactionType
        this.createdTimeFormatted = details.createdTimeFormatted
        this.amountFormatted = details.amountFormatted
        this.reason = details.reason
        this.statusFormatted = details.statusFormatted
        this.status = details.status
    }
}
