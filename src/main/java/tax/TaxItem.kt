package tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tax as a line item can select it: its id, display text, kind ("tax", "tax_group",
 * "tds_tax_group", ...) and rate. A TDS tax group lists its member taxes in [groupTaxes].
 */
class TaxItem : Serializable {
    @SerializedName("tax_id")
    var taxId: String? = null

    @SerializedName("tax_text")
    var taxText: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("is_deleted")
    var isDeleted: Boolean = false

    @SerializedName("tax_percent")
    var taxPercent: Double? = null

    @SerializedName("group_taxes")
    var groupTaxes: ArrayList<TaxItem>? = null
}
