package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import app.emailpreference.ContactPreferenceAction;
import app.emailpreference.ContactPreferenceViewModel;

import com.zoho.invoice.util.StringUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submit handler for the email field. It always updates the validity flag, and it sends an edit
 * action only when the address passes validation.
 */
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
        boolean isValidEmail = StringUtils.isValidEmail((String) this.emailState.getValue());
        Boolean bool = Boolean.FALSE;
        MutableState mutableState2 = this.validityState;
        if (isValidEmail) {
            // Validity is set before the action is sent, so the field shows as valid even while
            // the edit is still being handled.
            mutableState2.setValue(Boolean.TRUE);
            DeleteEmailDialog deleteEmailDialog = this.senderInfo;
            String str = deleteEmailDialog.orgContactId;
            // A missing contact id or name is sent as an empty string, so the action never carries
            // null.
            if (str == null) {
                str = "";
            }
            String str2 = (String) this.emailState.getValue();
            String str3 = deleteEmailDialog.contactName;
            this.viewModel.sendAction(new ContactPreferenceAction.EditSenderEmailPreference(str, str3 != null ? str3 : "", str2));
        } else {
            mutableState2.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
