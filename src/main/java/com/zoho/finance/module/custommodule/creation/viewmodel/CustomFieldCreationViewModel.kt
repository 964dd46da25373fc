package com.zoho.finance.module.custommodule.creation.viewmodel

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.finance.attachments.ui.AttachmentsState
import cmfield.CMFieldDetail
import com.zoho.finance.core.custommodules.events.CustomFieldEvent
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import com.zoho.finance.module.custommodule.creation.repo.CustomFieldRepository
import com.zoho.finance.module.custommodule.creation.ui.collectCustomModuleEvents
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.UiResult
import screenevent.CustomModuleScreenEvent
import customtable.model.CustomField2
import ui.grid.state.CustomFieldOption
import ui.grid.state.GridEvent
import ui.grid.state.HeaderItem
import ui.grid.state.SaveAction
import ui.grid.state.SaveState
import ui.grid.state.ValidationError
import javax.inject.Inject

/**
 * The custom-module record creation/edit screen: the form's field values, its table fields' rows,
 * the lookup/option picker, the record's and the fields' attachments, and saving.
 */
@HiltViewModel
class CustomFieldCreationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val customFieldRepository: CustomFieldRepository,
) : ViewModel() {

    val moduleId: String? = savedStateHandle["moduleApiName"]
    val entityId: String? = savedStateHandle["recordId"]
    val isEdit: Boolean = savedStateHandle["isEdit"] ?: !entityId.isNullOrEmpty()

    val moduleDetails = MutableStateFlow(
        CreationModuleDetails(moduleId, entityId?.let { CreationRecord(it) })
    )

    // Screen state
    val uiState = MutableStateFlow<SaveState>(SaveState.Idle.INSTANCE)
    val navigationState = MutableStateFlow<SaveAction?>(null)
    val attachmentNavigationState = MutableStateFlow<CMAttachmentNavigationState>(CMAttachmentNavigationState.Idle)
    val fieldSelectionState = MutableStateFlow(FieldSelectionState())

    private val _events = MutableSharedFlow<CustomModuleScreenEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<CustomModuleScreenEvent> = _events

    private val _menuActions = MutableSharedFlow<AttachmentMenuAction>(extraBufferCapacity = 4)
    val menuActions: SharedFlow<AttachmentMenuAction> = _menuActions

    // The form: the edit page (fields and layout), the tables' errors, and which table's row form
    // has focus (with a count of how often a field asked for focus).
    val editCustomModuleInfo: StateFlow<CustomFieldOption> = customFieldRepository.editPage
    /** The tables' errors by table field id, each shown under its table's "New row" button; no check sets one. */
    val sectionInfoList = MutableStateFlow<Map<String, ValidationError?>>(emptyMap())
    /** The module's fields the form creates values for. */
    val createModuleList: StateFlow<List<CustomField2>> = editCustomModuleInfo
        .map { it.moduleDetails?.fields.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val focusedFormId = MutableStateFlow<String?>(null)
    val fieldFocusCount = MutableStateFlow(0)
    /** True while a field is being typed into (the keyboard is up). */
    val keyInMode = MutableStateFlow(false)

    // Form values
    val fieldValuesFlow = MutableStateFlow(CustomFieldValuesState())
    val fieldErrors = MutableStateFlow<Map<String, String>>(emptyMap())

    // Table fields: rows per table field id, the row being edited and the tables' errors.
    @JvmField
    val gridRows = MutableStateFlow<Map<String, List<Map<String, FieldValue>>>>(emptyMap())
    @JvmField
    val rowState = MutableStateFlow(CustomFieldValuesState())
    @JvmField
    val gridErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    @JvmField
    var gridEvent: GridEvent = GridEvent.Add.INSTANCE
    private val refreshedFields = MutableStateFlow<Map<String, Int>>(emptyMap())

    // Attachments: the record's own, and the attachment/image fields' (field id -> document id).
    val attachmentDetailsFlow = MutableStateFlow<List<AttachmentDetails>>(emptyList())
    val fieldAttachments = MutableStateFlow<Map<String, AttachmentDetails>>(emptyMap())
    val documentMapFlow = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldAttachmentState = MutableStateFlow<AttachmentsState?>(null)
    val pendingAttachmentState = MutableStateFlow<AttachmentsState?>(null)
    var pendingDocumentId: String? = null
    var attachmentFieldId: String? = null
    private var recordAttachmentState: AttachmentsState? = null
    private var attachmentBufferKey = 0

    // Lookup search
    val searchQueryFlow = MutableStateFlow<LookupSearchConfig?>(null)
    val searchResults = MutableStateFlow<PagingData<LookupEntityItem>?>(null)
    val lookupItems: Flow<PagingData<LookupEntityItem>> = searchResults.filterNotNull()
    /** The columns of the popup lookup table and of the external lookup table (the screen's sheets). */
    val popupLookupSelections = MutableStateFlow<List<HeaderItem>>(emptyList())
    val externalLookupSelections = MutableStateFlow<List<HeaderItem>>(emptyList())
    private var selectionFieldId: String? = null
    private var selectionForRow = false
    private var clearedFieldIds = emptySet<String>()
    /** The open option picker's options; further pages are appended as they arrive. */
    val optionList = MutableStateFlow<List<FieldOption>>(emptyList())
    /** Api names of the fields the form has asked about (formula/dependency lookups), in order. */
    val apiNames = MutableStateFlow<Set<String>>(emptySet())

    private var startJob: Job? = null

    fun getModuleApiName(): String? = moduleDetails.value.moduleApiName

    /**
     * Starts loading the form and the lookup search in the screen's scope, once per entry, and the
     * screen's handling of this model's events (toasts, dialogs, the saved record).
     */
    fun onScreenStart(
        context: Context,
        view: View,
        onRecordSavedSuccess: (String?, String?, String?) -> Unit,
        scope: CoroutineScope,
        onBackPress: () -> Unit,
        expandedSectionId: MutableState<String?>,
    ) {
        startJob?.cancel()
        startJob = scope.launch {
            launch { loadCreationData(this) }
            launch { observeAutocompleteLookupSearch(this) }
            // expandedSectionId holds the form's scroll job (CustomModuleCreationContent sets it).
            @Suppress("UNCHECKED_CAST")
            val scrollToField = expandedSectionId as MutableState<(suspend (String) -> Unit)?>
            // A saved record's event hands the screen's callback its message, record id and module.
            launch { collectCustomModuleEvents(this@CustomFieldCreationViewModel, context, view, onRecordSavedSuccess, scope, onBackPress, scrollToField) }
        }
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) onStop()
    }

    /** Leaving the screen closes an open picker, so it doesn't come back over the form. */
    fun onStop() {
        fieldSelectionState.value = FieldSelectionState()
        searchQueryFlow.value = null
    }

    // ---- field values ----

    fun onEvent(event: CustomFieldEvent, fieldContext: FieldContext) {
        val value: FieldValue? = when (event) {
            is CustomFieldEvent.TextChanged -> FieldValue.TextValue(event.value)
            is CustomFieldEvent.DateSelected -> FieldValue.DateValue(event.date, event.displayDate)
            is CustomFieldEvent.DateTimeSelected -> FieldValue.DateTimeValue(event.date + " " + event.time, event.date, event.time)
            is CustomFieldEvent.CheckedChanged -> FieldValue.BooleanValue(event.checked)
            is CustomFieldEvent.OptionSelected -> FieldValue.DropdownValue(event.option.valueId, event.option.name)
            is CustomFieldEvent.OptionsSelected -> FieldValue.MultiSelectValue(event.options.mapNotNull { it.valueId })
            is CustomFieldEvent.ClearDate, is CustomFieldEvent.ClearTime, is CustomFieldEvent.ClearValue -> null
        }
        val target = if (fieldContext == FieldContext.TABLE) rowState else fieldValuesFlow
        target.update { state ->
            CustomFieldValuesState(if (value == null) state.fieldValues - event.fieldId else state.fieldValues + (event.fieldId to value))
        }
        if (value == null && fieldContext != FieldContext.TABLE) clearedFieldIds = clearedFieldIds + event.fieldId
        if (fieldContext == FieldContext.TABLE) gridErrors.update { it - event.fieldId }
        fieldErrors.update { it - event.fieldId }
    }

    fun resetFieldState() {
        rowState.value = CustomFieldValuesState()
        fieldErrors.value = emptyMap()
    }

    /** Marks a field changed from outside its own editor, so the editor re-reads its value. */
    fun refreshField(fieldName: String) {
        refreshedFields.update { it + (fieldName to (it[fieldName] ?: 0) + 1) }
    }

    fun clearRowForm() {
        rowState.value = CustomFieldValuesState()
    }

    /** Writes the tables' rows into the form's values, so the saved record carries them. */
    fun updateFormState() {
        refreshedFields.update { fields -> fields + gridRows.value.keys.associateWith { (fields[it] ?: 0) + 1 } }
    }

    /** Saves the row being edited into table [fieldId]: appended, or replacing the edited row. */
    fun saveTableRow(fieldId: String, context: Context, onSaved: () -> Unit) {
        val row = rowState.value.fieldValues
        // An empty row form saves nothing.
        if (row.isEmpty()) return
        gridRows.update { rows ->
            val list = (rows[fieldId] ?: emptyList()).toMutableList()
            when (val event = gridEvent) {
                is GridEvent.Edit -> if (event.rowIndex in list.indices) list[event.rowIndex] = row
                else -> list.add(row)
            }
            rows + (fieldId to list)
        }
        gridErrors.update { it - fieldId }
        gridEvent = GridEvent.Add.INSTANCE
        clearRowForm()
        updateFormState()
        onSaved()
    }

    // ---- picker ----

    fun onFieldSelectionEvent(event: FieldSelectionEvent) {
        when (event) {
            FieldSelectionEvent.OnDismiss -> {
                fieldSelectionState.value = FieldSelectionState()
                searchQueryFlow.value = null
            }
            is FieldSelectionEvent.OnSearchQueryChanged -> {
                fieldSelectionState.update { it.copy(searchText = event.query) }
                search(event.query)
            }
            FieldSelectionEvent.OnSearchTriggered -> search(fieldSelectionState.value.searchText.orEmpty())
            FieldSelectionEvent.ClearSearch -> {
                fieldSelectionState.update { it.copy(searchText = null) }
                search("")
            }
            is FieldSelectionEvent.OnSearchHeaderChanged -> {
                searchQueryFlow.update { it?.copy(fieldName = event.header ?: it.fieldName) }
            }
            is FieldSelectionEvent.OnOptionSelected -> selectOption(event.option)
            FieldSelectionEvent.OnConfirmSelection -> {
                val fieldId = selectionFieldId
                val state = fieldSelectionState.value
                if (fieldId != null) {
                    setFieldValue(fieldId, FieldValue.MultiSelectValue(state.selectedIds.toList()))
                }
                fieldSelectionState.value = FieldSelectionState()
            }
            is FieldSelectionEvent.LookupItemSelected -> selectLookupItem(event.item)
            is FieldSelectionEvent.ShowLookup -> {
                val params = event.fieldParams
                selectionFieldId = params.fieldApiName.ifEmpty { params.fieldId }
                selectionForRow = false
                fieldSelectionState.value = FieldSelectionState(
                    isVisible = true,
                    selectionType = if (event.isExternalLookup) FieldSelectionType.EXTERNAL_LOOKUP else FieldSelectionType.LOOKUP,
                    title = params.fieldLabel,
                    entityName = event.searchEntity ?: event.relatedEntity ?: params.relatedEntityFormatted,
                    hint = params.placeholder,
                    selected = event.selectedLookupId.orEmpty(),
                    selectedIds = setOfNotNull(event.selectedLookupId),
                )
                searchQueryFlow.value = LookupSearchConfig(
                    selectionFieldId.orEmpty(), "", event.filterBy, fieldSelectionState.value.entityName.orEmpty(),
                )
            }
        }
    }

    /**
     * Opens the picker for [field]: its options for a dropdown or multiselect, else the paged search
     * of the module a lookup field links to (a popup table for a multiselect lookup).
     */
    fun openFieldSelection(field: CustomField2) {
        val fieldId = field.fieldId ?: return
        selectionFieldId = fieldId
        selectionForRow = false
        val selectionType = when (CustomFieldDataType.fromValue(field.dataType)) {
            CustomFieldDataType.DROPDOWN -> FieldSelectionType.DROPDOWN
            CustomFieldDataType.MULTISELECT -> FieldSelectionType.MULTISELECT
            CustomFieldDataType.MULTISELECT_LOOKUP -> FieldSelectionType.POPUP_LOOKUP
            CustomFieldDataType.EXTERNAL_LOOKUP -> FieldSelectionType.EXTERNAL_LOOKUP
            else -> FieldSelectionType.LOOKUP
        }
        val options = field.options.orEmpty().filter { it.isActive != false }.mapNotNull { option ->
            val id = option.valueId ?: return@mapNotNull null
            FieldOption(id, option.name.orEmpty(), option.name)
        }
        val current = fieldValuesFlow.value.fieldValues[fieldId]
        // A lookup table shows the linked record's name under the field's label.
        val headers = listOf(HeaderItem("name", field.label))
        fieldSelectionState.value = FieldSelectionState(
            isVisible = true,
            selectionType = selectionType,
            title = field.label,
            entityName = field.lookupModuleName ?: field.externalModuleName,
            items = options,
            selected = (current as? FieldValue.DropdownValue)?.selectedId.orEmpty(),
            selectedIds = (current as? FieldValue.MultiSelectValue)?.selectedIds?.toSet().orEmpty(),
            // The lookup table's search bar searches by one of its columns.
            searchCriteria = headers.map { FieldOption(it.fieldKey().orEmpty(), it.displayName().orEmpty(), it.fieldKey()) },
        )
        optionList.value = options
        when (selectionType) {
            FieldSelectionType.POPUP_LOOKUP -> popupLookupSelections.value = headers
            FieldSelectionType.EXTERNAL_LOOKUP -> externalLookupSelections.value = headers
            else -> Unit
        }
        if (selectionType != FieldSelectionType.DROPDOWN && selectionType != FieldSelectionType.MULTISELECT) search("")
    }

    // ---- a table row form's columns (CustomFieldRowItemContent) ----

    /** A row column's edit, kept with the row being edited. */
    fun onTableFieldEvent(event: CustomFieldEvent) = onEvent(event, FieldContext.TABLE)

    /** A tap on a row column that picks its value: opens the picker for that column of the table row. */
    fun onRowFieldClick(fieldKey: String) {
        val column = editCustomModuleInfo.value.tableRow?.fields.orEmpty()
            .firstOrNull { it.apiName == fieldKey || it.fieldId == fieldKey || it.customFieldId == fieldKey } ?: return
        openFieldSelection(
            CustomField2(
                apiName = column.apiName,
                fieldId = fieldKey,
                dataType = column.dataType,
                label = column.label,
                displayLabel = column.label,
                lookupModuleName = column.relatedEntityFormatted ?: column.relatedEntity,
                options = column.values,
            )
        )
        selectionForRow = true
    }

    /** A row column's file upload failed: tells the user why. */
    fun onRowSomethingWentWrongClick(fieldKey: String, message: String?) {
        _events.tryEmit(CustomModuleScreenEvent.ShowToastEvent(message.orEmpty()))
    }

    /** A row column's image could not be opened: the message shows as the column's error. */
    fun onRowImageClickError(fieldKey: String, message: String?) {
        gridErrors.update { it + (fieldKey to message.orEmpty()) }
    }

    /** Clears a row column's attached file ([documentId], or whichever file it holds when null). */
    fun onRowClearFiles(fieldKey: String, documentId: String?) {
        gridErrors.update { it - fieldKey }
        rowState.update { state ->
            val current = state.fieldValues[fieldKey] as? FieldValue.AttachmentValue
            if (current == null || (documentId != null && current.documentId != documentId)) state
            else CustomFieldValuesState(state.fieldValues - fieldKey)
        }
    }

    /** A row column's image [documentId] was cropped into [croppedDocumentId], which replaces it. */
    fun onRowCropClick(fieldKey: String, documentId: String?, croppedDocumentId: String?) {
        val cropped = croppedDocumentId ?: return
        rowState.update { state -> CustomFieldValuesState(state.fieldValues + (fieldKey to FieldValue.AttachmentValue(cropped))) }
    }

    private fun search(text: String) {
        val state = fieldSelectionState.value
        val fieldId = selectionFieldId ?: return
        searchQueryFlow.value = LookupSearchConfig(fieldId, text, null, state.entityName.orEmpty())
    }

    fun onValueSelected(id: String) {
        fieldSelectionState.update { it.copy(selected = id) }
    }

    /** The option sheet's events: a picked option sets the field's dropdown value; the rest are the picker's. */
    fun onFieldOptionSelected(event: FieldSelectionEvent) {
        if (event is FieldSelectionEvent.OnOptionSelected) selectOption(event.option) else onFieldSelectionEvent(event)
    }

    /** The lookup sheet's events: a picked record sets the field's lookup value; the rest are the picker's. */
    fun onLookupItemSelected(event: FieldSelectionEvent) {
        if (event is FieldSelectionEvent.LookupItemSelected) selectLookupItem(event.item) else onFieldSelectionEvent(event)
    }

    /** The popup lookup table's events: a picked record is toggled in its selection; the rest are the picker's. */
    fun onPopupLookupItemSelected(event: FieldSelectionEvent) {
        if (event is FieldSelectionEvent.LookupItemSelected) {
            val item = event.item
            fieldSelectionState.update { it.copy(selectedIds = if (item.id in it.selectedIds) it.selectedIds - item.id else it.selectedIds + item.id) }
        } else {
            onFieldSelectionEvent(event)
        }
    }

    /** The external lookup table's events: a picked record becomes the field's one external value; the rest are the picker's. */
    fun onExternalLookupItemSelected(event: FieldSelectionEvent) {
        if (event is FieldSelectionEvent.LookupItemSelected) {
            val item = event.item
            fieldSelectionState.update { it.copy(selectedIds = setOf(item.id)) }
            selectionFieldId?.let { setFieldValue(it, FieldValue.ExternalLookupValue(item.id, item.name)) }
        } else {
            onFieldSelectionEvent(event)
        }
    }

    private fun selectOption(option: FieldOption) {
        selectionFieldId?.let { setFieldValue(it, FieldValue.DropdownValue(option.id, option.name)) }
        fieldSelectionState.value = FieldSelectionState()
    }

    private fun selectLookupItem(item: LookupEntityItem) {
        selectionFieldId?.let { setFieldValue(it, FieldValue.LookupValue(item.id, item.name)) }
        fieldSelectionState.value = FieldSelectionState()
        searchQueryFlow.value = null
    }

    private fun setFieldValue(fieldId: String, value: FieldValue) {
        val target = if (selectionForRow && fieldId == selectionFieldId) rowState else fieldValuesFlow
        target.update { CustomFieldValuesState(it.fieldValues + (fieldId to value)) }
        fieldErrors.update { it - fieldId }
    }

    // ---- attachments ----

    fun onAttachmentState(state: AttachmentsState) {
        recordAttachmentState = state
    }

    fun updateAttachmentNavigationState(state: CMAttachmentNavigationState) {
        attachmentNavigationState.value = state
    }

    fun onAttachmentsSelected(attachments: List<AttachmentDetails>) {
        attachmentDetailsFlow.update { it + attachments }
    }

    fun onAttachmentDeleted(attachment: AttachmentDetails) {
        attachmentDetailsFlow.update { list -> list.filter { it.documentID != attachment.documentID } }
    }

    fun onAttachmentsChanged(attachments: ArrayList<AttachmentDetails>) {
        attachmentDetailsFlow.value = attachments.toList()
    }

    /** A reset of the attachment picker starts a new buffer, so old picks aren't uploaded again. */
    fun resetAttachmentBufferKey() {
        attachmentBufferKey++
    }

    fun onFieldAttachmentUpload(field: CMFieldDetail, attachments: List<AttachmentDetails>) {
        val attachment = attachments.firstOrNull() ?: return
        fieldAttachments.update { it + (field.fieldId to attachment) }
        attachment.documentID?.let { documentId ->
            documentMapFlow.update { it + (field.fieldId to documentId) }
            setFieldValue(field.fieldId, FieldValue.AttachmentValue(documentId))
        } ?: attachment.fileLocalPath?.let {
            // A file just taken in has no document yet: it is uploaded to the field, and the document kept names the value.
            viewModelScope.launch {
                val documentId = customFieldRepository.uploadFieldDocument(field.fieldId, attachment)?.documentID ?: return@launch
                // Unless the field's file was removed or replaced meanwhile.
                if (fieldAttachments.value[field.fieldId] === attachment) {
                    attachment.documentID = documentId
                    onFieldAttachmentUpload(field, listOf(attachment))
                }
            }
        }
    }

    /** Asks to confirm removing [field]'s attachment; the delete runs once the user confirms. */
    fun onFieldAttachmentDelete(field: CMFieldDetail, state: AttachmentsState, attachment: AttachmentDetails) {
        pendingAttachmentState.value = state
        pendingDocumentId = field.fieldId
    }

    /** The confirmed delete: the field's attachment when [fieldId] is given, else the selected record attachment. */
    fun onDelete(targetState: AttachmentsState?, fieldId: String?) {
        if (fieldId != null) {
            documentMapFlow.update { it - fieldId }
            fieldAttachments.update { it - fieldId }
            setFieldValue(fieldId, FieldValue.AttachmentValue(""))
            targetState?.items?.clear()
            return
        }
        val state = targetState ?: return
        val index = state.selectedIndex
        if (index in state.items.indices) {
            val documentId = state.items[index].documentId
            state.items.removeAt(index)
            attachmentDetailsFlow.update { list -> list.filter { it.documentID != documentId } }
        }
    }

    @JvmOverloads
    fun onAttachmentMenuAction(index: Int?, action: String, state: AttachmentsState? = null) {
        val list = attachmentDetailsFlow.value
        val position = index ?: state?.selectedIndex ?: return
        val attachment = list.getOrNull(position) ?: return
        _menuActions.tryEmit(AttachmentMenuAction(attachment, action))
    }

    /** Fetches [attachment] to the cache, then repeats [action] on the local copy. */
    fun downloadAttachment(attachment: AttachmentDetails, action: Any) {
        val apiName = getModuleApiName() ?: return
        val recordId = moduleDetails.value.record?.recordId ?: return
        val documentId = attachment.documentID ?: return
        viewModelScope.launch {
            val path = customFieldRepository.downloadDocument(apiName, recordId, documentId, attachment.documentName ?: documentId)
            if (path != null) {
                attachment.fileLocalPath = path
                _menuActions.emit(AttachmentMenuAction(attachment, action.toString()))
            } else {
                _events.emit(CustomModuleScreenEvent.ShowToastEvent(attachment.documentName.orEmpty()))
            }
        }
    }

    // ---- saving ----

    fun onAction(action: String) {
        when (action) {
            "approve" -> approveRecord()
            else -> save(action)
        }
    }

    fun approveRecord() = save("approve")

    fun onSaveOrUpdate() = save(null)

    /** An event of the form's content: a triggered action saves (or updates) the record. */
    fun handleEvent(event: com.zoho.finance.module.custommodule.common.CustomModuleEvent) {
        when (event) {
            com.zoho.finance.module.custommodule.common.CustomModuleEvent.Trigger -> onSaveOrUpdate()
        }
    }

    /** Checks the form; runs [block] only when no field has an error. */
    fun runWithContext(context: Context, block: () -> Unit) {
        val errors = gridErrors.value
        if (errors.isNotEmpty()) {
            val fieldId = errors.keys.first()
            _events.tryEmit(CustomModuleScreenEvent.ScrollToFieldEvent(fieldId))
            _events.tryEmit(CustomModuleScreenEvent.ShowToastEvent(errors.getValue(fieldId)))
            return
        }
        block()
    }

    fun submit(context: Context, onDone: () -> Unit) {
        runWithContext(context) {
            save("submit")
            onDone()
        }
    }

    fun onSubmitComplete() {
        navigationState.value = null
    }

    private fun save(action: String?) {
        val apiName = getModuleApiName() ?: return
        if (uiState.value is SaveState.Loading) return
        uiState.value = SaveState.Loading.INSTANCE
        // The form shows a field's edit-page value (its default, or the record's current value)
        // until it is changed; such a field is saved with the value shown, or empty once cleared.
        val shownValues = createModuleList.value
            .filter { !it.fieldId.isNullOrEmpty() && !it.defaultValue.isNullOrBlank() }
            .associate { it.fieldId.orEmpty() to (FieldValue.TextValue(if (it.fieldId.orEmpty() in clearedFieldIds) "" else it.defaultValue) as FieldValue) }
        viewModelScope.launch {
            val result = customFieldRepository.saveRecord(
                apiName,
                // A clone is filled from its record but saved as a new one.
                if (isEdit) moduleDetails.value.record?.recordId else null,
                shownValues + fieldValuesFlow.value.fieldValues,
                gridRows.value,
                attachmentDetailsFlow.value,
                action,
            )
            when (result) {
                is UiResult.Success -> {
                    uiState.value = SaveState.Success.INSTANCE
                    _events.emit(CustomModuleScreenEvent.RecordSavedEvent(result.message, result.data, apiName))
                }
                is UiResult.Error -> {
                    uiState.value = SaveState.Failure(result.message)
                    _events.emit(CustomModuleScreenEvent.ShowToastEvent(result.message.orEmpty()))
                }
                UiResult.Loading -> Unit
            }
        }
    }
}

/** Hands a repository answer's data to [onSuccess]; Loading and errors carry none. */
internal fun <T> CoroutineScope.processResult(result: UiResult<T>?, onSuccess: (T) -> Any?) {
    when (result) {
        null, UiResult.Loading -> Unit
        is UiResult.Success -> onSuccess(result.data)
        is UiResult.Error -> Unit
    }
}
