/*
 * Validates the add-sender form and submits it. The name and email checks write their results into
 * the first two field states. Then every field state is read as a Boolean, and an add action goes
 * to the view model only when all of them are true.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.StringUtils;

import app.emailpreference.ContactPreferenceAction;
import app.emailpreference.ContactPreferenceViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SenderEmailValidationAction implements Function0 {
    public final ContactPreferenceViewModel viewModel;
    public final MutableState<String> nameState;
    public final MutableState<String> emailState;
    /**
     * Needs at least two entries, because indexes 0 and 1 are written for name and email; any
     * extra entries are checked too.
     */
    public final List fieldStates;

    public SenderEmailValidationAction(ContactPreferenceViewModel contactPreferenceViewModel, MutableState<String> mutableState, MutableState<String> mutableState2, List list) {
        this.viewModel = contactPreferenceViewModel;
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.fieldStates = list;
    }

    @Override
    public final Object invoke() {
        ((MutableState) this.fieldStates.get(0)).setValue(StringUtils.isValidText(this.nameState.getValue()));
        ((MutableState) this.fieldStates.get(1)).setValue(InvoiceUtil.isValidEmail(this.emailState.getValue()));
        // The email is only added when every field state is valid
        for (Object fieldState : this.fieldStates) {
            // Each state is unboxed as a Boolean, so a null value throws. For example, a blank
            // name that fails its check returns here and sends nothing.
            if (!((Boolean) ((MutableState) fieldState).getValue())) {
                return Unit.INSTANCE;
            }
        }
        // The name and email are read again from their states, so the action carries the values
        // that were just validated.
        ContactPreferenceAction.AddSenderEmailPreference addEmailAction = new ContactPreferenceAction.AddSenderEmailPreference(this.nameState.getValue(), this.emailState.getValue());
        this.viewModel.sendAction(addEmailAction);
        // Unit is returned whether or not an action was sent.
        return Unit.INSTANCE;
    }
}
