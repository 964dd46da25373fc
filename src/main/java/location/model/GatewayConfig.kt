/*
 * Gson model of one payment gateway's configuration: identifiers, the additional and password
 * fields, name, payment methods, currency, account holder name and deposit account. Each field
 * carries @Expose, so it is kept even by a Gson instance that serialises only exposed fields.
 */
package location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GatewayConfig {

    @Expose
    @SerializedName("identifier")
    var identifier: String? = null

    @Expose
    @SerializedName("additional_field1")
    var additionalField1: String? = null

    @Expose
    @SerializedName("additional_field2")
    var additionalField2: String? = null

    @Expose
    @SerializedName("additional_field3")
    var additionalField3: String? = null

    @Expose
    @SerializedName("additional_field4")
    var additionalField4: String? = null

    /**
     * The only Boolean among the additional fields; the rest are strings.
     */
    @Expose
    @SerializedName("additional_field5")
    var additionalField5: Boolean? = null

    /**
     * Has no parameter; it can only turn the flag on, and clearing it takes a direct assignment to
     * the property.
     */
    fun setAdditionalField5() {
        additionalField5 = true
    }

    @Expose
    @SerializedName("password_field1")
    var passwordField1: String? = null

    @Expose
    @SerializedName("password_field2")
    var passwordField2: String? = null

    @Expose
    @SerializedName("password_field3")
    var passwordField3: String? = null

    @Expose
    @SerializedName("gateway_name")
    var gatewayName: String? = null

    @Expose
    @SerializedName("payment_methods")
    var paymentMethods: PaymentMethods2? = null

    @Expose
    @SerializedName("currency_id")
    var currencyId: String? = null

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null

    @Expose
    @SerializedName("deposit_to_account_id")
    var depositToAccountId: String? = null
}
