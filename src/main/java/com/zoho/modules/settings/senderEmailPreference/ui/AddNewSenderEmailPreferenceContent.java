/*
 * Restart lambda that calls AddNewSenderEmailPreference again with the captured view model, domain
 * list and dismiss callback when Compose recomposes that scope.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.emailpreference.ContactPreferenceViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddNewSenderEmailPreferenceContent implements Function2 {
    public final int $$changed;
    public final ArrayList domainList;
    public final Function0 onDismiss;
    public final ContactPreferenceViewModel viewModel;

    public AddNewSenderEmailPreferenceContent(ContactPreferenceViewModel contactPreferenceViewModel, ArrayList arrayList, Function0 function0, int i) {
        this.viewModel = contactPreferenceViewModel;
        this.domainList = arrayList;
        this.onDismiss = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // The captured mask has bit 0 set and is passed through updateChangedFlags; the int in the
        // second argument is not used.
        AddNewSenderEmailPreferenceKt.AddNewSenderEmailPreference(this.viewModel, this.domainList, this.onDismiss, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
