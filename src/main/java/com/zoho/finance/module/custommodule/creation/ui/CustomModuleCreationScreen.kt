/*
 * Builds the Compose UI for creating or editing a custom-module record, driven by
 * CustomFieldCreationViewModel. CustomModuleCreationScreen collects the view model's state flows
 * and starts the view model once with the context and callbacks. It lays out a scaffold with a top
 * bar, a footer and the content, plus overlays: attachment viewers, a progress dialog while
 * saving, approve and leave-page confirmations, and the picker sheet chosen by the current field
 * selection type. Attachment states reach nested composables through the LocalAttachmentState and
 * LocalAttachmentStateSecondary composition locals, which HandleAttachmentState reads. Field
 * composables get values and errors from lambdas or view-model flows and report edits back as
 * events or whole new value maps.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import app.response.CustomFieldItem
import customtable.model.DropdownOption
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import attachmentlist.AttachmentsListOf
import cmfield.CMFieldDetail
import cmfieldaction.CustomFieldAction
import cmfieldui.CMTableLineItems
import cmfieldui.renderCustomField
import cmtableui.TableCustomFieldsSection
import customfields.creation.CustomFieldCreationSection
import customtable.model.CustomField2
import customtable.model.FieldSelectionEvent
import com.zoho.finance.core.custommodules.events.CustomFieldEvent
import com.finance.attachments.ui.AttachmentComposables
import com.finance.attachments.ui.AttachmentPickerBottomSheet
import com.finance.attachments.ui.AttachmentsState
import com.finance.attachments.ui.LocalAttachmentUiConfig
import com.finance.attachments.ui.rememberAttachmentState
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.util.trackScreen
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import components.BottomSheetMenu
import components.BottomSheetState2
import components.LocalBottomSheetState
import downloadhandler.rememberDownloadAttachmentHandlerState
import zenterix.ZenteRix
import kotlinx.coroutines.flow.collectLatest
import uicomponents.AttachmentUiConfig
import uicomponents.ShowConfirmationDialog
import uicomponents.ShowDeleteConfirmationDialog
import ui.grid.state.SaveState
import java.util.Locale

/**
 * Composition local for a map from string keys to bring-into-view requesters; it defaults to null,
 * so a reader with no provider above it gets null and must handle that.
 */
val LocalBringIntoViewRequesters = compositionLocalOf<Map<String, BringIntoViewRequester>?> { null }

/**
 * Holds the record-level attachment state that CustomModuleCreationScreen provides around
 * HandleAttachmentState; null when no provider is above the reader.
 */
val LocalAttachmentState = compositionLocalOf<AttachmentsState?> { null }
/**
 * Holds a field attachment state. CustomModuleCreationScreen provides the view model's
 * fieldAttachmentState, and CustomFieldAttachmentImageSection provides its own per-field state, so
 * the nearest provider wins.
 */
val LocalAttachmentStateSecondary = compositionLocalOf<AttachmentsState?> { null }

/**
 * Renders a table-type field as a rounded, bordered column: the line items list first, then the
 * table's own custom fields. Add and edit first report this table's fieldId through onTableFocus
 * and then delegate, so the caller learns which table the action belongs to. Delete, clone and
 * move go straight through.
 */
@Composable
fun CMTableCreationSection(
    cmFieldDetail: CMFieldDetail,
    lineItems: List<Map<String, FieldValue>>,
    onTableFocus: (String) -> Unit,
    onAddLineItem: () -> Unit,
    onEditLineItem: (Int) -> Unit,
    onDeleteLineItem: (Int) -> Unit,
    onCloneLineItem: (Int) -> Unit,
    onMoveLineItem: (Int, Int) -> Unit,
    customFieldValuesState: CustomFieldValuesState,
    hiddenFields: () -> Set<String>,
    onCustomFieldAction: (CustomFieldAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp)))
            .background(colorResource(id = R.color.zf_core_more_tertiary_bg_color))
            .border(
                dimensionResource(id = R.dimen.dp1),
                colorResource(id = R.color.zb_cm_details_layout_border_color),
                RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_15dp))
            )
    ) {
        // The remember keys mean the wrapper is rebuilt only when a callback or the field detail
        // changes, so CMTableLineItems gets the same instance across recompositions. The index
        // argument is ignored for add.
        val onAddClick = remember(onAddLineItem, onTableFocus, cmFieldDetail) {
            { _: Int ->
                onTableFocus(cmFieldDetail.fieldId)
                // Focus is reported before onAddLineItem runs, so the table id is recorded by the
                // time the add handler executes.
                onAddLineItem()
            }
        }
        val onEditClick = remember(onTableFocus, onEditLineItem, cmFieldDetail) {
            { index: Int ->
                onTableFocus(cmFieldDetail.fieldId)
                onEditLineItem(index)
            }
        }
        CMTableLineItems(
            cmFieldDetail,
            lineItems,
            onAddClick,
            onEditClick,
            onDeleteLineItem,
            onCloneLineItem,
            onMoveLineItem
        )
        // hiddenFields is forwarded as a lambda without being read here.
        TableCustomFieldsSection(customFieldValuesState, onCustomFieldAction, cmFieldDetail.tableColumns, hiddenFields)
    }
}

