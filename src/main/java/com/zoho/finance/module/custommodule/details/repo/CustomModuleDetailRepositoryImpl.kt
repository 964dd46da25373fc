/*
 * Turns each request of a custom module record's detail screen into a call on the remote API and
 * returns it as a flow of UI results. Paths are built from the module name, the record or entry id
 * and a fixed suffix. Query parameters come either from explicit arguments or from the JSON string
 * that pathAndParams splits. Every public method goes through call, so nothing reaches the server
 * until the flow is collected, and each collection sends the request again.
 */
package com.zoho.finance.module.custommodule.details.repo

import app.response.ApprovalDetailsState
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.list.data.source.remote.CustomModuleRemoteApi
import deletion.DeleteDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import response.AttachmentUpdateResponse
import response.FieldValuesResponse
import response.RelatedEntityResponse
import result.UiResult
import java.io.File
import javax.inject.Inject

/**
 * [CustomModuleDetailRepository] on the custom-module API: each call emits Loading, then the
 * server's answer or the error it failed with. Paths follow the module list's form
 * ("{moduleApiName}/{recordId}/..."); a JSON [data] argument's "record_id" picks the record and
 * its other values go as query parameters.
 */
class CustomModuleDetailRepositoryImpl @Inject constructor(
    private val api: CustomModuleRemoteApi,
) : CustomModuleDetailRepository {

    /**
     * flowOn moves the whole flow upstream to the IO dispatcher, so both the block and the emits
     * run there, not on the collector's thread.
     */
    private fun <T> call(block: suspend () -> T): Flow<UiResult<T>> = flow {
        emit(UiResult.Loading)
        emit(
            try {
                // Any Exception thrown by the block becomes an Error with code -1 and the
                // exception's message, which may be null.
                UiResult.Success(block())
            } catch (e: Exception) {
                UiResult.Error(-1, e.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /** The record path [data] names under [moduleName] (plus [suffix]) and the rest of [data] as parameters. */
    private fun pathAndParams(moduleName: String, data: String, suffix: String = ""): Pair<String, Map<String, String>> {
        // This runs when the public method is called, not when the flow is collected, so data must
        // be blank or valid JSON. Blank data gives the bare module name and no parameters.
        val json = if (data.isBlank()) JSONObject() else JSONObject(data)
        val recordId = json.optString("record_id")
        val params = HashMap<String, String>()
        // Values are sent as their toString text. For example, {"record_id":"42","page":2} with
        // module "orders" and suffix "/relatedlists" gives "orders/42/relatedlists" and page=2.
        json.keys().forEach { key -> if (key != "record_id") params[key] = json.get(key).toString() }
        val path = buildString {
            append(moduleName)
            // Without a record_id the slash is skipped, so the suffix follows the module name
            // directly, as in "orders/relatedlists".
            if (recordId.isNotEmpty()) append('/').append(recordId)
            append(suffix)
        }
        return path to params
    }

    override fun fetchRelatedEntity(moduleName: String, data: String): Flow<UiResult<RelatedEntityResponse>> {
        val (path, params) = pathAndParams(moduleName, data, "/relatedlists")
        return call { api.fetchRelatedEntity(path, params) }
    }

    override fun uploadAttachment(
        attachment: AttachmentDetails,
        fileId: String,
        moduleName: String,
        entryId: String,
        documentType: String,
    ): Flow<*> = call {
        val file = File(attachment.fileLocalPath.orEmpty())
        // The media type is "application/" plus the file type; a null or unparsable type leaves
        // the body without one.
        val body = file.asRequestBody(attachment.fileType?.let { "application/$it".toMediaTypeOrNull() })
        // The file part is named after the attachment's document name, or after the local file's
        // own name when that is null.
        val parts = listOf(
            MultipartBody.Part.createFormData("attachment", attachment.documentName ?: file.name, body),
            MultipartBody.Part.createFormData("file_id", fileId),
            MultipartBody.Part.createFormData("document_type", documentType),
        )
        api.uploadAttachment("$moduleName/$entryId/attachment", parts)
    }

    override fun updateAttachments(
        entryId: String,
        moduleName: String,
        attachments: List<AttachmentDetails>?,
    ): Flow<UiResult<AttachmentUpdateResponse>> = call {
        // The server receives {"documents":[{"document_id":...}]} as the JSONString parameter; a
        // null list sends an empty array.
        val documents = JsonArray()
        attachments.orEmpty().forEach { attachment ->
            documents.add(JsonObject().apply { addProperty("document_id", attachment.documentID) })
        }
        val json = JsonObject().apply { add("documents", documents) }
        api.updateAttachments("$moduleName/$entryId/attachment", mapOf("JSONString" to json.toString()))
    }

    override fun fetchAttachmentInfo(moduleName: String, entryId: String): Flow<UiResult<ApprovalDetailsState>> =
        call { api.fetchRecord("$moduleName/$entryId/attachment", emptyMap()) }

    override fun fetchAttachments(module: String, entryId: String): Flow<UiResult<List<AttachmentDetails>>> = call {
        val response = api.fetchRecord("$module/$entryId/attachment", emptyMap())
        // A missing data object or documents array yields an empty list rather than an error.
        val documents = response.data?.getAsJsonArray("documents")
        val gson = Gson()
        documents?.map { gson.fromJson(it, AttachmentDetails::class.java) }.orEmpty()
    }

    override fun fetchApprovals(module: String, entryId: String): Flow<UiResult<BaseResponse>> =
        call { api.fetchRecord("$module/$entryId/approvals", emptyMap()) }

    override fun fetchApprovalHistory(approvalId: String?, moduleName: String, processId: String): Flow<UiResult<BaseResponse>> {
        val params = HashMap<String, String>()
        params["process_id"] = processId
        // approval_id is sent only when one is given; process_id is always sent.
        if (approvalId != null) params["approval_id"] = approvalId
        return call { api.fetchRecord("$moduleName/approvalhistory", params) }
    }

    override fun fetchDetails(moduleName: String, data: String): Flow<UiResult<BaseResponse>> {
        val (path, params) = pathAndParams(moduleName, data)
        return call { api.fetchRecord(path, params) }
    }

    override fun fetchDeleteDetails(
        recordId: String,
        event: String,
        moduleName: String,
        entryId: String,
        source: String,
    ): Flow<UiResult<DeleteDetailsResponse>> {
        // The record id goes as a query parameter, while the entry id is part of the path.
        val params = mapOf("record_id" to recordId, "event" to event, "source" to source)
        return call { api.fetchDeleteDetails("$moduleName/$entryId/deletedetails", params) }
    }

    override fun fetchFieldValues(moduleName: String, entityId: String, filterJson: String): Flow<UiResult<FieldValuesResponse>> =
        call { api.fetchFieldValues("$moduleName/$entityId/fieldvalues", mapOf("JSONString" to filterJson)) }

    /**
     * History and summary paths hold only the module, with no record id; the page is passed
     * through as text.
     */
    override fun fetchHistory(module: String, page: String): Flow<UiResult<BaseResponse>> =
        call { api.fetchRecord("$module/history", mapOf("page" to page)) }

    override fun fetchSummary(module: String, page: String): Flow<UiResult<BaseResponse>> =
        call { api.fetchRecord("$module/summary", mapOf("page" to page)) }

    /**
     * Here the entity id alone starts the path, with no module name before it.
     */
    override fun fetchComments(entityId: String, fromDate: String, cursor: String): Flow<UiResult<BaseResponse>> =
        call { api.fetchRecord("$entityId/comments", mapOf("from_date" to fromDate, "cursor" to cursor)) }
}
