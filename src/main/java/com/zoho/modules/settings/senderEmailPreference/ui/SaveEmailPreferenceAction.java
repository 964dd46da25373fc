package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import app.emailpreference.ContactPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submits unconditionally, with none of the empty-field checks that ValidateAndSaveAction makes.
 */
public final class SaveEmailPreferenceAction implements Function0 {
    public final MutableState val$errorState;
    public final ContactPreferenceViewModel val$domainType;
    public final Function0 val$onComplete;

    public SaveEmailPreferenceAction(MutableState mutableState, ContactPreferenceViewModel contactPreferenceViewModel, Function0 function0) {
        this.val$errorState = mutableState;
        this.val$domainType = contactPreferenceViewModel;
        this.val$onComplete = function0;
    }

    @Override
    public final Object invoke() {
        // This state fills the same first slot of submitSenderEmail that ValidateAndSaveAction
        // fills with its domain state.
        AddNewSenderEmailPreferenceKt.submitSenderEmail(this.val$errorState, this.val$domainType, this.val$onComplete);
        return Unit.INSTANCE;
    }
}
