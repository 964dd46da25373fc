/*
 * Builds the contacts preference screen in Compose. ContactPreferencesScreen picks a view model
 * and hands it to ContactsPreferenceContent, which collects the view model's state, pulls out the
 * loaded custom fields and fills a Scaffold with a top bar, bottom bar, floating button and body.
 * ContactFieldComponent lays out a two-tab row over one lazy list, plus a bottom sheet of custom
 * fields while showSheet is true, and passes its many callbacks into ContactPreferenceLazyList,
 * several of them under other names. The other composables are controlled inputs: the value they
 * show changes only when the caller feeds back what their callbacks report. The JvmName makes
 * ContactFieldComponent the file's class name for Java callers.
 */
@file:JvmName("ContactFieldComponent")

package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.settings.templates.screens.PreferenceScreenLambda
import com.zoho.invoice.compose.components.DualModeActionLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayLambda
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import preferencestate.ContactPreferenceState

/** The contacts preference screen; with no view model given, the screen's own is used. */
@Composable
fun ContactPreferencesScreen(viewModel: ContactsPreferenceViewModel?, onBack: () -> Unit) {
    // hiltViewModel() is called only when no view model is passed in.
    ContactsPreferenceContent(viewModel ?: hiltViewModel(), onBack)
}

/** The screen frame: a top bar with back, the preference tabs, the save button (tab 0) and the import button (tab 1). */
@NonRestartableComposable
@Composable
fun ContactsPreferenceContent(viewModel: ContactsPreferenceViewModel, onBack: () -> Unit) {
    val composer = currentComposer
    // This group must be closed by the endRestartGroup call at the end of the function. A return
    // between the two calls would leave the composer's groups unbalanced.
    composer.startRestartGroup(1821351020)
    val context = LocalContext.current
    // collectAsState recomposes this function whenever the view model emits a new
    // ContactPreferenceState.
    val viewState = viewModel.viewState.collectAsState()
    // remember runs its initializer only once, so the view model's selected tab seeds this state a
    // single time. Tab taps later report the index both here and to the view model.
    val selectedIndexState = remember { mutableIntStateOf(viewModel.selectedIndex.value) }
    // This is the view model's own MutableState, not a copy, so closing the sheet there hides it
    // here.
    val showSheetState = viewModel.showSheet
    // Starts as null, meaning no sheet type is open.
    val sheetTypeState = remember { mutableStateOf<String?>(null) }
    // Keeps the list's scroll position across recompositions.
    val listState = rememberLazyListState()
    val state = viewState.value
    // Resolves to an empty list unless the state is Loaded and carries
    // ContactsPreferenceLoadedData. Reading customFields.value here makes the screen recompose
    // when the view model replaces its fields.
    val customFields: List<CustomField> =
        ((state as? ContactPreferenceState.ContactPreferenceStateLoaded)?.data
            as? com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceLoadedData)
            ?.customFields?.value ?: emptyList()
    // Each slot factory returns a lambda that is invoked immediately. The body's lambda also takes
    // the Scaffold padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.preferences)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = { ContactButtonContent(selectedIndexState, viewState, viewModel)() },
        floatingActionButton = { ContactImportLauncherContent(selectedIndexState, viewState, viewModel, context)() }
    ) { padding ->
        ContactPreferenceContent(
            viewState, viewModel.customFieldsMap, showSheetState, sheetTypeState, listState,
            customFields, selectedIndexState, viewModel, context
        )(padding)
    }
    // endRestartGroup returns null when the group needs no restart. Otherwise, a restart of this
    // scope reruns through PreferenceScreenLambda with the same viewModel and onBack.
    composer.endRestartGroup()?.updateScope { c, _ ->
        PreferenceScreenLambda(viewModel, onBack, 0, 1).invoke(c, 0)
    }
}

/**
 * The preference tabs and their list. Tab 0 lists the preferences, tab 1 the custom fields; the
 * sheet of bottomSheetType lists the options kept in customFieldsMap.
 */
