/*
 * Holds the creation screen's arguments and, when invoked with a composer, calls
 * CustomModuleCreationScreen again with them. The incoming integer is ignored; the stored change
 * flags are reused with the force bit set.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart callback for CustomModuleCreationScreen. It holds every argument of the original call,
 * so the composable can be re-run with the same values when its scope is invalidated.
 */
public final class CustomModuleScreenContent2 implements Function2 {
    public final CustomFieldCreationViewModel viewModel;
    public final String moduleName;
    public final Function1 onAction;
    public final boolean isEdit;
    public final Function3 content;
    public final Function0 onBack;
    /**
     * Change flags from the call being restarted; they describe which arguments had changed at
     * that time.
     */
    public final int changed;

    public CustomModuleScreenContent2(CustomFieldCreationViewModel customFieldCreationViewModel, String str, Function1 function1, boolean z, Function3 function3, Function0 function0, int i) {
        this.viewModel = customFieldCreationViewModel;
        this.moduleName = str;
        this.onAction = function1;
        this.isEdit = z;
        this.content = function3;
        this.onBack = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags turns the stored flags into ones fit for a restarted call, and ORing
        // in 1 forces the screen to run rather than skip.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments pass through in the same order they were captured; the composer is the one
        // supplied by the recomposition.
        CustomModuleCreationScreenKt.CustomModuleCreationScreen(this.viewModel, this.moduleName, this.onAction, this.isEdit, this.content, this.onBack, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
