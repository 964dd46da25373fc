package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DiscountState : Serializable {
    @SerializedName("item_total")
    var itemTotal: String? = null

    @SerializedName("decimal_places")
    var decimalPlaces: String? = null

    @SerializedName("adjusted_taxable_amount")
    var adjustedTaxableAmount: String? = null

    @SerializedName("total")
    var total: String? = null

    @SerializedName("is_tax_inclusive")
    var isTaxInclusive: Boolean = false

    @SerializedName("exchange_rate")
    var exchangeRate: String? = null

    @SerializedName("discount_amount")
    var discountAmount: String? = null

    @SerializedName("adjusted_amount")
    var adjustedAmount: String? = null

    @SerializedName("total_fcy")
    var totalFcy: String? = null

    @SerializedName("line_item_taxes")
    var lineItemTaxes: String? = null

    @SerializedName("item_total_fcy")
    var itemTotalFcy: String? = null

    @SerializedName("fcy_decimal_places")
    var fcyDecimalPlaces: String? = null

    @SerializedName("discount_tax")
    var discountTax: String? = null

    @SerializedName("discount_percent")
    var discountPercent: String? = null

    @SerializedName("discount_amount_fcy")
    var discountAmountFcy: String? = null

    @SerializedName("child_taxes")
    var childTaxes: String? = null

    @SerializedName("row_id")
    var rowId: String? = null
}