@Composable
fun ContactFieldComponent(
    padding: PaddingValues,
    viewState: ContactPreferenceState,
    customFieldsMap: HashMap<String, String>,
    showSheet: Boolean,
    bottomSheetType: String,
    listState: LazyListState,
    customFields: List<CustomField>,
    selectedIndex: Int,
    onTabSelect: (Int) -> Unit,
    getAllCustomFields: () -> Unit,
    onAddNewCustomField: () -> Unit,
    onSheetDismiss: () -> Unit,
    onCustomFieldChoose: (CustomField) -> Unit,
    onCustomFieldClick: () -> Unit,
    onAdvancePdfSettingsClick: () -> Unit,
    onUpdateIndex: (Int) -> Unit,
    onReset: () -> Unit,
    onMarkAsActive: (Boolean) -> Unit,
    onHideInPdf: (Boolean) -> Unit,
    onMarkAsMandatory: (Boolean) -> Unit,
    onInfoClick: (Boolean, String) -> Unit,
    onSheetOptionSelect: (String) -> Unit,
    onEditField: (CustomField) -> Unit,
    onRemoveField: (CustomField) -> Unit,
    isLowerForm: Boolean
) {
    val layoutDirection = LocalLayoutDirection.current
    // Only the top padding is applied here. The full padding goes to the list as contentPadding,
    // which pads start and end for the layout direction.
    Column(modifier = Modifier.padding(top = padding.calculateTopPadding())) {
        TabRow(selectedTabIndex = selectedIndex) {
            // Tab 0 is the preferences and tab 1 the custom fields. A tap reports the index to
            // onTabSelect first, then to onUpdateIndex.
            listOf(R.string.preferences, R.string.contact_preference_custom_fields).forEachIndexed { index, title ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = {
                        onTabSelect(index)
                        onUpdateIndex(index)
                    },
                    text = { Text(stringResource(title)) }
                )
            }
        }
        LazyColumn(state = listState) {
            // The list builder returns a function that is applied to this LazyListScope. mode is
            // the selected tab. onCustomFieldChoose serves as both onItemClick and onSelect.
            // onUpdate receives a CustomField, but onCustomFieldClick takes no argument, so the
            // wrapper drops the field.
            ContactPreferenceLazyList(
                showHeader = true,
                contentPadding = padding,
                layoutDirection = layoutDirection,
                viewState = viewState,
                mode = selectedIndex,
                onMarkAsActive = onMarkAsActive,
                onHideInPdf = onHideInPdf,
                onMarkAsMandatory = onMarkAsMandatory,
                onGetCustomField = getAllCustomFields,
                fieldItems = customFields,
                onItemClick = onCustomFieldChoose,
                itemIndexMap = customFieldsMap,
                // The lower plan's form can't change the preferences.
                isEnabled = !isLowerForm,
                title = bottomSheetType,
                onSelect = onCustomFieldChoose,
                onCancel = onSheetDismiss,
                onSave = onAddNewCustomField,
                onDelete = onRemoveField,
                onReset = onReset,
                onConfirm = onInfoClick,
                onUpdate = { onCustomFieldClick() },
                onEdit = onEditField,
                onRemove = onRemoveField
            )(this)
            // Added after every item from the builder, so the advanced PDF settings row is always
            // the last one on both tabs.
            item {
                Text(
                    text = stringResource(R.string.contact_preference_advanced_pdf_settings),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onAdvancePdfSettingsClick).padding(16.dp)
                )
            }
        }
    }
    // The sheet lists the custom fields; the one picked is kept for the sheet's type and selected.
    if (showSheet) {
        // Whether the sheet shows is decided only by the caller's showSheet. A dismiss gesture
        // just reports onSheetDismiss.
        ModalBottomSheet(onDismissRequest = onSheetDismiss) {
            customFields.forEach { field ->
                Text(
                    text = field.label.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable {
                        // A field with no id is reported as an empty option string. The option is
                        // reported before the field itself is chosen.
                        onSheetOptionSelect(field.customfield_id.orEmpty())
                        onCustomFieldChoose(field)
                    }.padding(16.dp)
                )
            }
        }
    }
}

/** A plain text field of a preference. */
@Composable
fun PreferenceTextField(modifier: Modifier, text: String, onValueChange: (String) -> Unit) {
    // The shown text changes only when the caller passes the new text back in as text.
    OutlinedTextField(value = text, onValueChange = onValueChange, modifier = modifier.fillMaxWidth())
}

/**
 * A labelled switch; tapping the switch calls onClick, which flips the setting. Restarts through
 * [StripeTapToPayLambda] (kind 1).
 */
@NonRestartableComposable
@Composable
fun PreferenceSwitchItem(modifier: Modifier, label: String, checked: Boolean, onClick: () -> Unit) {
    val composer = currentComposer
    // This group is paired with the endRestartGroup call below.
    composer.startRestartGroup(-1502393373)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the switch leaves, keeping the switch at the
        // row's end.
        Text(text = label, modifier = Modifier.weight(1f))
        // The switch's new value is ignored, so onClick has to flip the setting from the current
        // checked value itself.
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
    composer.endRestartGroup()?.updateScope { c, _ -> StripeTapToPayLambda(modifier, label, checked, onClick, 0).invoke(c, 0) }
}

/** A titled text field; tapping the title calls onClick. */
@NonRestartableComposable
@Composable
fun ContactTextField(
    modifier: Modifier,
    title: String,
    textFieldValue: TextFieldValue,
    onClick: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit
) {
    val composer = currentComposer
    // This group is paired with the endRestartGroup call below.
    composer.startRestartGroup(1013436347)
    Column(modifier = modifier.fillMaxWidth()) {
        // Only the title reacts to taps. The field under it takes typing through onValueChange.
        Text(text = title, modifier = Modifier.clickable(onClick = onClick))
        // A TextFieldValue carries selection and cursor as well as text. The caller must return
        // every reported value, or both the typing and the cursor movement are lost.
        OutlinedTextField(value = textFieldValue, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth())
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        DualModeActionLambda(modifier, title, textFieldValue, onClick, onValueChange, 0).invoke(c, 0)
    }
}
