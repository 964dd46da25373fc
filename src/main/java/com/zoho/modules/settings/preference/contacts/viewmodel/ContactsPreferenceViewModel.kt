package com.zoho.modules.settings.preference.contacts.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.model.customfields.CustomField
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo
import com.zoho.finance.common.BaseAppDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferencestate.ContactPreferenceState

/**
 * Holds the contacts preference screen: its custom fields, the selected tab and field, and the
 * contact settings the screen edits. Every screen event comes in through actionProducer.
 */
@HiltViewModel
class ContactsPreferenceViewModel @Inject constructor(
    private val preferenceRepo: PreferenceRepo
) : ViewModel() {

    private val customFields: MutableState<List<CustomField>> = mutableStateOf(emptyList())

    /** The fields as last loaded or saved; Reset goes back to them. */
    private var savedCustomFields: List<CustomField> = emptyList()

    private val _viewState = MutableStateFlow<ContactPreferenceState>(ContactPreferenceState.ContactPreferenceStateIdle)
    val viewState: StateFlow<ContactPreferenceState> = _viewState.asStateFlow()

    /** The selected tab: 0 the preferences, 1 the custom fields. */
    val selectedIndex = MutableStateFlow(0)

    /** The custom field the sheet and the status actions work on. */
    var selectedCustomField: CustomField? = null
        private set

    /** Whether the bottom sheet is showing: the screen's info buttons open it, HideSheet closes it. */
    val showSheet: MutableState<Boolean> = mutableStateOf(false)

    /** The option chosen in each sheet, keyed by the sheet type. */
    val customFieldsMap = HashMap<String, String>()

    /** An action the screen carries out itself (opening another screen); null once handled. */
    val navigation = MutableStateFlow<ContactPreferenceAction?>(null)

    val billTransit = MutableStateFlow(TextFieldValue())
    val country = MutableStateFlow(TextFieldValue())
    val customerType = MutableStateFlow("")
    val isContactsEnabled = MutableStateFlow(false)

    private var savedBillTransit = TextFieldValue()
    private var savedCountry = TextFieldValue()
    private var savedCustomerType = ""
    private var savedContactsEnabled = false

    init {
        fetchCustomFields(PreferenceRepo.GetCustomFieldData.FROM_API)
    }

    fun actionProducer(action: ContactPreferenceAction) {
        when (action) {
            ContactPreferenceAction.GetAllCustomFields -> fetchCustomFields(PreferenceRepo.GetCustomFieldData.FROM_API)
            ContactPreferenceAction.AddCustomField,
            ContactPreferenceAction.CustomFieldClicked,
            ContactPreferenceAction.AdvancePdfSettingsClicked,
            is ContactPreferenceAction.EditCustomField -> navigation.value = action
            ContactPreferenceAction.HideSheet -> showSheet.value = false
            is ContactPreferenceAction.CustomFieldSelected -> selectedCustomField = action.field
            is ContactPreferenceAction.UpdateIndex -> selectedIndex.value = action.index
            ContactPreferenceAction.Reset -> setCustomFields(savedCustomFields.map { copyOf(it) })
            is ContactPreferenceAction.MarkAsActive ->
                updateSelected(PreferenceRepo.CustomFieldStatusChange.MARK_AS_ACTIVE, action.value)
            // Hiding in PDFs is the opposite of showing in them.
            is ContactPreferenceAction.HideInPdf ->
                updateSelected(PreferenceRepo.CustomFieldStatusChange.SHOW_IN_PDF, !action.isHide)
            is ContactPreferenceAction.MarkAsMandatory ->
                updateSelected(PreferenceRepo.CustomFieldStatusChange.MARK_AS_MANDATORY, action.value)
            is ContactPreferenceAction.SheetOptionSelected -> {
                action.sheetType?.let { customFieldsMap[it] = action.option }
                showSheet.value = false
            }
            is ContactPreferenceAction.RemoveCustomField ->
                setCustomFields(customFields.value.filterNot { it === action.field })
            ContactPreferenceAction.SaveClicked -> save()
            is ContactPreferenceAction.BillTransitView -> billTransit.value = action.value
            is ContactPreferenceAction.CountryEvent -> country.value = action.value
            is ContactPreferenceAction.CustomerTypeChanged -> customerType.value = action.customerType
            is ContactPreferenceAction.ContactsToggled -> isContactsEnabled.value = action.isEnabled
            ContactPreferenceAction.ResetPayment -> {
                billTransit.value = savedBillTransit
                country.value = savedCountry
                customerType.value = savedCustomerType
                isContactsEnabled.value = savedContactsEnabled
            }
        }
    }

    /** Reads the custom fields and shows them as loaded. */
    fun fetchCustomFields(from: PreferenceRepo.GetCustomFieldData) {
        viewModelScope.launch {
            val fields = preferenceRepo.getCustomFields(from)
            savedCustomFields = fields.map { copyOf(it) }
            setCustomFields(fields)
        }
    }

    /** Sets one flag of the custom field with this id; with no value given the flag is turned on. */
    fun updateCustomFieldStatus(
        customFieldId: String,
        change: PreferenceRepo.CustomFieldStatusChange,
        value: Boolean = true
    ) {
        val fields = customFields.value.map { field ->
            if (field.customfield_id != customFieldId) {
                field
            } else {
                copyOf(field).apply {
                    when (change) {
                        PreferenceRepo.CustomFieldStatusChange.MARK_AS_ACTIVE -> is_active = value
                        PreferenceRepo.CustomFieldStatusChange.MARK_AS_MANDATORY -> is_mandatory = value
                        PreferenceRepo.CustomFieldStatusChange.SHOW_IN_PDF -> show_in_all_pdf = value
                    }
                }
            }
        }
        setCustomFields(fields)
        if (selectedCustomField?.customfield_id == customFieldId) {
            selectedCustomField = fields.firstOrNull { it.customfield_id == customFieldId }
        }
    }

    private fun updateSelected(change: PreferenceRepo.CustomFieldStatusChange, value: Boolean) {
        val id = selectedCustomField?.customfield_id ?: return
        updateCustomFieldStatus(id, change, value)
    }

    private fun setCustomFields(fields: List<CustomField>) {
        customFields.value = fields
        _viewState.value = ContactPreferenceState.ContactPreferenceStateLoaded(ContactsPreferenceLoadedData(customFields))
    }

    /** The current values become the saved ones that Reset and ResetPayment go back to. */
    private fun save() {
        savedCustomFields = customFields.value.map { copyOf(it) }
        savedBillTransit = billTransit.value
        savedCountry = country.value
        savedCustomerType = customerType.value
        savedContactsEnabled = isContactsEnabled.value
    }

    private fun copyOf(field: CustomField): CustomField =
        BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(field), CustomField::class.java)
}
