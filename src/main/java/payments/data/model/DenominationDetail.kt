/*
 * Gson-serializable model of one cash denomination that can be built from a local database row and
 * turned back into a JSON object holding label, value and count.
 */
package payments.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class DenominationDetail : Serializable {

    @SerializedName("currency_id")
    var currencyId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("order")
    var order: Int? = null

    /**
     * Without SerializedName, Gson maps this under its own name, count.
     */
    var count: Int? = null

    @SerializedName("label")
    var label:String? = null

    @SerializedName("value")
    var value:Double? = null

    @SerializedName("denomination_id")
    var denomination_id:String? = null

    var _amount:Double = 0.0

    /**
     * Fills only label and value from the row; every other field keeps its default, and a missing
     * column throws IllegalArgumentException.
     */
    constructor(cursor: android.database.Cursor)
    {
        label = cursor.getString(cursor.getColumnIndexOrThrow("label"))
        value = cursor.getDouble(cursor.getColumnIndexOrThrow("value"))
    }

    /**
     * With org.json, putting a null value removes the key, so any null label, value or count is
     * left out.
     */
    fun constructJson(): JSONObject {
        val json = JSONObject()
        json.put("label", label)
        json.put("value", value)
        json.put("count", count)
        return json
    }
}
