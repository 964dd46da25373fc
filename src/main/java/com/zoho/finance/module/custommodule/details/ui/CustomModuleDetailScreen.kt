package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.material3.TopAppBarDefaults
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.model.AttachmentDetails
import com.finance.attachments.ui.AttachmentComposables
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import attachments.AttachmentPreviewer
import com.finance.attachments.ui.AttachmentsState
import com.finance.attachments.ui.HandleAttachmentsLauncher
import androidx.compose.runtime.AttachmentActionFunction
import com.finance.attachments.ui.rememberAttachmentState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import components.BottomSheetState2
import components.BottomSheetMenu
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.response.ActionItem
import app.response.BottomActionsState
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailEvent
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes
import customtable.model.CustomField2

/**
 * The details of one custom module record: the top bar (the record's title, back runs
 * [onBackPress], the menu's edit/clone/delete go to the view model), the body for the view model's
 * detail state (shimmer while loading, the message with a retry on failure, the record's header
 * when loaded) and the record's bottom actions. The system back runs [onClose]. Edit and clone
 * events reach [onEditClicked]/[onCloneClicked] with the module name, record id and record name.
 * Without a [viewModel] the screen takes the destination's own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomModuleDetailScreen(
    navController: NavController,
    onBackPress: () -> Unit,
    onClose: () -> Unit,
    onEditClicked: (String, String, String) -> Unit,
    onCloneClicked: (String, String, String) -> Unit,
    viewModel: CustomModuleDetailViewModel?,
) {
    val model = viewModel ?: hiltViewModel<CustomModuleDetailViewModel>()
    val detailState by model.detailState.collectAsStateWithLifecycle()
    val bottomActionsState by model.bottomActionsState.collectAsStateWithLifecycle()
    val selectedIds by model.selectedIds.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val recordState = model.recordState.collectAsStateWithLifecycle()
    val sheetState = remember { BottomSheetState2() }
    val attachmentsState = rememberAttachmentState(null, entityId = model.recordId().orEmpty(), sourceName = model.moduleApiName(), moduleName = model.moduleApiName())

    BackHandler(onBack = onClose)

    val context = LocalContext.current
    val view = LocalView.current
    // Messages, dialogs and toasts from the view model.
    LaunchedEffect(model) {
        CustomModuleEventsCollector(model, context, onBackPress, view, navController, snackbarHostState)
    }

    // The menu, pdf, attachment, comments, edit and clone events; the sheet they open is drawn over the screen.
    HandleMenuActions(model, attachmentsState, sheetState, true, onEditClicked, onCloneClicked, {})
    // The attachments section: its add options (the camera screen, files) and what they take in, uploaded to the record;
    // the record's attachments as the server lists them.
    val attachmentAction = remember(model) { AttachmentActionFunction(model, 1) }
    HandleAttachmentsLauncher(
        sheetState, attachmentsState,
        { attachmentAction("menu_preview_attachment", it, attachmentsState) }, { attachmentAction("menu_download_attachment", it, attachmentsState) }
    )
    attachmentsState.onAttachmentsChanged = { model.uploadAttachments(it) }
    // An attachment tapped in the section opens the record's attachments preview over the details.
    attachmentsState.onReset = { model.onAction(CMAttachmentNavigationState.ModuleAttachments) }
    val attachmentNavigation = model.attachmentNavigationState.collectAsStateWithLifecycle()
    LaunchedEffect(model) {
        model.loadAttachments()
        model.attachmentList.collect { list ->
            attachmentsState.items.clear()
            attachmentsState.appendAll(ArrayList(list))
        }
    }
    // A new record leaves this screen; the other events belong to the menu handling.
    LaunchedEffect(model) {
        model.detailEvents.collect { event ->
            when (event) {
                // A new record of the same module: the record form with no record to fill it from.
                is CustomModuleDetailEvent.CreateRecord ->
                    navController.navigate(CustomModuleRoutes.Creation(model.moduleApiName(), null, false))
                else -> {}
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
    Scaffold(
        // The record's title bar (CustomTopBar): its back button and its more menu, in the bar's default colour.
        topBar = rememberComposableLambda(
            1974827019, true,
            CustomModuleTopBarContent(model, TopAppBarDefaults.topAppBarColors().containerColor.value.toLong(), onBackPress),
        ) as @Composable () -> Unit,
        bottomBar = {
            if (detailState !is CustomModuleDetailState.CustomModuleViewStateLoading) {
                CMBottomActions(
                    bottomActionsState,
                    selectedIds,
                    { item: ActionItem -> model.onMenuAction(item.id.toString()) },
                    { model.isBottomSheetVisible.value = true },
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.zf_core_15dp)),
        ) {
            when (detailState) {
                is CustomModuleDetailState.CustomModuleViewStateLoading -> CMDetailShimmerLayout()
                is CustomModuleDetailState.CustomModuleViewStateError -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(model.description.orEmpty())
                    TextButton(onClick = { model.loadDetails() }) { Text(stringResource(R.string.zb_retry)) }
                }
                // The record's basic info, its layout's sections and tables, then its attachments.
                is CustomModuleDetailState.CustomModuleViewStateEmpty,
                is CustomModuleDetailState.CustomModuleViewStateContent -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zf_core_10dp)),
                ) {
                    CustomModuleDetailLazyColumnContent(recordState, sheetState, model, attachmentsState)
                }
            }
        }
    }
    BottomSheetMenu(Modifier.align(Alignment.BottomCenter), sheetState, Color.Transparent)
    // The attachment preview, in its navigation state, moved and saved through the view model.
    rememberComposableLambda(-249594481, true, DetailSectionLambda(attachmentNavigation, rememberUpdatedState(attachmentsState), model)).invoke(currentComposer, 0)
    }
}

/**
 * The record's bottom action bar: the primary action as a wide button, the secondary and tertiary
 * ones as icon buttons, and the More button ([onMoreClick]). An action whose id is in [disabledIds]
 * is drawn disabled; a tap reports the action to [onActionClick].
 */
