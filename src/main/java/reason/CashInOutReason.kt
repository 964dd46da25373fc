package reason

import android.database.Cursor
import com.google.gson.annotations.SerializedName

/**
 * A reason a cashier can pick when moving cash in or out of the register. Read from the server's
 * reasons list or from a row of the local cash transaction reasons table.
 */
class CashInOutReason {
    @SerializedName("reason_id")
    val reasonId: String?

    @SerializedName("reason_name")
    val reasonName: String?

    @SerializedName("transaction_type")
    val transactionType: String?

    constructor(cursor: Cursor) {
        this.reasonId = cursor.getString(cursor.getColumnIndexOrThrow("reason_id"))
        this.reasonName = cursor.getString(cursor.getColumnIndexOrThrow("reason_name"))
        this.transactionType = cursor.getString(cursor.getColumnIndexOrThrow("transaction_type"))
    }
}
