package ewaybill.api

import okhttp3.ResponseBody
import ux.f
import ux.u

interface AutocompleteApi {

    /**
     * Both calls return the raw ResponseBody, which callers must parse and close.
     */
    @f("autocomplete/ewaybills/transactions")
    suspend fun searchEwayBillTransactions(
        @u paramsMap: Map<String, String>
    ): ResponseBody

    @f("autocomplete/contact")
    suspend fun searchContacts(
        @u paramsMap: Map<String, String>
    ): ResponseBody
}
