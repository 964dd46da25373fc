package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.response.ActionItem
import app.response.AdditionalParam
import app.response.ApprovalDetailsState
import app.response.BottomActionsState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.details.repo.CustomModuleDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import customtable.model.CustomField2
import kotlinx.coroutines.launch
import org.json.JSONObject
import result.UiResult
import screenevent.CustomModuleScreenEvent
import javax.inject.Inject

/**
 * The details screen of one custom module record (route CustomModuleRoutes.Details: "recordId",
 * "moduleApiName", "moduleName"): the record's load state, its bottom actions and selections, and
 * the one-off [detailEvents] (menu, pdf and attachment actions, edit/clone/delete) the screen carries
 * out, and the one-off [events] (messages, dialogs) it shows.
 */
@HiltViewModel
class CustomModuleDetailViewModel @Inject constructor(
    private val repository: CustomModuleDetailRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val recordId: String? = savedStateHandle.get<String>("recordId")

    private val moduleApiName: String = savedStateHandle.get<String>("moduleApiName").orEmpty()

    private val moduleName: String = savedStateHandle.get<String>("moduleName") ?: moduleApiName

    /** What the body shows: idle, loading, or the loaded/empty/failed record. */
    @JvmField val detailState = MutableStateFlow<CustomModuleDetailState>(CustomModuleDetailState.Idle)

    /** One-off actions for the screen; buffered so [MutableSharedFlow.tryEmit] never drops them. */
    @JvmField
    val detailEvents = MutableSharedFlow<CustomModuleDetailEvent>(extraBufferCapacity = 16)

    /** One-off messages, dialogs and toasts the screen shows (its event collector reads them). */
    val events = MutableSharedFlow<CustomModuleScreenEvent>(extraBufferCapacity = 16)

    @JvmField val bottomActionsState = MutableStateFlow(BottomActionsState())

    @JvmField val actionItems = MutableStateFlow<List<ActionItem>>(emptyList())

    @JvmField val selectedActions = MutableStateFlow<Set<String>>(emptySet())

    @JvmField val selectedIds = MutableStateFlow<Set<String>>(emptySet())

    /** The header of the record's section: its name, and the module and status below it. */
    var title: String? by mutableStateOf(null)
        private set

    var subtitle: String? by mutableStateOf(null)
        private set

    var description: String? by mutableStateOf(null)
        private set

    /** The record as last loaded: its values, layout and who made it when (what the detail sections show). */
    @JvmField val recordState = MutableStateFlow(ApprovalDetailsState())

    /** The record's name as last loaded. */
    private var loadedRecordName: String? = null

    /** The record's attachments, as the attachments section last reported them. */
    private var attachments: List<AttachmentDetails> = emptyList()

    /** The record's attachments as the server last listed them; the attachments section shows these. */
    val attachmentList = MutableStateFlow<List<AttachmentDetails>>(emptyList())

    /** The view option (custom action) whose parameters the additional-params dialog asks for. */
    private var pendingKey: String? = null

    private var pendingParams: List<AdditionalParam> = emptyList()

    /** Whether a menu or action sheet is open over the details. */
    val isBottomSheetVisible = MutableStateFlow(false)

    /** The last attachment error message, shown by the attachments section. */
    val attachmentError = MutableStateFlow<String?>(null)

    /** Which attachments the screen shows over the details: none, the record's, or a field's. */
    val attachmentNavigationState = MutableStateFlow<CMAttachmentNavigationState>(CMAttachmentNavigationState.Idle)

    /** The custom field of the record the user last picked (whose attachments a field preview shows). */
    val selectedCustomModuleField = MutableStateFlow<CustomField2?>(null)

    init {
        loadDetails()
    }

    fun moduleName(): String = moduleName

    fun recordId(): String? = recordId

    /** The module's API name, the one its routes and requests use. */
    fun moduleApiName(): String = moduleApiName

    fun recordName(): String? = loadedRecordName

    /** The record's entity in the API's paths ({entity}/{record id}/comments): its comments and history are kept under it. */
    fun entityPath(): String = moduleApiName

    fun entityId(): String? = recordId

    /** Loads the record again from the server. */
    fun loadDetails() {
        val id = recordId ?: return
        load(JSONObject().put("record_id", id).toString())
    }

    /**
     * Runs the view option [key] on the record with the dialog's [params] (each AdditionalParam's
     * key and value) and shows the record it returns.
     */
    fun loadData(key: String, params: List<*>) {
        val id = recordId ?: return
        pendingKey = key
        pendingParams = params.filterIsInstance<AdditionalParam>()
        val data = JSONObject().put("record_id", id).put("view_option", key)
        pendingParams.forEach { param ->
            val paramKey = param.key ?: param.name ?: return@forEach
            data.put(paramKey, param.value.orEmpty())
        }
        load(data.toString())
    }

    private fun load(data: String, onDone: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.fetchDetails(moduleApiName, data).collect { result ->
                when (result) {
                    is UiResult.Loading -> detailState.value = CustomModuleDetailState.CustomModuleViewStateLoading
                    is UiResult.Success -> {
                        val record = result.data as? ApprovalDetailsState
                        record?.let { recordState.value = it }
                        loadedRecordName = record?.data?.get("record_name")?.takeUnless { it.isJsonNull }?.asString
                        title = loadedRecordName ?: moduleName
                        subtitle = moduleName
                        description = record?.details()?.statusFormatted()
                        detailState.value = CustomModuleDetailState.CustomModuleViewStateContent
                        onDone?.invoke()
                    }
                    is UiResult.Error -> {
                        description = result.message
                        detailState.value = CustomModuleDetailState.CustomModuleViewStateError
                        onDone?.invoke()
                    }
                }
            }
        }
    }

    /** Back to nothing shown: the selections and the pending view option are dropped. */
    fun clearState() {
        detailState.value = CustomModuleDetailState.Idle
        selectedIds.value = emptySet()
        selectedActions.value = emptySet()
        pendingKey = null
        pendingParams = emptyList()
    }

    /** The record selection: one id, or none for null. */
    fun updateValue(value: String?) {
        selectedIds.value = setOfNotNull(value)
    }

    /** The record selection: the given ids. */
    fun updateList(list: ArrayList<Any?>) {
        selectedIds.value = list.mapNotNull { it?.toString() }.toSet()
    }

    /** Before a custom action runs: the screen shows the loading state. */
    fun prepare() {
        detailState.value = CustomModuleDetailState.CustomModuleViewStateLoading
    }

    /** The parameters the pending custom action is run with. */
    fun getRequestArguments(): List<AdditionalParam> = pendingParams

    /** Runs the pending custom action with [params]; [onDone] runs once the record is back. */
    fun execute(params: List<AdditionalParam>, onDone: () -> Unit) {
        val id = recordId ?: return
        val data = JSONObject().put("record_id", id).put("view_option", pendingKey.orEmpty())
        params.forEach { param ->
            val paramKey = param.key ?: param.name ?: return@forEach
            data.put(paramKey, param.value.orEmpty())
        }
        load(data.toString(), onDone)
    }

    /** A menu item: edit, clone, delete, the pdf actions or a plain action for the screen. */
    fun onMenuAction(action: String) {
        when (action) {
            "menu_edit" -> detailEvents.tryEmit(CustomModuleDetailEvent.EditRecord)
            "menu_clone" -> detailEvents.tryEmit(CustomModuleDetailEvent.CloneRecord)
            "menu_delete" -> detailEvents.tryEmit(CustomModuleDetailEvent.DeleteRecord)
            "menu_comments" -> detailEvents.tryEmit(CustomModuleDetailEvent.ShowContent)
            "menu_preview_pdf" -> openPreview()
            "menu_print_pdf" -> openPrint()
            "menu_download_pdf" -> detailEvents.tryEmit(CustomModuleDetailEvent.ReloadData)
            else -> detailEvents.tryEmit(CustomModuleDetailEvent.MenuAction(action, recordId, null))
        }
    }

    /** A menu action on the attachment at [index]: downloaded, then previewed or saved. */
    fun onMenuAction(index: Int?, action: String) {
        val attachment = index?.let { attachments.getOrNull(it) } ?: return
        detailEvents.tryEmit(CustomModuleDetailEvent.DownloadAttachment(attachment, action))
    }

    /**
     * Opens [attachment] for the menu [action] ("menu_preview_attachment" previews it): its local
     * copy when it has one, else the record's document path (the documents API's
     * {entity}/{entityId}/documents/{documentId} form).
     */
    fun downloadAttachment(attachment: AttachmentDetails, action: String) {
        val id = recordId ?: return
        val url = attachment.documentID?.let { "$moduleApiName/$id/documents/$it" }
        detailEvents.tryEmit(CustomModuleDetailEvent.MenuAction(action, attachment.fileLocalPath, url))
    }

    /** The create button: the screen opens the form for a new record of this module. */
    fun onCreateClick() {
        detailEvents.tryEmit(CustomModuleDetailEvent.CreateRecord)
    }

    fun dismissBottomSheet() {
        isBottomSheetVisible.value = false
    }

    /** Asks for the storage permission, then previews the record's pdf. */
    fun openPreview() {
        detailEvents.tryEmit(CustomModuleDetailEvent.LoadAttachments)
    }

    /** Asks for the storage permission, then prints the record's pdf. */
    fun openPrint() {
        detailEvents.tryEmit(CustomModuleDetailEvent.RefreshAttachments)
    }

    /** The record's pdf ("print_pdf", "preview_pdf", "download_pdf"): file name and its url. */
    fun performPdfAction(actionType: String) {
        val id = recordId ?: return
        val fileName = "${loadedRecordName ?: id}.pdf"
        detailEvents.tryEmit(CustomModuleDetailEvent.MenuAction(actionType, fileName, "$moduleApiName/$id?accept=pdf"))
    }

    /** The attachments section's list changed: kept, and saved on the record. */
    fun onAttachmentsUpdated(list: ArrayList<AttachmentDetails>) {
        attachments = list
        val id = recordId ?: return
        viewModelScope.launch {
            repository.updateAttachments(id, moduleApiName, list).collect { result ->
                if (result is UiResult.Error) {
                    attachmentError.value = result.message
                    result.message?.let { events.tryEmit(CustomModuleScreenEvent.MessageEvent(it)) }
                }
            }
        }
    }

    /** Fetches the record's attachments ({module}/{id}/attachment). */
    fun loadAttachments() {
        val id = recordId ?: return
        viewModelScope.launch {
            repository.fetchAttachments(moduleApiName, id).collect { result ->
                if (result is UiResult.Success) {
                    attachments = result.data
                    attachmentList.value = result.data
                }
            }
        }
    }

    /**
     * Files the attachments section took in (the camera screen's photos and files): each uploaded to the record, then
     * the record's attachments fetched again.
     */
    fun uploadAttachments(list: List<AttachmentDetails>) {
        val id = recordId ?: return
        viewModelScope.launch {
            list.forEach { attachment ->
                repository.uploadAttachment(attachment, "", moduleApiName, id, attachment.fileType.orEmpty()).collect { result ->
                    if (result is UiResult.Error) result.message?.let { onAttachmentError(it); events.tryEmit(CustomModuleScreenEvent.MessageEvent(it)) }
                }
            }
            loadAttachments()
        }
    }

    /** A custom field of the record was picked in its section. */
    fun onSelectCustomModuleField(field: CustomField2) {
        selectedCustomModuleField.value = field
    }

    /** The details' attachment navigation moved: opens the record's or the picked field's attachments, or closes them (Idle). */
    fun onAction(state: CMAttachmentNavigationState) {
        attachmentNavigationState.value = state
    }

    fun onAttachmentStateReset() {
        attachments = emptyList()
        attachmentError.value = null
    }

    fun onAttachmentError(message: String) {
        attachmentError.value = message
    }
}
