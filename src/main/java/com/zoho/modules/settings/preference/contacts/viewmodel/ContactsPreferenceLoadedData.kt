package com.zoho.modules.settings.preference.contacts.viewmodel

import androidx.compose.runtime.State
import com.zoho.finance.model.customfields.CustomField

/** The loaded contacts preferences: the contact custom fields, as a state the list recomposes on. */
class ContactsPreferenceLoadedData(val customFields: State<List<CustomField>>)
