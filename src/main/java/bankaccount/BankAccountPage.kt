package bankaccount

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.settings.misc.Currency
import java.io.Serializable

/** A bank account's edit page: the account and the organization's currencies it may be kept in. */
class BankAccountPage : Serializable {
    @SerializedName("bank_account")
    var bankaccount: BankAccount? = null

    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null

    /** The account as the save request's "json" body. */
    fun constructJsonString(): String = Gson().toJson(bankaccount)
}
