/*
 * Holds one payment tender, filled either by Gson from JSON through the explicit keys on its first
 * eight fields or from a database row through the Cursor constructor. deviceID, deviceName and
 * tenderOrder have no explicit JSON key, and the Cursor constructor reads them from the snake_case
 * columns device_id, device_name and tender_order.
 */
package common.data.model.paymentTender

import android.database.Cursor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentTender() : Serializable {
    @SerializedName("tender_id")
    var tender_id: String? = null

    @SerializedName("tender_name")
    var tender_name: String? = null

    @SerializedName("payment_mode_name")
    var payment_mode_name: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("processing_type")
    var processing_type: String? = null

    @SerializedName("payment_mode_id")
    var payment_mode_id: String? = null

    @SerializedName("payment_gateway")
    var payment_gateway: String? = null

    @SerializedName("general_ledger_id")
    var general_ledger_id: String? = null

    /**
     * Read from the column device_id, not from a column named after the field.
     */
    var deviceID: String? = null

    var deviceName: String? = null

    /**
     * Nullable, but the Cursor constructor always gives it a value through getInt, so it stays
     * null only on objects built some other way.
     */
    var tenderOrder: Int? = null

    /**
     * Reads only the cursor's current row, so the caller must move the cursor onto a row first.
     * getColumnIndexOrThrow throws if any of the eleven columns is missing from the query, so no
     * half-filled object comes out of this constructor.
     */
    constructor(cursor: Cursor) : this() {
        this.tender_id = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "tender_id"
            )
        )
        this.tender_name = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "tender_name"
            )
        )
        this.payment_mode_name = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "payment_mode_name"
            )
        )
        this.status = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "status"
            )
        )
        this.processing_type = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "processing_type"
            )
        )
        this.payment_mode_id = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "payment_mode_id"
            )
        )
        this.payment_gateway = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "payment_gateway"
            )
        )
        this.general_ledger_id = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "general_ledger_id"
            )
        )
        this.deviceID = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "device_id"
            )
        )
        this.deviceName = cursor.getString(
            cursor.getColumnIndexOrThrow(
                "device_name"
            )
        )
        this.tenderOrder = cursor.getInt(
            cursor.getColumnIndexOrThrow(
                "tender_order"
            )
        )
    }

}
