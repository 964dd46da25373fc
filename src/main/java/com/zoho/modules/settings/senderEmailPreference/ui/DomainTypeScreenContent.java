/*
 * Holds everything needed to call DomainTypeViewHandler again and reruns it when Compose restarts
 * that scope. The stored view model, domain type and callbacks are passed in the order the
 * constructor received them.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DomainTypeScreenContent implements Function2 {
    public final SenderEmailPreferenceDomainType val$domainType;
    public final Function1 val$onEmailChange;
    public final Function1 val$onDomainChange;
    public final Function0 val$onCancel;
    public final SenderEmailPreferenceViewModel val$viewModel;
    public final Function1 val$onNameChange;
    /**
     * These are the changed flags from the original call; invoke sets bit 0 on them before
     * updateChangedFlags, so the rerun is forced.
     */
    public final int val$changedFlags;

    public DomainTypeScreenContent(SenderEmailPreferenceViewModel senderEmailPreferenceViewModel, SenderEmailPreferenceDomainType senderEmailPreferenceDomainType, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i) {
        this.val$viewModel = senderEmailPreferenceViewModel;
        this.val$domainType = senderEmailPreferenceDomainType;
        this.val$onNameChange = function1;
        this.val$onEmailChange = function12;
        this.val$onDomainChange = function13;
        this.val$onCancel = function0;
        this.val$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer for the unboxing to succeed, but its
        // value plays no part; only the stored flags reach the callee.
        SenderEmailPreferenceViewHandlerKt.DomainTypeViewHandler(this.val$viewModel, this.val$domainType, this.val$onNameChange, this.val$onEmailChange, this.val$onDomainChange, this.val$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
