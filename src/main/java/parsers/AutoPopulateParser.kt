package parsers

import com.google.gson.Gson
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import org.json.JSONObject

/**
 * Reads the categorize page of a bank transaction (its accounts, payment modes, date and the
 * transaction); the result stays on the parser as [autoPopulateAccounts].
 */
class AutoPopulateParser {

    var autoPopulateAccounts: AutoPopulateAccounts? = null

    fun parse(json: JSONObject): AutoPopulateParser {
        autoPopulateAccounts = Gson().fromJson(json.toString(), AutoPopulateAccounts::class.java)
        return this
    }
}
