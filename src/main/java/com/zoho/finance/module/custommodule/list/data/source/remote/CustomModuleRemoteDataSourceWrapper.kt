package com.zoho.finance.module.custommodule.list.data.source.remote

import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.executeApiCall
import dto.CustomModuleListResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 *
 * Coordinates remote data access by delegating API calls to the
 * [CustomModuleRemoteApi] interface class.
 *
 * @property api Retrofit-backed interface responsible for performing
 * network requests and returning raw DTO models.
 */
class CustomModuleRemoteDataSourceWrapper @Inject constructor(
    private val api: CustomModuleRemoteApi
) {

    /**
     * Fetches a paginated list of entities for a given module from
     * the remote API.
     *
     * @param moduleApiName API identifier of the target module whose list
     * should be retrieved.
     * @param page Page number for pagination.
     * @param limit Maximum number of items to be returned per page.
     * @param paramsMap Additional query parameters sent with the request.
     *
     * @return An [ApiResult] wrapping the fetched entity list.
     */

    suspend fun fetchEntityList(
        moduleApiName: String,
        page: Int,
        limit: Int,
        paramsMap: MutableMap<String, String>
    ): ApiResult<CustomModuleListResponse?> =
        executeApiCall(Dispatchers.IO) {
            // Runs the request through executeApiCall on Dispatchers.IO and returns an
            // ApiResult, not the bare nullable DTO. paramsMap is sent as given, so any page or
            // per_page entry in it is sent along with the explicit page and limit values.
            api.fetchEntityList(
                moduleApiName,
                page,
                limit,
                paramsMap
            )
        }
}
