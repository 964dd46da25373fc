/*
 * Saves a batch of sales persons for the current organization through CommonPersistHelper.
 */
package cart.data.repo.salesperson

import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.settings.misc.SalesPerson
import java.util.ArrayList

internal class RetailSalesPersonPersister(
    private val salesPersons: ArrayList<SalesPerson>,
    private val localDs: RetailSalesPersonLocalDS,
) {

    /**
     * The list is fixed at construction, so each batch needs a new instance.
     */
    suspend operator fun invoke() {
        CommonPersistHelper
            .persistSalesPersons(salesPersons, localDs.localDb.mContext.contentResolver, localDs.localDb.mOrgID)
    }
}
