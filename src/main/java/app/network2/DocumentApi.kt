/*
 * Declares Retrofit endpoints for record pages, edit forms, formula evaluation, file uploads and
 * document downloads, all as suspend functions to be called from coroutines. Most methods take the
 * API or entity name as a path segment, so one interface serves many record types. The three
 * path-based GETs share one URL shape and differ only in the model they parse. Record saves are
 * multipart, with the record sent as a JSON part next to any file parts.
 */
package app.network2

import app.response.TempFileResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import ui.grid.state.CustomFieldOption
import ui.grid.state.DetailResponse
import ui.grid.state.FormulaResponse
import ui.grid.state.PageResponse
import ui.grid.state.PagedResponse
import ui.grid.state.RecordResponse

interface DocumentApi {
    @POST("formula/calculate")
    suspend fun calculateFormula(
        @Body requestBody: MultipartBody
    ): FormulaResponse
    /**
     * encoded = true leaves slashes in path unescaped, so callers can pass a multi-segment
     * relative path, with the query built from additionalParams.
     */
    @GET("{path}")
    suspend fun fetchDetailByPath(
        @Path("path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): DetailResponse
    @GET("{path}")
    suspend fun fetchByPath(
        @Path("path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): PageResponse

    @GET("{path}")
    suspend fun fetchListByPath(
        @Path("path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): PagedResponse
    @GET("{apiName}/editpage")
    suspend fun getEditPage(
        @Path("apiName") apiName: String,
        @QueryMap params: Map<String, String>
    ): CustomFieldOption
    @Multipart
    @POST("tempfiles")
    suspend fun uploadTempFiles(
        @Part parts: List<MultipartBody.Part>
    ): TempFileResponse
    /**
     * Returns the raw Response so the caller can check the status and read the bytes itself
     * instead of getting a parsed model.
     */
    @GET("{entity}/{entityId}/documents/{documentId}")
    suspend fun getDocument(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Path("documentId") documentId: String
    ): Response<ResponseBody>
    @Multipart
    @POST("{apiName}")
    suspend fun createRecordWithAttachments(
        @Path("apiName") apiName: String,
        @Part jsonString: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): RecordResponse
    @GET("{apiName}/editpage/forclone")
    suspend fun getCloneEditPage(
        @Path("apiName") apiName: String,
        @QueryMap params: Map<String, String>
    ): CustomFieldOption
    @Multipart
    @POST("customfields/{customFieldId}/adddocument")
    suspend fun uploadCustomFieldDocument(
        @Path("customFieldId") customFieldId: String?,
        @Part parts: List<MultipartBody.Part>
    ): TempFileResponse
    @Multipart
    @PUT("{apiName}/{recordId}")
    suspend fun updateRecord(
        @Path("apiName") apiName: String,
        @Path("recordId") recordId: String,
        @Part jsonString: MultipartBody.Part
    ): RecordResponse
}
