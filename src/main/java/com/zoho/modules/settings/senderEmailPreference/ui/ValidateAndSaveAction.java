package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import app.emailpreference.ContactPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that either submits the sender email or raises the error flag.
 */
public final class ValidateAndSaveAction implements Function0 {
    public final ContactPreferenceViewModel viewModel;
    public final MutableState val$nameState;
    public final MutableState val$emailState;
    public final MutableState val$errorState;
    public final Function0 val$onComplete;
    public final MutableState sheetState;

    public ValidateAndSaveAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ContactPreferenceViewModel contactPreferenceViewModel, Function0 function0) {
        this.val$nameState = mutableState;
        this.val$emailState = mutableState2;
        this.val$errorState = mutableState3;
        this.sheetState = mutableState4;
        this.viewModel = contactPreferenceViewModel;
        this.val$onComplete = function0;
    }

    @Override
    public final Object invoke() {
        // Submits only when both the name and email values are non-empty. If either is empty, the
        // error flag is set to true and nothing is submitted. Both states must hold non-null
        // CharSequences.
        if (((CharSequence) this.val$nameState.getValue()).length() > 0 && ((CharSequence) this.val$emailState.getValue()).length() > 0) {
            // Only the domain state reaches submitSenderEmail, together with the view model and
            // the callback.
            AddNewSenderEmailPreferenceKt.submitSenderEmail(this.sheetState, this.viewModel, this.val$onComplete);
        } else {
            this.val$errorState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
