/*
 * Parses a page of deleted customer ids and removes those customers from the local store on the IO
 * dispatcher, reporting whether the page was empty and whether more pages follow.
 */
package common.data.repo.customer

import com.zoho.finance.common.BaseAppDelegate
import common.data.repo.PageOutcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.model.CustomerIdListResponse

suspend fun FetchDeletedCustomersParseLambda(repo: RetailCustomerRepo, responseData: String, isInitialSync: Boolean): PageOutcome {

    val customerIdListResponse = BaseAppDelegate.gson.fromJson(
        responseData, CustomerIdListResponse::class.java
    )
    // An empty or missing list ends paging without touching the database.
    if (customerIdListResponse.customers.isNullOrEmpty()) {
        return PageOutcome(true, false)
    }
    val deleteCustomerList = customerIdListResponse.customers
    val localDataStore = repo.localDataStore
    withContext(Dispatchers.IO) {
        deleteCustomersByIds(localDataStore, deleteCustomerList)
    }
    return PageOutcome(false, customerIdListResponse.pageContext?.has_more_page == true)
}
