/*
 * Looks up one sales person of the current organization by exact name in the local content
 * provider, without the active-flag filter that the e-mail lookup applies.
 */
package cart.data.repo.salesperson

import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.provider.RetailContract

internal class RetailSalesPersonByName(
    private val localDs: RetailSalesPersonLocalDS,
    private val searchText: String?,
) {

    // Returns the sales person only when exactly one row matches the name
    suspend operator fun invoke(): SalesPerson? {
        // toString turns a null searchText into the text "null", so the query then matches only a
        // person with that literal name.
        val selectArgs = arrayOf(localDs.localDb.mOrgID, searchText.toString())
        val salesPersonCursor = localDs.localDb.getRows(
            RetailContract.SalesPerson2.contentUri,
            null,
            "companyID=? AND salesperson_name=?",
            selectArgs,
            null,
        )
        // An empty cursor or duplicate names give null, and the cursor is closed on either path.
        if (salesPersonCursor != null && salesPersonCursor.count == 1) {
            salesPersonCursor.moveToFirst()
            val salesPerson = SalesPerson(salesPersonCursor)
            salesPersonCursor.close()
            return salesPerson
        }
        salesPersonCursor?.close()
        return null
    }
}
