package api

import com.zoho.invoice.model.common.SalesPersonObject
import ux.f

interface SalesPersonApi {

    /**
     * Takes no parameters, and the response maps straight to SalesPersonObject.
     */
    @f("salespersons")
    suspend fun getSalesPersons(): SalesPersonObject
}
