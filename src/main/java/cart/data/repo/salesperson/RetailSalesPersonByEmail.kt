/*
 * Looks up one active sales person of the current organization by exact e-mail address in the
 * local content provider, as a callable use case.
 */
package cart.data.repo.salesperson

import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.provider.RetailContract

internal class RetailSalesPersonByEmail(
    private val localDs: RetailSalesPersonLocalDS,
    private val emailId: String?,
) {

    // Returns the active sales person only when exactly one row matches the e-mail
    suspend operator fun invoke(): SalesPerson? {

        val selectArgs = arrayOf(localDs.localDb.mOrgID, emailId)
        val salesPersonCursor = localDs.localDb.getRows(
            RetailContract.SalesPerson2.contentUri,
            null,
            "companyID=? AND is_active= 1 AND salesperson_email=?",
            selectArgs,
            null,
        )
        // Zero matches and several matches both give null, so a shared e-mail never picks one row
        // arbitrarily.
        if (salesPersonCursor != null && salesPersonCursor.count == 1) {
            salesPersonCursor.moveToFirst()
            val salesPerson = SalesPerson(salesPersonCursor)
            // The cursor is closed on both the match path and the null path before returning.
            salesPersonCursor.close()
            return salesPerson
        }
        salesPersonCursor?.close()
        return null
    }
}
