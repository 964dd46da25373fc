/*
 * Checks the email held in a Compose state each time this no-argument callback runs and records
 * the result in a second Boolean state. Only when the address is valid does it send an
 * EditSenderEmailPreference action to the contact preference view model, with the contact id and
 * name read from the captured DeleteEmailDialog at that moment.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import app.emailpreference.ContactPreferenceAction;
import app.emailpreference.ContactPreferenceViewModel;

import com.zoho.invoice.util.StringUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailSubmitAction implements Function0 {
    public final MutableState emailState;
    public final MutableState validityState;
    public final ContactPreferenceViewModel viewModel;
    public final DeleteEmailDialog senderInfo;

    public EmailSubmitAction(MutableState mutableState, MutableState mutableState2, ContactPreferenceViewModel contactPreferenceViewModel, DeleteEmailDialog deleteEmailDialog) {
        this.emailState = mutableState;
        this.validityState = mutableState2;
        this.viewModel = contactPreferenceViewModel;
        this.senderInfo = deleteEmailDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state value is cast to String, so the state must hold a String or null.
        boolean isValidEmail = StringUtils.isValidEmail((String) this.emailState.getValue());
        if (isValidEmail) {
            this.validityState.setValue(Boolean.TRUE);
            DeleteEmailDialog deleteEmailDialog = this.senderInfo;
            String orgContactId = deleteEmailDialog.orgContactId;
            // A missing org contact id or contact name is sent as an empty string, never as null.
            if (orgContactId == null) {
                orgContactId = "";
            }
            String email = (String) this.emailState.getValue();
            String contactName = deleteEmailDialog.contactName;
            this.viewModel.sendAction(new ContactPreferenceAction.EditSenderEmailPreference(orgContactId, contactName != null ? contactName : "", email));
        } else {
            this.validityState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