/** The record's more menu (edit, clone, delete, comments and history), each item reported to the view model as its menu action. */
@Composable
fun CustomModuleDetailMenu(model: CustomModuleDetailViewModel) {
    var menuExpanded by remember { mutableStateOf(false) }
    IconButton(onClick = { menuExpanded = true }) {
        Icon(painterResource(R.drawable.ic_zb_cm_details_more_icon), contentDescription = stringResource(R.string.zb_cm_more))
    }
    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
        listOf(
            "menu_edit" to R.string.edit,
            "menu_clone" to R.string.zohoinvoice_android_common_clone,
            "menu_delete" to R.string.delete,
            "menu_comments" to R.string.zb_common_cmntshstry,
        ).forEach { (action, label) ->
            DropdownMenuItem(
                text = { Text(stringResource(label)) },
                onClick = {
                    menuExpanded = false
                    model.onMenuAction(action)
                },
            )
        }
    }
}

@Composable
fun CMBottomActions(
    bottomActionsState: BottomActionsState,
    disabledIds: Set<String>,
    onActionClick: (ActionItem) -> Unit,
    onMoreClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(dimensionResource(R.dimen.zf_core_10dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        bottomActionsState.primary?.let { item ->
            Button(
                onClick = { onActionClick(item) },
                enabled = item.id.toString() !in disabledIds,
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(item.labelRes))
            }
        }
        listOfNotNull(bottomActionsState.secondary, bottomActionsState.tertiary).forEach { item ->
            IconButton(onClick = { onActionClick(item) }, enabled = item.id.toString() !in disabledIds) {
                Icon(painterResource(item.iconRes), contentDescription = stringResource(item.labelRes))
            }
        }
        IconButton(onClick = onMoreClick) {
            Icon(painterResource(R.drawable.ic_zb_more_options), contentDescription = null)
        }
    }
}

/** The placeholder blocks shown while the record loads. */
@Composable
@NonRestartableComposable
fun CMDetailShimmerLayout() {
    val c = currentComposer
    c.startRestartGroup(968313818)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp))) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        repeat(4) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.zf_core_50dp))
                    .clip(shape)
                    .background(colorResource(R.color.light_gray)),
            )
        }
    }
    c.endRestartGroup()?.updateScope { composer, _ -> CustomModuleDetailPreview(0).invoke(composer, 0) }
}

/** One detail of the record: its [label] above its [value]. */
@Composable
fun DetailField(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp))) {
        Text(label, color = colorResource(R.color.zb_grey_60))
        Text(value)
    }
}

/** The title of a section of the record's details; a disabled section's title is greyed. */
@Composable
fun CMSectionHeader(title: String, enabled: Boolean) {
    Text(
        title,
        fontWeight = FontWeight.SemiBold,
        color = if (enabled) Color.Unspecified else colorResource(R.color.zb_grey_60),
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_core_10dp)),
    )
}

/**
 * A custom field of the record with its [value]: in complete mode the whole value is shown, else
 * it is cut to two lines.
 */
