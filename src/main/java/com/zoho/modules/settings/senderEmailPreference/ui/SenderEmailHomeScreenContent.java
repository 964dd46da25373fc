/*
 * Captures the arguments of one SenderEmailPreferenceHomeScreen call so Compose can run that
 * screen again on its own when it recomposes. Each invoke takes the Composer, reads and drops the
 * Integer argument, and passes the view model, the seven click callbacks and the adjusted change
 * flags in the order the constructor received them.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SenderEmailHomeScreenContent implements Function2 {
    public final SenderEmailPreferenceViewModel viewModel;
    public final Function1 onEditClick;
    public final Function0 onAddClick;
    public final Function1 onDeleteClick;
    public final Function1 onPrimaryClick;
    public final Function1 onVerifyClick;
    public final Function0 onBackClick;
    public final Function0 onRetryClick;
    /**
     * Change flags of the original call, kept so each rerun starts from them.
     */
    public final int changed;

    public SenderEmailHomeScreenContent(SenderEmailPreferenceViewModel senderEmailPreferenceViewModel, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Function0 function03, int i) {
        this.viewModel = senderEmailPreferenceViewModel;
        this.onEditClick = function1;
        this.onAddClick = function0;
        this.onDeleteClick = function12;
        this.onPrimaryClick = function13;
        this.onVerifyClick = function14;
        this.onBackClick = function02;
        this.onRetryClick = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the saved flags, and updateChangedFlags adjusts the result
        // before it is passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SenderEmailPreferenceViewHandlerKt.SenderEmailPreferenceHomeScreen(this.viewModel, this.onEditClick, this.onAddClick, this.onDeleteClick, this.onPrimaryClick, this.onVerifyClick, this.onBackClick, this.onRetryClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
