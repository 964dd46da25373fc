package com.zoho.finance.module.custommodule.list.data.source.remote

import dto.CustomModuleListResponse
import dto.CustomViewsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *
 * Responsible only for retrieving data from the remote source.
 * Does not contain business logic or model transformations.
 */

interface CustomModuleRemoteApi {

    /**
     * Fetches a paginated list of records for a given module.
     *
     */

    @GET("{moduleApiName}")
    suspend fun fetchEntityList(
        @Path("moduleApiName") moduleApiName: String,
        @Query("page") page: Int,
        @Query("per_page") limit: Int,
        @QueryMap paramsMap: Map<String, String>
    ): CustomModuleListResponse?

    /**
     * Fetches the available custom views.
     *
     * @param params Map of query parameters sent with the request.
     *
     * @return [CustomViewsResponse] returned by the API.
     */

    @GET("customviews")
    suspend fun getCustomViews(
        @QueryMap params: Map<String, String>
    ): CustomViewsResponse?

}