@Composable
@NonRestartableComposable
fun CustomFieldValue(field: CustomField2, isCompleteMode: Boolean, value: String) {
    val c = currentComposer
    c.startRestartGroup(1821350003)
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp))) {
        Text(field.displayLabel ?: field.label.orEmpty(), color = colorResource(R.color.zb_grey_60))
        Text(
            value,
            maxLines = if (isCompleteMode) Int.MAX_VALUE else 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
    c.endRestartGroup()?.updateScope { composer, _ -> FieldValueLambda(field, isCompleteMode, value, 0).invoke(composer, 0) }
}

/**
 * The record's basic information: its status badge ([status] picks the colour, [statusFormatted]
 * is shown), then each of [metadata]'s label and value.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CustomModuleBasicInfoSection(metadata: List<Pair<String, String>>, status: String, statusFormatted: String) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorResource(R.color.white), shape)
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
    ) {
        AnimatedContent(
            targetState = status to statusFormatted,
            content = StatusBadgeContent() as @Composable AnimatedContentScope.(Pair<String, String>) -> Unit,
        )
        metadata.forEach { (label, value) -> DetailField(label, value) }
    }
}

/**
 * Carries out the record's one-off [CustomModuleDetailViewModel.detailEvents]: menu and pdf
 * actions, attachment downloads and previews (after the storage permission), edit and clone
 * ([onEditClicked]/[onCloneClicked] with module name, record id and record name) and the delete
 * confirmation sheet ([canDelete] goes to its content). [onDismiss] runs when [bottomSheetState]
 * is dismissed.
 */
@Composable
@NonRestartableComposable
fun HandleMenuActions(
    viewModel: CustomModuleDetailViewModel,
    attachmentsState: AttachmentsState,
    bottomSheetState: BottomSheetState2,
    canDelete: Boolean,
    onEditClicked: (String, String, String) -> Unit,
    onCloneClicked: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    val c = currentComposer
    c.startRestartGroup(1821350002)
    val context = LocalContext.current
    val downloadAttachmentHandlerState = remember(context) { AttachmentPreviewer(context) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val previewLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    bottomSheetState.onDismiss = onDismiss

    LaunchedEffect(viewModel) {
        val handler = HandleMenuActionsLambda(
            bottomSheetState,
            attachmentsState,
            downloadAttachmentHandlerState,
            onEditClicked,
            viewModel,
            onCloneClicked,
            context,
            launcher,
            previewLauncher,
            canDelete,
        )
        viewModel.detailEvents.collect { handler(it) }
    }
    c.endRestartGroup()?.updateScope { composer, _ -> DetailScreenRecomposeLambda(viewModel, attachmentsState, bottomSheetState, canDelete, onEditClicked, onCloneClicked, onDismiss, 0).invoke(composer, 0) }
}

/**
 * The sheet of the record's further actions: its title, then [CMMoreOptionsContent] for [items]
 * (the bar's own actions in [bottomActionsState] left out). A tap on an action reports it to
 * [onActionClick]; [onDismiss] closes the sheet.
 */
@Composable
fun BottomActionsSheet(
    bottomActionsState: BottomActionsState,
    items: List<ActionItem>,
    enabled: Boolean,
    selectedIds: Set<String>,
    onActionClick: (ActionItem) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.zf_core_10dp)),
    ) {
        CMSectionHeader(stringResource(R.string.zb_cm_more_options), enabled)
        CMMoreOptionsContent(bottomActionsState, items, enabled, selectedIds, onActionClick, onDismiss)
    }
}

/**
 * The record's actions not on its bottom bar, one row each (icon and label). A row whose id is in
 * [selectedIds], or any row when not [enabled], is drawn disabled; a tap closes the sheet
 * ([onDismiss]) and reports the action to [onActionClick].
 */
@Composable
fun CMMoreOptionsContent(
    bottomActionsState: BottomActionsState,
    items: List<ActionItem>,
    enabled: Boolean,
    selectedIds: Set<String>,
    onActionClick: (ActionItem) -> Unit,
    onDismiss: () -> Unit,
) {
    val shown = listOfNotNull(bottomActionsState.primary, bottomActionsState.secondary, bottomActionsState.tertiary)
    items.filter { it !in shown }.forEach { item ->
        val itemEnabled = enabled && item.id.toString() !in selectedIds
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = itemEnabled) {
                    onDismiss()
                    onActionClick(item)
                }
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_15dp),
                    vertical = dimensionResource(R.dimen.zf_core_10dp),
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(item.iconRes), contentDescription = null)
            Text(
                stringResource(item.labelRes),
                color = if (itemEnabled) Color.Unspecified else colorResource(R.color.zb_grey_60),
            )
        }
    }
}

