/*
 * Gson model for contact settings, mapping snake_case JSON keys onto nullable properties that all
 * default to null. Fields without @Expose are skipped only when the Gson instance requires that
 * annotation. The two TextFieldValue properties carry no key, so Gson uses their field names. The
 * data class still generates equals, hashCode and copy, which include those two properties.
 */
package app.model.address

import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Contact preferences
 */
data class ContactPreference(
    @Expose
    @SerializedName("is_customer_creditlimit_show_error")
    var isCustomerCreditLimitShowError: Boolean? = null,
    @Expose
    @SerializedName("is_customer_creditlimit_enabled")
    var isCustomerCreditLimitEnabled: Boolean? = null,
    @SerializedName("is_customer_creditlimit_for_salesorders_enabled")
    @Expose
    var isCustomerCreditLimitForSalesOrderEnabled: Boolean? = null,
    @SerializedName("default_customer_subtype_formatted")
    var defaultCustomerTypeFormatted: String? = null,
    @Expose
    @SerializedName("is_duplicate_customer_name_allowed")
    var isDuplicateCustomerNameAllowed: Boolean? = null,
    @Expose
    @SerializedName("default_customer_subtype")
    private var defaultCustomerSubType: String? = null,
    @Expose
    @SerializedName("address_format")
    var addressFormat: String? = null,
    @Expose
    @SerializedName("shipping_address_format")
    var shippingAddressFormat: String? = null,
    @SerializedName("placeholders")
    val placeHolders: List<AddressFormatPlaceHolders>? = null,
    var billingAddressFormatTextFieldValue: TextFieldValue? = null,
    var shippingAddressFormatTextFieldValue: TextFieldValue? = null
){
    /**
     * Overrides the generated toString and lists all eleven constructor properties in declaration
     * order, including the private defaultCustomerSubType.
     */
    override fun toString(): String {
        // Nulls print as the text "null", so a default instance gives
        // "ContactPreference(isCustomerCreditLimitShowError=null, …,
        // shippingAddressFormatTextFieldValue=null)".
        return "ContactPreference(" +
                "isCustomerCreditLimitShowError=$isCustomerCreditLimitShowError, " +
                "isCustomerCreditLimitEnabled=$isCustomerCreditLimitEnabled, " +
                "isCustomerCreditLimitForSalesOrderEnabled=$isCustomerCreditLimitForSalesOrderEnabled, " +
                "defaultCustomerTypeFormatted=$defaultCustomerTypeFormatted, " +
                "isDuplicateCustomerNameAllowed=$isDuplicateCustomerNameAllowed, " +
                "defaultCustomerSubType=$defaultCustomerSubType, " +
                "addressFormat=$addressFormat, " +
                "shippingAddressFormat=$shippingAddressFormat, " +
                "placeHolders=$placeHolders, " +
                "billingAddressFormatTextFieldValue=$billingAddressFormatTextFieldValue, " +
                "shippingAddressFormatTextFieldValue=$shippingAddressFormatTextFieldValue" +
                ")"
    }
}
