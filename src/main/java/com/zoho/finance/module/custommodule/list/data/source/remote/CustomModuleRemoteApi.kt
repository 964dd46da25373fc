package com.zoho.finance.module.custommodule.list.data.source.remote

import app.response.ApprovalDetailsState
import deletion.DeleteDetailsResponse
import dto.CustomModuleListResponse
import dto.CustomViewsResponse
import okhttp3.MultipartBody
import response.AttachmentUpdateResponse
import response.FieldValuesResponse
import response.RelatedEntityResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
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


    /*
     * A record's details and what hangs off it. [path] is the record's path under the module
     * ("{moduleApiName}/{recordId}" and its sub paths), sent unescaped so its slashes stay path
     * separators; the extra values go as query parameters.
     */

    @GET("{path}")
    suspend fun fetchRecord(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): ApprovalDetailsState

    @GET("{path}")
    suspend fun fetchRelatedEntity(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): RelatedEntityResponse

    @GET("{path}")
    suspend fun fetchFieldValues(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): FieldValuesResponse

    @GET("{path}")
    suspend fun fetchDeleteDetails(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): DeleteDetailsResponse

    /** Saves the record's attachment list (the document ids in the form's "JSONString"). */
    @FormUrlEncoded
    @PUT("{path}")
    suspend fun updateAttachments(
        @Path("path", encoded = true) path: String,
        @FieldMap fields: Map<String, String>
    ): AttachmentUpdateResponse

    /** Uploads one file to the record. */
    @Multipart
    @POST("{path}")
    suspend fun uploadAttachment(
        @Path("path", encoded = true) path: String,
        @Part parts: List<MultipartBody.Part>
    ): AttachmentUpdateResponse
}
