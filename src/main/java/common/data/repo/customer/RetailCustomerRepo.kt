/*
 * Wraps Retail customer operations in cold flows that emit Loading first and then a Success or an
 * Error. Server calls go through executeApiCall on ioDispatcher. Each response body is read as
 * text and then parsed with Gson into a result, handed to the local store, or written into
 * preferences. Custom fields are kept in an in-memory cache: fetchCustomerEditPage clears it, and
 * getCustomerCustomFields refills it and hands out copies. The customer list is read from the
 * local store as a Cursor, with no network call.
 */
package common.data.repo.customer

import android.content.SharedPreferences
import android.database.Cursor

import androidx.core.content.edit

import api.RetailCustomerApi

import com.google.gson.GsonBuilder
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.executeApiCall

import common.data.model.customer.RetailCustomer
import common.data.repo.RetailPaginatedFetcher
import common.data.repo.WbPermissionChecker

import retail.model.CustomerContactResponse
import retail.model.LoyaltyDetails
import retail.model.LoyaltyDetailsResponse
import retail.model.LoyaltyMetaResponse

import result.Result2

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected. Each flow does nothing until it is collected, and every new
 * collection repeats its work.
 */
class RetailCustomerRepo @Inject constructor(
    val api: RetailCustomerApi,
    val ioDispatcher: CoroutineDispatcher,
    val localDataStore: CustomerRepository,
    val preferences: SharedPreferences,
    val paginatedFetcher: RetailPaginatedFetcher,
    val repoHelper: WbPermissionChecker
) {

    /**
     * Null means the fields are not loaded yet. getCustomerCustomFields sets it on a miss, and
     * fetchCustomerEditPage resets it so the next read loads the fields again.
     */
    var cachedCustomFields: ArrayList<CustomField>? = null

    /**
     * Creates a customer on the server and saves the created record in the local store.
     */
    fun createCustomer(customer: RetailCustomer): Flow<Result2<CustomerContactResponse>> = flow {
        emit(Result2.Loading)
        when (val result = executeApiCall(ioDispatcher) { api.createCustomer(customer) }) {
            is ApiResult.Success -> {
                // A missing body is treated as empty text.
                val responseText = result.value?.string() ?: ""
                // A dedicated Gson instance registers TransactionListJsonDeserializer for the
                // "customers" key to map the response into CustomerContactResponse. The shared
                // BaseAppDelegate.gson used by the other methods is not given this adapter.
                val response = GsonBuilder()
                    .registerTypeAdapter(
                        CustomerContactResponse::class.java,
                        TransactionListJsonDeserializer(CustomerContactResponse::class.java, "customers")
                    )
                    .create()
                    .fromJson(responseText, CustomerContactResponse::class.java)
                val createdCustomer = response.contact
                if (createdCustomer != null) {
                    // The communication preference is derived from the contact persons before the
                    // record is stored, so the stored copy carries it.
                    createdCustomer.communicationPreference =
                        createdCustomer.getCommunicationPreferenceFromContactPersons()
                    persistCustomerListToDB(localDataStore, arrayListOf(createdCustomer), false)
                }
                // The whole response is emitted whether or not it contained a contact.
                emit(Result2.Success(response, 2))
            }

            is ApiResult.Failure -> {
                emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }

    /** Syncs the customer list with the server, starting from the last fetched timestamp. */
    fun fetchAllCustomers(isRecordModified: Boolean, isRecordDeleted: Boolean): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)
        // The stored timestamp is read before the request and also passed to
        // persistFetchedCustomers. This way the request filter and the persisting step start from
        // the same point.
        val lastFetchedTime = localDataStore.utils.getString("customers_last_fetched_timestamp")
        val lastModifiedTimeFilter = paginatedFetcher.getLastModifiedTimeFilter(lastFetchedTime)
        coroutineScope {
            when (val result = executeApiCall(ioDispatcher) { api.fetchCustomers(lastModifiedTimeFilter) }) {
                is ApiResult.Success -> {
                    val responseText = result.value?.string() ?: ""
                    // Parsing and storing the returned customers is left to the local store, which
                    // is driven by the caller's two flags.
                    localDataStore.persistFetchedCustomers(
                        responseText,
                        lastFetchedTime,
                        isRecordModified,
                        isRecordDeleted
                    )
                    // Success carries only Unit, so callers read the refreshed customers from the
                    // local store.
                    emit(Result2.Success(Unit, 2))
                }

                is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }

    fun fetchCustomerEditPage(): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)
        // The helper object is built around this repo and then invoked to perform the request.
        when (val result = executeApiCall(ioDispatcher) { FetchCustomerEditPageApiResponse(this@RetailCustomerRepo)() }) {
            is ApiResult.Success -> {
                val responseText = result.value?.string() ?: ""
                persistCustomerCustomFields(localDataStore, responseText)
                // Clearing the cache after persisting stops getCustomerCustomFields from handing
                // out fields loaded before this fetch.
                cachedCustomFields = null
                emit(Result2.Success(Unit, 2))
            }

            is ApiResult.Failure -> {
                // Before the error is emitted, the failure message and its numeric code are sent
                // to tracking as strings.
                val eventProperties = HashMap<String, String>()
                eventProperties["error"] = result.errorMessage
                eventProperties["error_code"] = result.code.toString()
                TrackingUtils.trackEventWithProperties(
                    "customer_edit_page_fetch_api_failure",
                    "initial_api_failures",
                    eventProperties
                )
                emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }

    /**
     * Fetches Retail loyalty metadata and persists only the enabled flag.
     */
    fun fetchLoyaltyMeta(): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)
        when (val result = executeApiCall(ioDispatcher) { FetchLoyaltyMetaApiLambda(this@RetailCustomerRepo) }) {
            is ApiResult.Success -> {
                val responseText = result.value?.string() ?: ""
                val response = BaseAppDelegate.gson.fromJson(responseText, LoyaltyMetaResponse::class.java)
                // A missing loyaltyMeta block or a missing flag counts as disabled, so a boolean
                // is written on every successful response.
                val isLoyaltyEnabled = response.loyaltyMeta?.isLoyaltyEnabled ?: false
                // With its default commit = false, edit applies the change asynchronously.
                preferences.edit {
                    putBoolean("is_loyalty_enabled", isLoyaltyEnabled)
                }
                emit(Result2.Success(Unit, 2))
            }

            is ApiResult.Failure -> {
                val eventProperties = HashMap<String, String>()
                eventProperties["error"] = result.errorMessage
                eventProperties["error_code"] = result.code.toString()
                TrackingUtils.trackEventWithProperties("retail_loyalty_program_meta", "api_failures", eventProperties)
                emit(Result2.Error(result.code, result.errorMessage))
            }
        }
    }

    /** Returns a copy of the customer custom fields, loading and caching them first if needed. */
    suspend fun getCustomerCustomFields(): ArrayList<CustomField>? {
        // The .also call binds to the withContext result, so the field is written only on a cache
        // miss. If the load returns null, the field stays null and the next call tries again.
        val cached = cachedCustomFields ?: withContext(ioDispatcher) {
            DefaultCustomFieldsLambda(this@RetailCustomerRepo)
        }.also {
            cachedCustomFields = it
        }
        val gson = BaseAppDelegate.gson
        // Serializing and then parsing back builds new objects, so callers may change the returned
        // list without touching the cache. A null cache becomes the JSON "null" and comes back as
        // null.
        return gson.fromJson(gson.toJson(cached), CustomFieldListToken().type)
    }

    /** Fetches a full Retail customer record from the server. */
    fun getCustomerDetails(customerId: String): Flow<Result2<ContactDetails?>> = flow {
        emit(Result2.Loading)
        val params = HashMap<String, String>()
        params["formatneeded"] = "true"
        when (val result = executeApiCall(ioDispatcher) { GetCustomerDetailsApiLambda(this@RetailCustomerRepo, customerId, params) }) {
            is ApiResult.Success -> {
                val responseText = result.value?.string() ?: ""
                // Only the contact part of the parsed wrapper is emitted, and it may be null.
                val contact = BaseAppDelegate.gson.fromJson(responseText, ContactDetailsObj::class.java).contact
                emit(Result2.Success(contact, 2))
            }

            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    /** Fetches a customer's loyalty points details from the server. */
    fun getCustomerLoyaltyPointsDetails(customerId: String): Flow<Result2<LoyaltyDetails?>> = flow {
        emit(Result2.Loading)
        val params = HashMap<String, String>()
        params["formatneeded"] = "true"
        when (val result =
            executeApiCall(ioDispatcher) { LoyaltyPointsDetailsFetcher(this@RetailCustomerRepo, customerId, params)() }) {
            is ApiResult.Success -> {
                val responseText = result.value?.string() ?: ""
                val response =
                    BaseAppDelegate.gson.fromJson(responseText, LoyaltyDetailsResponse::class.java)
                // loyaltyDetails is emitted as parsed and is null when the response lacks it.
                emit(Result2.Success(response.loyaltyDetails, 2))
            }

            is ApiResult.Failure -> emit(Result2.Error(result.code, result.errorMessage))
        }
    }

    fun getRetailCustomerList(searchText: String?): Flow<Result2<Cursor?>> = flow {
        emit(Result2.Loading)
        // This reads from the local store only, and searchText is passed through unchanged,
        // including when it is null.
        val cursor = getRetailCustomerListCursor(localDataStore, searchText)
        emit(Result2.Success(cursor, 1))
    }
}
