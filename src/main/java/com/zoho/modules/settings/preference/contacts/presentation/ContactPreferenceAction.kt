package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.finance.model.customfields.CustomField

/** What the contacts preference screen asks its view model to do (ContactsPreferenceViewModel.actionProducer). */
sealed interface ContactPreferenceAction {
    /** The custom fields are read again. */
    data object GetAllCustomFields : ContactPreferenceAction

    /** A new custom field is to be added. */
    data object AddCustomField : ContactPreferenceAction

    /** The bottom sheet is closed. */
    data object HideSheet : ContactPreferenceAction

    /** A custom field was chosen in the sheet. */
    data class CustomFieldSelected(val field: CustomField) : ContactPreferenceAction

    /** The custom fields entry was tapped. */
    data object CustomFieldClicked : ContactPreferenceAction

    /** The advanced PDF settings entry was tapped. */
    data object AdvancePdfSettingsClicked : ContactPreferenceAction

    /** Another tab was selected. */
    data class UpdateIndex(val index: Int) : ContactPreferenceAction

    /** The custom fields go back to what was loaded. */
    data object Reset : ContactPreferenceAction

    /** The selected custom field is marked active or inactive. */
    data class MarkAsActive(val value: Boolean) : ContactPreferenceAction

    /** The selected custom field is hidden from or shown in PDFs. */
    data class HideInPdf(val isHide: Boolean) : ContactPreferenceAction

    /** The selected custom field is marked mandatory or optional. */
    data class MarkAsMandatory(val value: Boolean) : ContactPreferenceAction

    /** An option was chosen in the sheet of the given type. */
    data class SheetOptionSelected(val option: String, val sheetType: String?) : ContactPreferenceAction

    /** A custom field is to be edited. */
    data class EditCustomField(val field: CustomField) : ContactPreferenceAction

    /** A custom field is removed from the list. */
    data class RemoveCustomField(val field: CustomField) : ContactPreferenceAction

    /** The preferences are saved. */
    data object SaveClicked : ContactPreferenceAction

    /** The bill-transit field was edited. */
    data class BillTransitView(val value: TextFieldValue) : ContactPreferenceAction

    /** The country field was edited. */
    data class CountryEvent(val value: TextFieldValue) : ContactPreferenceAction

    /** A customer type was picked. */
    data class CustomerTypeChanged(val customerType: String) : ContactPreferenceAction

    /** The contacts switch was turned on or off. */
    data class ContactsToggled(val isEnabled: Boolean) : ContactPreferenceAction

    /** The payment settings go back to what was saved. */
    data object ResetPayment : ContactPreferenceAction
}