/**
 * One column of a table row form as CustomFieldRowItemContent lays it out: the column [customField]
 * names (its id and label) with its value from [valueState]. A column with [options] is picked from
 * them, a date or check value keeps its kind, anything else is typed; edits go to [listener] (the
 * view model's row events) and [onValueChange], and a tap on a pick field runs [clickListener]. An
 * attached file shows its document with a clear action ([onClearFilesListener]); a column that may
 * be left empty offers [onRemove] while it has a value. [onCropClickListener],
 * [imageClickError] and [somethingWentWrongClickListener] are the file column's crop, image-open
 * failure and upload-failure reports.
 */
@Composable
fun CMTableCreationSection(
    customField: CustomFieldItem,
    options: List<*>,
    onValueChange: (Any?) -> Unit,
    clickListener: () -> Unit,
    somethingWentWrongClickListener: (String?) -> Unit,
    imageClickError: (String?) -> Unit,
    onClearFilesListener: (String?) -> Unit,
    onCropClickListener: (String?, String?) -> Unit,
    valueState: CustomFieldValuesState,
    onRemove: () -> Unit,
    listener: (CustomFieldEvent) -> Unit
) {
    // fieldId is nullable on CustomFieldItem; orEmpty gives a non-null key for the value lookup
    // and for the CustomField2 built below.
    val fieldId = customField.fieldId.orEmpty()
    val value = valueState.fieldValues[fieldId]
    // options is untyped, so only DropdownOption entries are kept. If none are left, the column is
    // not treated as a dropdown.
    val dropdownOptions = options.filterIsInstance<DropdownOption>()
    // Attachment values return early after drawing the label, the document id and a remove button.
    // The generic editor and the optional remove button further down never render for them.
    if (value is FieldValue.AttachmentValue) {
        AppText(
            text = customField.label,
            color = colorResource(id = R.color.zf_core_label_text_color),
            textAlign = TextAlign.Start
        )
        AppText(text = value.documentId, textAlign = TextAlign.Start)
        TextButton(onClick = { onClearFilesListener(value.documentId) }) {
            AppText(text = stringResource(id = R.string.zb_remove))
        }
        return
    }
    // The checks run in order, so options win over the value's kind. A column holding a DateValue
    // with non-empty options becomes DROPDOWN. With no options and a null value it falls to
    // TEXT_BOX_SINGLE_LINE.
    val dataType = when {
        dropdownOptions.isNotEmpty() -> CustomFieldDataType.DROPDOWN
        value is FieldValue.DateValue -> CustomFieldDataType.DATE
        value is FieldValue.BooleanValue -> CustomFieldDataType.CHECKBOX
        else -> CustomFieldDataType.TEXT_BOX_SINGLE_LINE
    }
    // dropdownOptions is a new list on each composition, but remember compares keys with equals,
    // so a list with the same contents keeps the cached CustomField2.
    val column = remember(customField, dropdownOptions, dataType) {
        CustomField2(
            fieldId = fieldId,
            label = customField.label,
            displayLabel = customField.label,
            dataType = dataType.value,
            options = dropdownOptions
        )
    }
    // Each event goes to listener first, and then onValueChange receives the same event object.
    val onEvent = remember(listener, onValueChange) {
        { event: CustomFieldEvent ->
            listener(event)
            onValueChange(event)
        }
    }
    // Errors and disabling are fixed off here. All three pick-type clicks go to clickListener, and
    // a time click does nothing.
    CustomFieldCreationSection(
        field = column,
        value = value,
        error = false,
        errorMessage = null,
        onEvent = onEvent,
        isLastField = false,
        onLookupFieldClick = { clickListener() },
        onDropDownFieldClick = { clickListener() },
        onMultiSelectFieldClick = { clickListener() },
        onTimeFieldClick = {},
        isDisabled = false,
        lookupSelectedItems = null
    )
    // The remove button appears only when isMandatory is false or null and the column holds a
    // value, so a mandatory column never gets it.
    if (customField.isMandatory != true && value != null) {
        TextButton(onClick = onRemove) {
            AppText(text = stringResource(id = R.string.zb_remove))
        }
    }
}

