package com.zoho.finance.module.custommodule.creation.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network2.DocumentApi
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import result.UiResult
import ui.grid.state.CustomFieldOption
import javax.inject.Inject
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.model.AttachmentDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File

/**
 * Reads what the custom-module creation screen needs from the server: the record's edit page
 * (fields, layout and, when editing, the current values) and the pages of a lookup field's search.
 */
class CustomFieldRepository @Inject constructor(
    private val documentApi: DocumentApi,
    @ApplicationContext private val context: Context,
) {

    private val _editPage = MutableStateFlow(CustomFieldOption())

    /** The last edit page loaded (module fields and layout); empty until the first one arrives. */
    val editPage: StateFlow<CustomFieldOption> = _editPage

    /** Loading first, then the edit page or the error the call failed with. */
    fun loadCreationData(moduleId: String, entityId: String, isEdit: Boolean): Flow<UiResult<CustomFieldOption>> = flow {
        emit(UiResult.Loading)
        // An edited record, or the one a clone copies, fills the form with its values.
        val params = if (entityId.isNotEmpty()) mapOf("record_id" to entityId) else emptyMap()
        emit(
            try {
                UiResult.Success(documentApi.getEditPage(moduleId, params).also { _editPage.value = it })
            } catch (e: Exception) {
                UiResult.Error(-1, e.message)
            }
        )
    }

    /** The lookup's matches for [searchText] in [moduleEntity], a page at a time. */
    fun searchLookup(
        searchField: String,
        searchText: String,
        filterCriteria: String?,
        moduleEntity: String,
    ): Flow<PagingData<LookupEntityItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            LookupSearchSource(searchField, searchText, filterCriteria, moduleEntity)
        }.flow

    /**
     * Creates the record ([recordId] null) or updates it. The values go as the JSON part; a new
     * record's local attachments go as file parts. Success carries the record id sent (null for a new one).
     */
    suspend fun saveRecord(
        apiName: String,
        recordId: String?,
        fieldValues: Map<String, FieldValue>,
        tableRows: Map<String, List<Map<String, FieldValue>>>,
        attachments: List<AttachmentDetails>,
        action: String?,
    ): UiResult<String?> = try {
        val body = buildMap<String, Any?> {
            fieldValues.forEach { (key, value) -> put(key, value.toJsonValue()) }
            tableRows.forEach { (key, rows) -> put(key, rows.map { row -> row.mapValues { it.value.toJsonValue() } }) }
            action?.let { put("action", it) }
        }
        val jsonPart = MultipartBody.Part.createFormData("JSONString", Gson().toJson(body))
        if (recordId.isNullOrEmpty()) {
            val files = attachments.mapNotNull { attachment ->
                val file = attachment.fileLocalPath?.let(::File)?.takeIf { it.exists() } ?: return@mapNotNull null
                MultipartBody.Part.createFormData("attachment", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            }
            documentApi.createRecordWithAttachments(apiName, jsonPart, files)
        } else {
            documentApi.updateRecord(apiName, recordId, jsonPart)
        }
        UiResult.Success(recordId)
    } catch (e: HttpException) {
        // A refused record: the server's message says why (a mandatory field left empty, a value of the wrong type).
        val body = e.response()?.errorBody()?.string()
        UiResult.Error(e.code(), runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull() ?: e.message)
    } catch (e: Exception) {
        UiResult.Error(-1, e.message)
    }

    /**
     * Uploads [attachment]'s local file as a document of the custom field [customFieldId]; the document the server
     * keeps (its id is what the field's value and so the saved record name), or null when the upload failed.
     */
    suspend fun uploadFieldDocument(customFieldId: String, attachment: AttachmentDetails): AttachmentDetails? = try {
        val file = File(attachment.fileLocalPath.orEmpty())
        val part = MultipartBody.Part.createFormData(
            "attachment", attachment.documentName ?: file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        documentApi.uploadCustomFieldDocument(customFieldId, listOf(part)).document
    } catch (e: Exception) {
        null
    }

    /** Saves a record's document into the cache; the local path, or null when it couldn't be had. */
    suspend fun downloadDocument(apiName: String, recordId: String, documentId: String, fileName: String): String? =
        withContext(Dispatchers.IO) {
            try {
                val response = documentApi.getDocument(apiName, recordId, documentId)
                val body = response.body()
                if (!response.isSuccessful || body == null) return@withContext null
                val file = File(context.cacheDir, fileName)
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }

    private fun FieldValue.toJsonValue(): Any? = when (this) {
        is FieldValue.TextValue -> text
        is FieldValue.NumberValue -> number
        is FieldValue.DecimalValue -> decimal
        is FieldValue.DateValue -> date
        is FieldValue.DateTimeValue -> dateTime
        is FieldValue.BooleanValue -> checked
        is FieldValue.DropdownValue -> selectedId
        is FieldValue.MultiSelectValue -> selectedIds
        is FieldValue.LookupValue -> id
        is FieldValue.ExternalLookupValue -> id
        is FieldValue.AttachmentValue -> documentId
    }

    private inner class LookupSearchSource(
        val searchField: String,
        val searchText: String,
        val filterCriteria: String?,
        val moduleEntity: String,
    ) : PagingSource<Int, LookupEntityItem>() {
        override fun getRefreshKey(state: PagingState<Int, LookupEntityItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LookupEntityItem> {
            val page = params.key ?: 1
            val query = buildMap {
                put("page", page.toString())
                put("per_page", PAGE_SIZE.toString())
                put("search_field", searchField)
                put("search_text", searchText)
                filterCriteria?.let { put("filter_by", it) }
            }
            return try {
                val response = documentApi.fetchListByPath(moduleEntity, query)
                @Suppress("UNCHECKED_CAST")
                val items = (LineItemLookup(moduleEntity, 0).invoke(response) as List<LookupEntityItem>)
                    // A lookup table's row shows its JSON under the table's headers: the linked record's name.
                    .map { it.copy(payloadJson = Gson().toJson(mapOf("name" to it.name))) }
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
