package bankaccount

import com.zoho.invoice.model.common.BankAccount
import java.io.Serializable

/**
 * The vendor bank account being entered: the account itself and the fields sent apart from it
 * (account_number, ifsc_number), keyed by their API names.
 */
class BankDetailsEditpage : Serializable {
    var bank_account: BankAccount? = null

    var bankFields: HashMap<String, String> = HashMap()
}
