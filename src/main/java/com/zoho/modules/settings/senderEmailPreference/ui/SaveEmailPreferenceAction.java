/*
 * Submits the sender email through submitSenderEmail each time it is invoked, with no check on the
 * field contents; ValidateAndSaveAction makes the same call only once its name and email states
 * are non-empty.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import app.emailpreference.ContactPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveEmailPreferenceAction implements Function0 {
    public final MutableState sheetState;
    public final ContactPreferenceViewModel viewModel;
    /**
     * Passed on to submitSenderEmail as its third argument; this class never invokes it directly.
     */
    public final Function0 onComplete;

    public SaveEmailPreferenceAction(MutableState mutableState, ContactPreferenceViewModel contactPreferenceViewModel, Function0 function0) {
        this.sheetState = mutableState;
        this.viewModel = contactPreferenceViewModel;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke() {
        // This state fills the same first slot of submitSenderEmail that ValidateAndSaveAction
        // fills with its sheet state.
        AddNewSenderEmailPreferenceKt.submitSenderEmail(this.sheetState, this.viewModel, this.onComplete);
        return Unit.INSTANCE;
    }
}
