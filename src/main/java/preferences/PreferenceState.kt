package preferences

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The organisation's general preferences as settings/preferences answers them
 * ("preferences_general"): discounts, rounding, adjustment and shipping charges, PDF attachment
 * options and the e-invoice formats that can be attached.
 */
class PreferenceState : Serializable {

    /** An e-invoice format that can go with the mail: its key and display name. */
    class EDIFormat : Serializable {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("name_formatted")
        var nameFormatted: String? = null
    }

    @SerializedName("discount_type")
    private var discountTypeValue: String? = null

    @SerializedName("is_discount_before_tax")
    private var isDiscountBeforeTaxValue: Boolean? = null

    @SerializedName("is_discount_tax_inclusive")
    private var isDiscountTaxInclusiveValue: Boolean? = null

    @SerializedName("sales_rounding_type")
    private var salesRoundingTypeValue: String? = null

    @SerializedName("is_adjustment_enabled")
    private var isAdjustmentEnabledValue: Boolean? = null

    @SerializedName("is_shipping_charge_enabled")
    private var isShippingEnabledValue: Boolean? = null

    /** The tax preference (tax exclusive or inclusive rates), one of the view model's optionValues. */
    @SerializedName("tax_preference")
    var taxPreference: String? = null

    @SerializedName("show_salesperson_label")
    var showSalespersonLabel: Boolean? = null

    @SerializedName("attachment_type")
    private var attachmentTypeValue: String? = null

    @SerializedName("attach_pdf_on_payment_initiated")
    private var attachPdfOnPaymentInitiatedValue: Boolean? = null

    @SerializedName("encrypt_pdf")
    private var encryptPdfValue: Boolean? = null

    @SerializedName("option_value")
    private var storedOptionValue: String? = null

    @SerializedName("supported_edi_formats")
    private var supportedEDIFormatsValue: ArrayList<EDIFormat>? = null

    @SerializedName("is_deliverychallan_enabled")
    private var isRaltaTraEnabledValue: Boolean? = null

    @SerializedName("is_payment_links_enabled")
    private var isPaymentLinksEnabledValue: Boolean? = null

    /** Per e-invoice format key: whether it is attached; a format not listed counts as not attached. */
    @SerializedName("attachment_preferences")
    val attachmentPreferences: HashMap<String, Boolean> = HashMap()

    @SerializedName("org_address_format")
    private var orgAddressFormatValue: String? = null

    /** The organization address format picked (the "org_address_format" preference); "" when none. */
    fun selectedAddressFormat(): String = orgAddressFormatValue.orEmpty()

    /** "item_level" or "entity_level"; "" when the answer has none. */
    fun discountType(): String = discountTypeValue.orEmpty()

    fun isDiscountBeforeTax(): Boolean? = isDiscountBeforeTaxValue

    fun isDiscountTaxInclusive(): Boolean? = isDiscountTaxInclusiveValue

    fun salesRoundingType(): String? = salesRoundingTypeValue

    fun isAdjustmentEnabled(): Boolean? = isAdjustmentEnabledValue

    fun isShippingEnabled(): Boolean? = isShippingEnabledValue

    /** "link_and_pdf" when the PDF goes with the link in mails. */
    fun attachmentType(): String? = attachmentTypeValue

    fun attachPdfOnPaymentInitiated(): Boolean? = attachPdfOnPaymentInitiatedValue

    fun encryptPdf(): Boolean? = encryptPdfValue

    fun optionValue(): String? = storedOptionValue

    fun supportedEDIFormats(): List<EDIFormat>? = supportedEDIFormatsValue

    /** Whether delivery challans are on for the organisation; null when the answer has no flag. */
    fun isRaltaTraEnabled(): Boolean? = isRaltaTraEnabledValue

    /** Whether payment links are on for the organisation; null when the answer has no flag. */
    fun isPaymentLinksEnabled(): Boolean? = isPaymentLinksEnabledValue
}
