/*
 * Returns a cursor over the current organization's sales persons whose name contains the search
 * text.
 */
package cart.data.repo.salesperson

import android.database.Cursor
import com.zoho.invoice.provider.RetailContract

internal class RetailSalesPersonListQuery(
    private val localDs: RetailSalesPersonLocalDS,
    private val searchText: String?,
) {

    /**
     * The caller owns the returned cursor and must close it; a null searchText builds the pattern
     * "%null%".
     */
    suspend operator fun invoke(): Cursor? =
        localDs.localDb.getRows(
            RetailContract.SalesPerson2.contentUri,
            null,
            "companyID=? AND salesperson_name LIKE ?",
            arrayOf(localDs.localDb.mOrgID, "%${searchText}%"),
            null,
        )
}
