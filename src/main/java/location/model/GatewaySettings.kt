/*
 * Gson model of gateway settings data: the currency lists for each gateway, countries, the current
 * gateway's configuration, connect URLs, a public key and the accounts deposits can go to. Every
 * field is nullable and is left null when its key is missing from the JSON.
 */
package location.model

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.clientapi.settings.EncryptionKey
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.settings.misc.Currency

class GatewaySettings {

    /**
     * Each gateway's currency list sits under its own key, next to the general currencies list.
     */
    @SerializedName("forte_net_currencies")
    val forteNetCurrencies: ArrayList<Currency>? = null

    @SerializedName("currencies")
    val currencies: ArrayList<Currency>? = null

    @SerializedName("authorize_net_currencies")
    val authorizeNetCurrencies: ArrayList<Currency>? = null

    @SerializedName("braintree_currencies")
    val brainTreeCurrencies: ArrayList<Currency>? = null

    @SerializedName("paytabs2_countries")
    val paytabs2Countries: ArrayList<Country>? = null

    @SerializedName("payment_gateway")
    val paymentGateway: GatewayConfig? = null

    /**
     * Each connect URL is held as received; nothing here checks or builds it.
     */
    @SerializedName("stripe_connect_url")
    val stripeConnectUrl: String? = null

    @SerializedName("razorpay_connect_url")
    val razorpayConnectUrl: String? = null

    @SerializedName("square_connect_url")
    val squareConnectUrl: String? = null

    @SerializedName("gocardless_connect_url")
    val goCardlessConnectUrl: String? = null

    @SerializedName("public_key")
    val publicKey: EncryptionKey? = null

    @SerializedName("deposit_to_accounts")
    val depositToAccounts: ArrayList<Account>? = null

}
