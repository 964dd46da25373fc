package responses

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.settings.tax.TDSTCSAccountList
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority

/**
 * The tax edit page: the tax being edited (null for a new one) and the lists its form offers,
 * such as the TDS/TCS payable accounts, the tax authorities, the Mexico tax factors and specific
 * values, and the emirates or countries a tax can be tied to.
 */
class TaxListResponse {
    @SerializedName("tax")
    var tax: Tax? = null

    @SerializedName("tds_account_list")
    var tdsAccountList: TDSTCSAccountList? = null

    @SerializedName("tcs_account_list")
    var tcsAccountList: TDSTCSAccountList? = null

    @SerializedName("tax_specific_values")
    var taxSpecificValues: ArrayList<TaxSpecificValues>? = null

    @SerializedName("tax_factors")
    var taxFactors: ArrayList<TaxRegimeTaxFactor>? = null

    @SerializedName("tax_authorities")
    var taxAuthorities: ArrayList<TaxAuthority>? = null

    @SerializedName("eu_countries")
    var emiratesEuAfrica: ArrayList<Emirates>? = null

    @SerializedName("emirates")
    var emiratesOthers: ArrayList<Emirates>? = null

    @SerializedName("accounts")
    var accounts: ArrayList<Account>? = null

    @SerializedName("sales_accounts")
    var salesAccounts: ArrayList<Account>? = null

    @SerializedName("purchase_accounts")
    var purchaseAccounts: ArrayList<Account>? = null
}
