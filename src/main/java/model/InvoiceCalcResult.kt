package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InvoiceCalcResult : Serializable {
    @SerializedName("rounding_mode")
    var roundingMode: String? = null

    @SerializedName("tax_rounding_limit")
    var taxRoundingLimit: String? = null

    @SerializedName("sub_total_inclusive_of_tax")
    var subTotalInclusiveOfTax: String? = null

    @SerializedName("sub_total")
    var subTotal: String? = null

    @SerializedName("fcy_rounding_mode")
    var fcyRoundingMode: String? = null

    @SerializedName("tax_rounding_limit_fcy")
    var taxRoundingLimitFcy: String? = null

    @SerializedName("tax_calculation_rounding")
    var taxCalculationRounding: String? = null

    @SerializedName("tax_amounts_by_tax")
    var taxAmountsByTax: String? = null

    @SerializedName("sub_total_inclusive_of_tax_fcy")
    var subTotalInclusiveOfTaxFcy: String? = null

    @SerializedName("fcy_decimal_places")
    var fcyDecimalPlaces: String? = null

    @SerializedName("entity_discount")
    var entityDiscount: String? = null

    @SerializedName("discount_type")
    var discountType: String? = null

    @SerializedName("discount_tax_inclusive_type")
    var discountTaxInclusiveType: String? = null
}