/**
 * Shows a label and an attachment area for one file or image custom field. The field's entry in
 * model.fieldAttachments (at most one item) seeds an attachment state, and the upload and delete
 * callbacks are wired to the view model. That state is provided as LocalAttachmentStateSecondary
 * to CustomFieldAttachmentsContent.
 */
@Composable
fun CustomFieldAttachmentImageSection(
    cmFieldDetail: CMFieldDetail,
    model: CustomFieldCreationViewModel,
    fieldDataType: CustomFieldDataType?,
    allowedExtensions: List<String>
) {
    val bottomSheetState = LocalBottomSheetState.current
    // A missing key in the collected map means the field has no file yet, which yields an empty
    // attachment list below.
    val fieldAttachments by model.fieldAttachments.collectAsStateWithLifecycle()
    val attachmentDetails = fieldAttachments[cmFieldDetail.fieldId]
    val entityId = model.entityId
    // entityId is passed for both of the last two arguments; null module name and entity id are
    // replaced with empty strings.
    val customFieldAttachmentState =
        rememberAttachmentState(
            AttachmentsListOf(if (attachmentDetails != null) listOf(attachmentDetails) else emptyList()),
            1,
            model.getModuleApiName() ?: "",
            entityId ?: "",
            entityId ?: ""
        )

    // Keyed only on the state object, so the MIME types and callbacks are set once per state
    // instance. Later changes to fieldDataType or allowedExtensions do not re-run this while the
    // state stays the same.
    LaunchedEffect(customFieldAttachmentState) {
        customFieldAttachmentState.allowedMimeTypes =
            if (fieldDataType == CustomFieldDataType.IMAGE) listOf("image/*") else allowedExtensions.toMimeTypes()
        customFieldAttachmentState.onUploadAttachment = { attachments ->
            model.onFieldAttachmentUpload(cmFieldDetail, attachments)
        }
        // The state itself is handed to onFieldAttachmentDelete along with the removed attachment.
        customFieldAttachmentState.onDeleteAttachment = { attachment ->
            model.onFieldAttachmentDelete(cmFieldDetail, customFieldAttachmentState, attachment)
        }
    }

    AppText(
        text = cmFieldDetail.label ?: "",
        color = colorResource(id = R.color.zf_core_label_text_color),
        textAlign = TextAlign.Start
    )
    // This provider shadows any outer secondary attachment state for this subtree only.
    CompositionLocalProvider(
        LocalAttachmentStateSecondary provides customFieldAttachmentState,
        LocalAttachmentUiConfig provides AttachmentUiConfig,
    ) {
        CustomFieldAttachmentsContent(customFieldAttachmentState, bottomSheetState, model)
    }
}

// Maps file extensions to MIME types, falling back to any type when none resolve.
private fun List<String>.toMimeTypes(): List<String> {
    if (isEmpty()) return listOf("*/*")
    val mimeTypeMap = MimeTypeMap.getSingleton()
    // Lowercasing with Locale.ROOT keeps the conversion independent of the device language.
    // Unknown extensions give null and are dropped, and duplicates collapse, so jpg and jpeg both
    // yield a single image/jpeg.
    val mimeTypes = mapNotNull { mimeTypeMap.getMimeTypeFromExtension(it.lowercase(Locale.ROOT)) }.distinct()
    return mimeTypes.ifEmpty { listOf("*/*") }
}

/**
 * Entry composable for the create/edit screen. It tracks the screen and collects the view model's
 * flows, registers back, dispose and lifecycle effects, then starts the view model once. It builds
 * the record attachment state and composes the scaffold, overlays, picker sheet, menu-action
 * handler and selection sheet, in that order.
 */
