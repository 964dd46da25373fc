/*
 * Parses one page of contacts JSON, drops purged contacts, writes the rest to the local store on
 * the IO dispatcher, and reports whether the page was empty and whether more pages follow.
 */
package common.data.repo.customer

import common.data.api.RetailCustomerJsonDeserializer
import common.data.model.customer.RetailCustomer
import common.data.repo.PageOutcome
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.model.ContactListResponse

suspend fun FetchCustomersLambda(repo: RetailCustomerRepo, lastUpdatedTime: String, parameters: String, isInitialSync: Boolean): PageOutcome {

    val jsonDeserializer = RetailCustomerJsonDeserializer()
    val gson = GsonBuilder().registerTypeAdapter(
        ContactListResponse::class.java, jsonDeserializer
    ).create()

    val response = gson.fromJson(parameters, ContactListResponse::class.java)
    // Emptiness is checked before purged contacts are removed, so a page holding only purged
    // contacts still counts as non-empty and paging continues.
    val isZeroContacts = response.contacts.isNullOrEmpty()
    response.contacts?.removeIf(RetailCustomer::isPurgedContact)
    val customerList = response.contacts
    val dataStore = repo.localDataStore
    // Existing rows are replaced only on the first page of a full (non-incremental) sync
    val clearExisting = isInitialSync && lastUpdatedTime.isBlank()


    withContext(Dispatchers.IO) {
        persistCustomerListToDB(dataStore, customerList, clearExisting)
    }
    return if (isZeroContacts) {
        PageOutcome(true, false)
    } else {
        // A missing page context means no further pages.
        PageOutcome(false, response.pageContext?.has_more_page == true)
    }
}
