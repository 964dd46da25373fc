package common.data.repo.customer

import com.google.gson.GsonBuilder
import com.zoho.invoice.util.DateUtil
import common.data.api.RetailCustomerJsonDeserializer
import common.data.model.customer.RetailCustomer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retail.model.ContactListResponse

/**
 * Stores the customers of one fetch (those changed since [lastFetchedTime], or all of them when it
 * is blank) and moves customers_last_fetched_timestamp on. Purged contacts are not stored; with
 * [isRecordDeleted] they are removed from the local store.
 */
internal suspend fun CustomerRepository.persistFetchedCustomers(
    responseText: String,
    lastFetchedTime: String,
    isRecordModified: Boolean,
    isRecordDeleted: Boolean
) {
    // The sync run's start time when the run recorded one (taken before any request), else now.
    val fetchedAt = utils.getString("retail_sync_run_started_at").ifEmpty { DateUtil.currentDateTimeIso() }
    val response = GsonBuilder().registerTypeAdapter(
        ContactListResponse::class.java, RetailCustomerJsonDeserializer()
    ).create().fromJson(responseText, ContactListResponse::class.java)
    val (purgedCustomers, customerList) = (response.contacts ?: arrayListOf()).partition(RetailCustomer::isPurgedContact)

    withContext(Dispatchers.IO) {
        if (isRecordModified) {
            // The first page of a full (non-incremental) sync replaces the stored customers.
            persistCustomerListToDB(this@persistFetchedCustomers, ArrayList(customerList), lastFetchedTime.isBlank())
        }
        if (isRecordDeleted) {
            deleteCustomersByIds(this@persistFetchedCustomers, ArrayList(purgedCustomers.mapNotNull { it.contact_id }))
        }
    }
    utils.setString("customers_last_fetched_timestamp", fetchedAt)
}