/**
 * A table custom field of the record: its section title ([title], greyed when not [enabled]) and
 * each of the table's columns with its value.
 */
@Composable
fun CMDetailTableSection(field: CustomField2, enabled: Boolean, title: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .background(colorResource(R.color.white))
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
    ) {
        title?.let { CMSectionHeader(it, enabled) }
        field.linesRef.orEmpty().forEach { line ->
            val value = line.value?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
            DetailField(line.label.orEmpty(), value ?: line.defaultValue.orEmpty())
        }
    }
}

/**
 * An attachment custom field of the record: its [title], then [subtitle] (what it holds) or the
 * [hint] when it holds nothing. A tap reports the field to [onFieldClick] and opens
 * [bottomSheetState] with [sheetContent] for the field.
 */
@Composable
fun CMCustomFieldAttachmentItem(
    field: CustomField2,
    title: String,
    subtitle: String,
    hint: String,
    bottomSheetState: BottomSheetState2,
    onFieldClick: (CustomField2) -> Unit,
    sheetContent: @Composable (CustomField2) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onFieldClick(field)
                bottomSheetState.show(content = { sheetContent(field) })
            }
            .padding(vertical = dimensionResource(R.dimen.zf_core_5dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_5dp)),
    ) {
        Text(title, color = colorResource(R.color.zb_grey_60))
        if (subtitle.isNotEmpty()) {
            Text(subtitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
        } else {
            Text(hint, color = colorResource(R.color.zb_grey_60))
        }
    }
}

/**
 * A section of the record's layout: the record's header ([headerTitle] with its [status] and
 * [subtitle]) over the section's [title] (greyed when not [enabled]) and each of its custom fields
 * ([items]). A tap on a field picks it ([onSelect]); an attachment or image field also opens its
 * attachments ([onAction] with [CMAttachmentNavigationState.FieldAttachments]).
 */
@Composable
fun CMDetailFieldsSection(
    items: ArrayList<*>,
    enabled: Boolean,
    title: String,
    headerTitle: String?,
    subtitle: String,
    status: String,
    onSelect: (CustomField2) -> Unit,
    onAction: (CMAttachmentNavigationState) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)))
            .background(colorResource(R.color.white))
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_10dp)),
    ) {
        if (!headerTitle.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(headerTitle, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                if (status.isNotEmpty()) Text(status, color = colorResource(R.color.zb_grey_60))
            }
            if (subtitle.isNotEmpty()) Text(subtitle, color = colorResource(R.color.zb_grey_60))
        }
        CMSectionHeader(title, enabled)
        items.filterIsInstance<CustomField2>().forEach { field ->
            val opensAttachments = field.dataType == CustomFieldDataType.ATTACHMENT.value ||
                field.dataType == CustomFieldDataType.IMAGE.value
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) {
                        onSelect(field)
                        if (opensAttachments) onAction(CMAttachmentNavigationState.FieldAttachments)
                    }
            ) {
                CustomFieldValue(field, false, field.defaultValue.orEmpty())
            }
        }
    }
}

/**
 * The record's attachments preview over the details while [navigationState] asks for it: back
 * returns the navigation to Idle ([onNavigate]); a delete takes the attachment off [attachmentsState]
 * and hands the remaining list to [onAttachmentsUpdated] to be saved on the record.
 */
@Composable
fun HandleAttachmentState(
    navigationState: CMAttachmentNavigationState,
    onNavigate: (CMAttachmentNavigationState) -> Unit,
    onAttachmentsUpdated: (ArrayList<AttachmentDetails>) -> Unit,
    attachmentsState: AttachmentsState,
) {
    when (navigationState) {
        CMAttachmentNavigationState.ModuleAttachments, CMAttachmentNavigationState.FieldAttachments ->
            AttachmentComposables(
                null,
                attachmentsState,
                { documentId: String ->
                    attachmentsState.items.removeAll { it.documentId == documentId }
                    val remaining = attachmentsState.items.mapTo(ArrayList()) { item ->
                        AttachmentDetails().apply {
                            documentID = item.documentId
                            this.documentName = item.documentName
                            fileType = item.fileType
                            uri = item.uri?.toString()
                        }
                    }
                    onAttachmentsUpdated(remaining)
                    if (remaining.isEmpty()) onNavigate(CMAttachmentNavigationState.Idle)
                },
                { onNavigate(CMAttachmentNavigationState.Idle) },
                { onNavigate(CMAttachmentNavigationState.Idle) },
            )
        else -> {}
    }
}
