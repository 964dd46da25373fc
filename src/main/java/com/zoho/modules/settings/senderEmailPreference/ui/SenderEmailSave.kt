package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import app.emailpreference.ContactPreferenceAction
import app.emailpreference.ContactPreferenceViewModel

/**
 * The edit-sender sheet's save: an empty name only marks the field invalid; otherwise the sender
 * is saved under the typed name (its address unchanged).
 */
fun SenderEmailSave(
    name: MutableState<String>,
    viewModel: ContactPreferenceViewModel,
    editData: SenderEmailUiModel2,
    isValid: MutableState<Boolean>,
) {
    val contactName = name.value.trim()
    isValid.value = contactName.isNotEmpty()
    if (!isValid.value) return
    viewModel.sendAction(
        ContactPreferenceAction.EditSenderEmailPreference(
            editData.orgContactId.orEmpty(), contactName, editData.email.orEmpty()
        )
    )
}
