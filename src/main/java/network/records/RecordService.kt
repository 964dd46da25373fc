/*
 * Declares the Retrofit endpoints that act on a record: submitting, approving, rejecting, deleting
 * and reading it, managing its comments and attachments, and listing or triggering custom buttons.
 * Most paths take a module or entity name and a record id as path segments. All methods are
 * suspend functions, so they are called from coroutines. Some parse the reply into models, while
 * others hand back raw bodies for the caller to read.
 */
package network.records

import network.BaseResponse
import app.response.ApprovalDetailsState
import app.response.DocumentsResponse
import app.response.CustomButtonResponse
import app.response.CustomButtonsMetaResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RecordService {

    /**
     * Sends no body; the server acts on the record named by the two path segments.
     */
    @PUT("{moduleApiName}/{recordId}/submit")
    suspend fun submitRecord(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): BaseResponse

    /**
     * The nullable return type lets an empty response body come back as null instead of failing.
     */
    @PUT("{moduleApiName}/{recordId}/approve")
    suspend fun approveRecord(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): BaseResponse?


    @PUT("{moduleApiName}/{recordId}/approve/final")
    suspend fun approveRecordFinal(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): BaseResponse

    /**
     * The reject payload travels in body, which the caller must build and encode.
     */
    @PUT("{moduleApiName}/{recordId}/reject")
    suspend fun rejectRecord(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String,
        @Body body: RequestBody
    ): BaseResponse

    @DELETE("{moduleApiName}/{recordId}")
    suspend fun deleteRecord(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): BaseResponse

    /**
     * Returns the raw Response, so callers can check the status code and headers and parse the
     * body themselves.
     */
    @GET("{entity}/{entityId}")
    suspend fun getEntityRecords(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @QueryMap paramsMap: Map<String, String>
    ): Response<ResponseBody>

    /**
     * paramsMap adds query parameters beside the comment body; the reply is left unparsed for the
     * caller.
     */
    @POST("{entity}/{entityId}/comments")
    suspend fun addComment(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Body comment: RequestBody,
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    /** Replaces a comment's text; the body is the comment as JSON, the same as when adding one. */
    @PUT("{entity}/{entityId}/comments/{commentId}")
    suspend fun editComment(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Path("commentId") commentId: String,
        @Body comment: RequestBody
    ): ResponseBody

    @DELETE("{entity}/{entityId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Path("commentId") commentId: String
    ): ResponseBody

    @GET("{moduleApiName}/{recordId}")
    suspend fun getRecord(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): ApprovalDetailsState?

    @GET("{moduleApiName}/{recordId}/attachment")
    suspend fun getAttachments(
        @Path("moduleApiName") moduleApiName: String,
        @Path("recordId") recordId: String
    ): DocumentsResponse?

    @Multipart
    @POST("{moduleApiName}/{recordId}/attachment")
    suspend fun uploadAttachment(
        @Path("recordId") recordId: String?,
        @Path("moduleApiName") moduleApiName: String?,
        @Part attachments: List<MultipartBody.Part>
    ): DocumentsResponse

    /**
     * Retrofit throws on a null path value, so callers must supply all three ids even though the
     * types are nullable.
     */
    @DELETE("{moduleApiName}/{recordId}/documents/{document_id}")
    suspend fun deleteDocument(
        @Path("recordId") recordId: String?,
        @Path("moduleApiName") moduleApiName: String?,
        @Path("document_id") documentId: String?
    ): BaseResponse


    /**
     * Returns the raw response so the caller can read or save the document's bytes.
     */
    @GET("{entity}/{entityId}/documents/{documentId}")
    suspend fun getDocument(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Path("documentId") documentId: String
    ): Response<ResponseBody>

    /**
     * Takes no record path; queryParams alone select which buttons are described.
     */
    @GET("custombuttons/meta")
    suspend fun getCustomButtonsMeta(
        @QueryMap queryParams: Map<String, String>
    ): CustomButtonsMetaResponse

    /**
     * Fires the button named by customButtonId with a body built by the caller, and parses the
     * reply as CustomButtonResponse.
     */
    @POST("custombuttons/{custombutton_id}/trigger")
    suspend fun triggerCustomButton(
        @Path("custombutton_id") customButtonId: String,
        @Body requestBody: RequestBody
    ): CustomButtonResponse
}
