package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.ui.text.input.TextFieldValue

/** What the contacts preference screen asks its view model to do. */
sealed interface ContactsPreferenceEvent {
    /** The bill-transit field was edited. */
    data class BillTransitView(val value: TextFieldValue) : ContactsPreferenceEvent

    /** The country field was edited. */
    data class CountryEvent(val value: TextFieldValue) : ContactsPreferenceEvent

    /** A customer type was picked. */
    data class CustomerTypeChanged(val customerType: String) : ContactsPreferenceEvent

    /** The contacts switch was turned on or off. */
    data class ContactsToggled(val isEnabled: Boolean) : ContactsPreferenceEvent

    /** The payment settings go back to what was saved. */
    data object ResetPayment : ContactsPreferenceEvent

    /** The preferences are saved. */
    data object Save : ContactsPreferenceEvent
}