@Composable
fun CustomModuleCreationScreen(
    model: CustomFieldCreationViewModel,
    title: String,
    onAddLineItemClick: (Int) -> Unit,
    isEdit: Boolean,
    onRecordSavedSuccess: (message: String?, recordId: String?, moduleApiName: String?) -> Unit,
    onBackPress: () -> Unit,
) {
    // lookupItems is read once per composition and shared by all three lookup branches at the end.
    val items = model.lookupItems
    // isEdit picks which screen name is tracked.
    trackScreen(if (isEdit) "CustomModuleEditScreen" else "CustomModuleCreationScreen")

    val context = LocalContext.current
    val view = LocalView.current
    val focusManager = LocalFocusManager.current

    val moduleUiState by model.uiState.collectAsStateWithLifecycle()
    val moduleNavState by model.navigationState.collectAsStateWithLifecycle()
    val attachmentNavState by model.attachmentNavigationState.collectAsStateWithLifecycle(
        initialValue = CMAttachmentNavigationState.Idle
    )
    val mainAttachmentState by model.fieldAttachmentState.collectAsStateWithLifecycle()
    val fieldSelectionState by model.fieldSelectionState.collectAsStateWithLifecycle()
    val bottomSheetState = LocalBottomSheetState.current
    val coroutineScope = rememberCoroutineScope()
    // A plain mutable map kept across recompositions; changing its entries does not trigger
    // recomposition. It is passed to CustomModuleCreationContent.
    val bringIntoViewRequesters = remember { mutableMapOf<String, BringIntoViewRequester>() }
    val listState = rememberLazyListState()
    // This single state object goes both to onScreenStart and to the content, so the view model
    // and the list share the same expanded section.
    val expandedSectionId = remember { mutableStateOf<String?>(null) }
    val showApprovalConfirmationDialog = remember { mutableStateOf(false) }
    val showLeavePageConfirmationDialog = remember { mutableStateOf(false) }
    // Back is always intercepted and only opens the leave dialog. onBackPress runs only from that
    // dialog's confirm, or from the top bar.
    BackHandler(enabled = true) {
        showLeavePageConfirmationDialog.value = true
    }
    // Dismisses the shared bottom sheet when the screen leaves composition, so a sheet opened here
    // does not stay over what comes next.
    DisposableEffect(Unit) {
        onDispose { bottomSheetState.dismiss() }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Every lifecycle event is forwarded to the view model. The observer is re-registered when the
    // owner changes and removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> model.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Runs once per entry into composition and passes the view model this composition's coroutine
    // scope and the expanded-section state along with the callbacks.
    LaunchedEffect(Unit) {
        model.onScreenStart(context, view, onRecordSavedSuccess, coroutineScope, onBackPress, expandedSectionId)
    }
    val uploadedFiles by model.attachmentDetailsFlow.collectAsStateWithLifecycle()

    // The record id comes from moduleDetails.value read during composition, not from a collected
    // flow.
    val attachmentState =
        rememberAttachmentState(
            AttachmentsListOf(uploadedFiles),
            10,
            model.getModuleApiName() ?: "",
            model.moduleDetails.value.record?.recordId ?: "",
            model.entityId ?: ""
        )

    // Hands the attachment state to the view model once per state instance.
    LaunchedEffect(attachmentState) { model.onAttachmentState(attachmentState) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The footer receives rememberUpdatedState wrappers, so it reads the latest save,
        // selection and navigation states.
        Scaffold(
            topBar = { TopBarContent(title, onBackPress, isEdit, showLeavePageConfirmationDialog) },
            bottomBar = {
                CustomModuleFooterContent(
                    focusManager,
                    model,
                    context,
                    rememberUpdatedState(moduleUiState),
                    rememberUpdatedState(fieldSelectionState),
                    rememberUpdatedState(moduleNavState),
                    showApprovalConfirmationDialog
                ).invoke(currentComposer, 0)
            },
            containerColor = colorResource(id = R.color.zf_core_white)
        ) { paddingValues ->
            CustomModuleCreationContent(
                paddingValues,
                model,
                listState,
                bringIntoViewRequesters,
                moduleUiState,
                expandedSectionId,
                onAddLineItemClick
            )
        }
        // Both locals are provided only around HandleAttachmentState; here the secondary one is
        // the view model's field attachment state.
        CompositionLocalProvider(
            LocalAttachmentState provides attachmentState,
            LocalAttachmentStateSecondary provides mainAttachmentState,
        ) {
            HandleAttachmentState(attachmentNavState, { model.updateAttachmentNavigationState(it) }, model)
        }

        BottomSheetMenu(Modifier.align(Alignment.BottomCenter), bottomSheetState, Color.Transparent)
        // While saving, a progress dialog shows whose empty onDismissRequest ignores back presses
        // and outside taps.
        if (moduleUiState is SaveState.Loading) {
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        // Confirm hides the dialog and then calls approveRecord; dismiss only hides it.
        if (showApprovalConfirmationDialog.value) {
            ShowConfirmationDialog(
                title = stringResource(id = R.string.zb_cm_approve_title),
                message = stringResource(id = R.string.zb_cm_approve_message),
                buttonText = stringResource(id = R.string.zb_cm_approve),
                onConfirm = {
                    showApprovalConfirmationDialog.value = false
                    model.approveRecord()
                },
                onDismiss = { showApprovalConfirmationDialog.value = false }
            )
        }

        if (showLeavePageConfirmationDialog.value) {
            ShowConfirmationDialog(
                title = stringResource(id = R.string.zb_cm_leave_page_title),
                message = stringResource(id = R.string.zb_cm_leave_page_message),
                buttonText = stringResource(id = R.string.zb_cm_leave),
                onConfirm = {
                    showLeavePageConfirmationDialog.value = false
                    onBackPress()
                },
                onDismiss = { showLeavePageConfirmationDialog.value = false }
            )
        }
    }

    // The picker sheet, menu handler and selection sheet are composed after the Box, outside it.
    AttachmentPickerBottomSheet(
        bottomSheetState,
        attachmentState,
        { model.onAttachmentsSelected(it) },
        { model.onAttachmentDeleted(it) }
    )
    HandleMenuActions(model, bottomSheetState)

    // The selection type picks the sheet. Each lookup branch collects paging items on its own.
    // Popup and external lookups also collect their own selected ids and differ only in the
    // selection callback. Any other type goes to ZenteRix with onFieldOptionSelected.
    when (fieldSelectionState.selectionType) {
        FieldSelectionType.LOOKUP -> {
            val lazyItems = items.collectAsLazyPagingItems()
            LookupSelectionBottomSheet(fieldSelectionState, lazyItems, model::onLookupItemSelected)
        }
        FieldSelectionType.POPUP_LOOKUP -> {
            val lazyItems = items.collectAsLazyPagingItems()
            val selectedIds by model.popupLookupSelections.collectAsStateWithLifecycle()
            LookupEntityTableBottomSheet(fieldSelectionState, selectedIds, lazyItems, model::onPopupLookupItemSelected)
        }
        FieldSelectionType.EXTERNAL_LOOKUP -> {
            val lazyItems = items.collectAsLazyPagingItems()
            val selectedIds by model.externalLookupSelections.collectAsStateWithLifecycle()
            LookupEntityTableBottomSheet(fieldSelectionState, selectedIds, lazyItems, model::onExternalLookupItemSelected)
        }
        else -> {
            ZenteRix(fieldSelectionState, model::onFieldOptionSelected)
        }
    }
}

/**
 * Renders a field from a values lambda and an errors lambda. Reads run inside derivedStateOf, so
 * this item updates only when its own value, error or visibility changes. Edits are turned into
 * whole-map updates through onFieldValuesChange.
 */
@Composable
fun CustomFieldCreationItem(
    field: CMFieldDetail,
    fieldKey: String,
    isEditable: Boolean,
    onValueChange: (String) -> Unit,
    onFieldValuesChange: (Map<String, FieldValue>) -> Unit,
    fieldValues: () -> Map<String, FieldValue>,
    fieldErrors: () -> Map<String, String>,
    allowedExtensions: List<String>
) {
    // Keyed only on fieldKey, so each derived state keeps the field and lambdas captured when that
    // key was first composed.
    val value = remember(fieldKey) { derivedStateOf { fieldValues()[fieldKey] } }.value
    val isError = remember(fieldKey) { derivedStateOf { fieldErrors().containsKey(fieldKey) } }.value
    val errorMessage = remember(fieldKey) { derivedStateOf { fieldErrors()[fieldKey] } }.value
    // Visibility is computed from the whole map, so a change to another field's value can show or
    // hide this one.
    val isVisible = remember(fieldKey) { derivedStateOf { field.isVisible(fieldValues()) } }.value
    // The setter builds a new map. For example, {a=1} plus ("b" to 2) gives {a=1, b=2}, and an
    // existing key is replaced.
    val onFieldValueSet = remember(fieldValues, onFieldValuesChange) {
        { entry: Pair<String, FieldValue> -> onFieldValuesChange(fieldValues() + entry) }
    }
    // Clearing removes the key from the current map; a key that is absent leaves the map's
    // contents unchanged.
    val onFieldValueClear = remember(onFieldValuesChange, fieldValues) {
        { key: String -> onFieldValuesChange(fieldValues() - key) }
    }
    val onFieldValuesSet = remember(fieldValues, onFieldValuesChange) {
        { values: Map<String, FieldValue> -> onFieldValuesChange(fieldValues() + values) }
    }
    // Removes several keys in a single onFieldValuesChange call rather than one call per key.
    val onFieldValuesClear = remember(fieldValues, onFieldValuesChange) {
        { keys: Set<String> -> onFieldValuesChange(fieldValues() - keys) }
    }
    renderCustomField(
        field,
        value,
        isError,
        errorMessage,
        onValueChange,
        isEditable,
        onFieldValueSet,
        onFieldValueClear,
        onFieldValuesSet,
        onFieldValuesClear,
        isVisible,
        allowedExtensions
    )
}

/**
 * A field of the creation list (FieldItemContent's call): the input for the field's data type with
 * its value and error from the view model's form (read by the field's id, or by its key
 * [fieldLabelResId] for an error the server names by key). Edits go to [onValueChange]; a lookup,
 * dropdown or multiselect opens the view model's picker for it, then [onPrimaryAction] (options)
 * or [onSecondaryAction] (lookups) runs. Clearing the field closes its picker through
 * [onDependentFieldsAccessed]. Fields that depend on this one are named under it.
 */
@Composable
fun CustomFieldCreationItem(
    field: CustomField2,
    fieldLabelResId: String,
    isLast: Boolean,
    onValueChange: (CustomFieldEvent) -> Unit,
    onDependentFieldsAccessed: (FieldSelectionEvent) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    dependentFieldNames: List<String>,
    viewModel: CustomFieldCreationViewModel,
) {
    // Each item collects the view model's value and error flows itself.
    val fieldValues by viewModel.fieldValuesFlow.collectAsStateWithLifecycle()
    val fieldErrors by viewModel.fieldErrors.collectAsStateWithLifecycle()
    val fieldId = field.fieldId.orEmpty()
    val value = fieldValues.fieldValues[fieldId]
    // An error under the field id wins; the fieldLabelResId key is used only when the id has none.
    val errorMessage = fieldErrors[fieldId] ?: fieldErrors[fieldLabelResId]
    val onEvent = remember(onValueChange, onDependentFieldsAccessed) {
        { event: CustomFieldEvent ->
            onValueChange(event)
            // After the event is passed on, a ClearValue also sends OnDismiss.
            if (event is CustomFieldEvent.ClearValue) onDependentFieldsAccessed(FieldSelectionEvent.OnDismiss)
        }
    }
    // Option clicks ignore their string argument, open the view model's selection for this field
    // and then run onPrimaryAction, in that order.
    val onOptionsClick = remember(viewModel, field, onPrimaryAction) {
        { _: String ->
            viewModel.openFieldSelection(field)
            onPrimaryAction()
        }
    }
    Column {
        // lookupSelectedItems is set only when the value is a MultiSelectValue; otherwise it is
        // null.
        CustomFieldCreationSection(
            field = field,
            value = value,
            error = errorMessage != null,
            errorMessage = errorMessage,
            onEvent = onEvent,
            isLastField = isLast,
            onLookupFieldClick = {
                viewModel.openFieldSelection(it)
                onSecondaryAction()
            },
            onDropDownFieldClick = onOptionsClick,
            onMultiSelectFieldClick = onOptionsClick,
            onTimeFieldClick = {},
            isDisabled = false,
            lookupSelectedItems = (value as? FieldValue.MultiSelectValue)?.selectedIds
        )
        // Names are joined with ", ", so ["City", "Zip"] shows "City, Zip"; nothing is drawn when
        // the list is empty.
        if (dependentFieldNames.isNotEmpty()) {
            AppText(
                text = dependentFieldNames.joinToString(", "),
                color = colorResource(id = R.color.zf_core_label_text_color),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Sets up permission, download and preview launchers and collects the view model's menu actions
 * for as long as this stays composed, handing each one to the download handler state.
 */
@Composable
fun HandleMenuActions(
    model: CustomFieldCreationViewModel,
    bottomSheetState: BottomSheetState2
) {
    val context = LocalContext.current
    val downloadAttachmentHandlerState = rememberDownloadAttachmentHandlerState()
    val permissionNotGrantedMessage = stringResource(id = R.string.storage_permission_not_granted)
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { result ->
            downloadAttachmentHandlerState.onPermissionResult(result, context, permissionNotGrantedMessage)
        }
    )

    // Reassigned on every recomposition, so the handler always holds the current launcher and
    // sheet. The sheet is dismissed before the permission request launches.
    downloadAttachmentHandlerState.requestPermissions = { permissions ->
        bottomSheetState.dismiss()
        permissionLauncher.launch(permissions)
    }

    // The download launcher's result is ignored, while the preview result goes to the handler.
    val onDownload = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }
    val onPreview = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result -> downloadAttachmentHandlerState.onPreview(result) }

    // collectLatest cancels the handling of an earlier action if it is still suspended when a new
    // one arrives.
    LaunchedEffect(Unit) {
        model.menuActions.collectLatest {
            downloadAttachmentHandlerState.handle(it, onDownload, onPreview, context, model)
        }
    }
}

/**
 * Shows the attachment viewer that matches the navigation state and confirms deletes through a
 * dialog. Three remembered states carry the pending delete from the tap to the dialog. Every exit
 * from the viewer sets navigation back to Idle.
 */
@Composable
fun HandleAttachmentState(
    attachmentNavState: CMAttachmentNavigationState,
    onSelectAttachment: (CMAttachmentNavigationState) -> Unit,
    model: CustomFieldCreationViewModel
) {

    // Either state is null when no provider is above this composable.
    val attachmentState = LocalAttachmentState.current
    val attachmentStateSecondary = LocalAttachmentStateSecondary.current
    val showDeleteConfirmationDialog = remember { mutableStateOf(false) }
    val deleteFieldId = remember { mutableStateOf<String?>(null) }
    val isSecondaryAttachment = remember { mutableStateOf(false) }

    // ModuleAttachments uses the main state. FieldAttachments uses the secondary one only when it
    // is non-null, and shows nothing otherwise. Any other state shows nothing.
    when (attachmentNavState) {
        is CMAttachmentNavigationState.ModuleAttachments -> {
            AttachmentComposables(
                null,
                attachmentState,
                { fieldId: String ->
                    deleteFieldId.value = fieldId
                    // The flag records which state the confirmed delete will target.
                    isSecondaryAttachment.value = false
                    showDeleteConfirmationDialog.value = true
                },
                { onSelectAttachment(CMAttachmentNavigationState.Idle) },
                { onSelectAttachment(CMAttachmentNavigationState.Idle) }
            )
        }
        is CMAttachmentNavigationState.FieldAttachments -> {
            attachmentStateSecondary?.let {
                AttachmentComposables(
                    null,
                    it,
                    { fieldId: String ->
                        deleteFieldId.value = fieldId
                        isSecondaryAttachment.value = true
                        showDeleteConfirmationDialog.value = true
                    },
                    { onSelectAttachment(CMAttachmentNavigationState.Idle) },
                    { onSelectAttachment(CMAttachmentNavigationState.Idle) }
                )
            }
        }
        else -> {}
    }

    // Confirm deletes from the flagged state, returns navigation to Idle and resets the pending
    // fields. Dismiss only resets them and leaves navigation unchanged, so the viewer stays open.
    if (showDeleteConfirmationDialog.value) {
        ShowDeleteConfirmationDialog(
            title = stringResource(id = R.string.zb_cm_delete_attachment_title),
            message = stringResource(id = R.string.zb_cm_delete_attachment_message),
            onConfirm = {
                val targetState = if (isSecondaryAttachment.value) attachmentStateSecondary else attachmentState
                model.onDelete(targetState, deleteFieldId.value)
                onSelectAttachment(CMAttachmentNavigationState.Idle)
                showDeleteConfirmationDialog.value = false
                deleteFieldId.value = null
                isSecondaryAttachment.value = false
            },
            onDismiss = {
                showDeleteConfirmationDialog.value = false
                deleteFieldId.value = null
                isSecondaryAttachment.value = false
            }
        )
    }
}
