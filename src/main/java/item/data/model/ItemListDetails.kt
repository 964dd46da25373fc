/*
 * Extends ItemDetails2 with sales, tax and tracking fields that Gson maps from JSON, and adds a
 * constructor that builds the item from a database Cursor row. The constructor always reads the
 * formatted and numeric sales rate. Only when asked, it also parses comma-separated serial numbers
 * and a JSON array of batches into lists. The scanned getters expose the first entry of each list.
 */
package item.data.model

import android.database.Cursor

import app.items.model.ItemDetails2

import com.google.gson.annotations.SerializedName
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.StringUtils

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

class ItemListDetails : ItemDetails2, Serializable {

    @SerializedName("is_taxable")
    var is_taxable: Boolean = false

    @SerializedName("can_be_sold")
    var can_be_sold: Boolean = false

    @SerializedName("item_tax_preferences")
    var item_tax_preferences: ArrayList<Tax>? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    @SerializedName("tax_exemption_id")
    var tax_exemption_id: String? = null

    @SerializedName("taxability_type")
    var taxability_type: String? = null

    @SerializedName("rate_formatted")
    var sales_rate_formatted: String? = null

    @SerializedName("rate")
    var rate: Double? = null

    @SerializedName("additional_preferences")
    var additional_preferences: ItemAdditionalPreferences? = null

    @SerializedName("serial_number_details")
    var serial_number_details: ArrayList<SerialNumberDetails>? = null

    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null

    /**
     * First batch, or null when batches is null or empty; the cursor constructor never stores an
     * empty list here.
     */
    val scannedBatch: BatchDetails?
        get() = batches?.firstOrNull()

    /**
     * Serial number of the first entry; null if the list is null or empty, or its first
     * serialnumber is null.
     */
    val scannedSerialNumber: String?
        get() = serial_number_details?.firstOrNull()?.serialnumber

    /**
     * Both rate columns must exist or getColumnIndexOrThrow throws. The tracking columns are
     * optional and looked up with getColumnIndex, which returns -1 when absent. All tracking
     * parsing is skipped unless populateTrackingDetails is true, which is not the default.
     */
    constructor(cursor: Cursor, populateTrackingDetails: Boolean = false) : super(cursor) {
        sales_rate_formatted = cursor.getString(cursor.getColumnIndexOrThrow("sales_rate_formatted"))
        rate = cursor.getDouble(cursor.getColumnIndexOrThrow("sales_rate"))

        if (populateTrackingDetails) {
            // Flag inherited from ItemDetails2; it decides whether the serial_numbers column is
            // read at all.
            if (track_serial_number) {
                val serialColumnIndex = cursor.getColumnIndex("serial_numbers")
                if (serialColumnIndex != -1) {
                    val sn = cursor.getString(serialColumnIndex)?.trim()
                    // A value that is empty after trimming, or is a lone comma, is ignored,
                    // leaving serial_number_details null.
                    if (StringUtils.isNotEmpty(sn) && sn != ",") {
                        // Each comma-separated piece becomes one SerialNumberDetails, for example
                        // "A1,B2" gives two entries, A1 and B2; pieces are not trimmed one by one.
                        val serialNumbers = sn?.split(",")?.map { serialNumber ->
                            SerialNumberDetails().apply {
                                serialnumber = serialNumber
                            }
                        }
                        if (StringUtils.hasItems(serialNumbers)) {
                            serialNumbers?.let { serial_number_details = ArrayList(it) }
                        }
                    }
                }
            }

            // Batches arrive as a JSON array string in batch_details; a parse failure is caught
            // below, so construction still completes.
            if (track_batch_number) {
                val batchedItemDetailsColumnIndex = cursor.getColumnIndex("batch_details")
                if (batchedItemDetailsColumnIndex != -1) {
                    val batchStringDetails = cursor.getString(batchedItemDetailsColumnIndex)
                    try {
                        val batchJsonArray = JSONArray(batchStringDetails)
                        if (batchJsonArray.length() > 0) {
                            val batches = arrayListOf<BatchDetails>()
                            for (i in 0 until batchJsonArray.length()) {
                                // optJSONObject returns null for elements that are not objects,
                                // and those are skipped.
                                val batchJsonObject = batchJsonArray.optJSONObject(i)
                                if (batchJsonObject != null) {
                                    val batchDetails = BatchDetails()
                                    // optString returns an empty string rather than null for a
                                    // missing key; the batch_ prefixed keys map onto the
                                    // unprefixed fields.
                                    batchDetails.batch_id = batchJsonObject.optString("batch_id")
                                    batchDetails.batch_in_id = batchJsonObject.optString("batch_in_id")
                                    batchDetails.batch_number = batchJsonObject.optString("batch_number")
                                    batchDetails.manufactured_date_formatted = batchJsonObject.optString("manufactured_date")
                                    batchDetails.expiry_date_formatted = batchJsonObject.optString("expiry_date")
                                    // optDouble returns NaN when balance_quantity is missing or
                                    // not numeric.
                                    batchDetails.balance_quantity = batchJsonObject.optDouble("balance_quantity")
                                    batchDetails.sales_rate = batchJsonObject.optString("batch_sales_rate")
                                    batchDetails.sales_rate_formatted = batchJsonObject.optString("batch_sales_rate_formatted")
                                    batchDetails.label_rate = batchJsonObject.optString("batch_label_rate")
                                    batchDetails.label_rate_formatted = batchJsonObject.optString("batch_label_rate_formatted")
                                    batches.add(batchDetails)
                                }
                            }
                            // Assigned only when at least one object was parsed, so an array of
                            // non-objects leaves batches null; the qualified this separates the
                            // field from the local list.
                            if (batches.isNotEmpty()) {
                                this@ItemListDetails.batches = batches
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are recorded as non-fatal only when the app delegate exists and
                        // Apptics is enabled, otherwise they are dropped. Because the field is set
                        // after the loop, a failure leaves batches unassigned.
                        BaseAppDelegate.instance?.let {
                            if (it.isAppticsEnabled) {
                                AppticsNonFatals.recordNonFatalException(e, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
