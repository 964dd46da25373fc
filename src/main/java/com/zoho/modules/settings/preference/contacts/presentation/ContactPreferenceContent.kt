/*
 * Connects the contact preference screen body to its state holders and its view model. Each
 * composition reads the current view state, sheet visibility, sheet type and tab index, then hands
 * them with a set of callbacks to ContactFieldComponent. Nearly every user event becomes a
 * ContactPreferenceAction sent through viewModel.actionProducer. Only tab selection and the info
 * callback change local state directly. Because the states are read inside invoke, a change to any
 * of them recomposes the component with fresh values.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import preferencestate.ContactPreferenceState
import java.util.HashMap

class ContactPreferenceContent(
    private val viewState: State<ContactPreferenceState>,
    private val customFieldsMap: HashMap<String, String>,
    private val showSheetState: MutableState<Boolean>,
    private val sheetTypeState: MutableState<String?>,
    private val listState: LazyListState,
    private val customFields: List<CustomField>,
    private val selectedIndexState: MutableIntState,
    private val viewModel: ContactsPreferenceViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        ContactFieldComponent(
            padding = padding,
            viewState = viewState.value,
            customFieldsMap = customFieldsMap,
            showSheet = showSheetState.value,
            bottomSheetType = sheetTypeState.value ?: "",
            listState = listState,
            customFields = customFields,
            selectedIndex = selectedIndexState.intValue,
            onTabSelect = { index: Int -> selectedIndexState.intValue = index },
            getAllCustomFields = { viewModel.actionProducer(ContactPreferenceAction.GetAllCustomFields) },
            onAddNewCustomField = { viewModel.actionProducer(ContactPreferenceAction.AddCustomField) },
            onSheetDismiss = { viewModel.actionProducer(ContactPreferenceAction.HideSheet) },
            onCustomFieldChoose = { selectedField: CustomField ->
                viewModel.actionProducer(ContactPreferenceAction.CustomFieldSelected(selectedField))
                viewModel.actionProducer(ContactPreferenceAction.HideSheet)
            },
            onCustomFieldClick = { viewModel.actionProducer(ContactPreferenceAction.CustomFieldClicked) },
            onAdvancePdfSettingsClick = { viewModel.actionProducer(ContactPreferenceAction.AdvancePdfSettingsClicked) },
            onUpdateIndex = { index: Int -> viewModel.actionProducer(ContactPreferenceAction.UpdateIndex(index)) },
            onReset = { viewModel.actionProducer(ContactPreferenceAction.Reset) },
            onMarkAsActive = { value: Boolean ->
                viewModel.actionProducer(ContactPreferenceAction.MarkAsActive(value))
            },
            onHideInPdf = { isHide: Boolean ->
                viewModel.actionProducer(ContactPreferenceAction.HideInPdf(isHide))
            },
            onMarkAsMandatory = { value: Boolean ->
                viewModel.actionProducer(ContactPreferenceAction.MarkAsMandatory(value))
            },
            onInfoClick = remember { BottomSheetTypeSetter(showSheetState, sheetTypeState) },
            onSheetOptionSelect = { option: String ->
                viewModel.actionProducer(ContactPreferenceAction.SheetOptionSelected(option, sheetTypeState.value))
            },
            onEditField = { field: CustomField ->
                viewModel.actionProducer(ContactPreferenceAction.EditCustomField(field))
            },
            onRemoveField = { field: CustomField ->
                viewModel.actionProducer(ContactPreferenceAction.RemoveCustomField(field))
            },
            isLowerForm = PreferenceUtil.isFeatureEnabled(context, true).not()
        )
    }
}
