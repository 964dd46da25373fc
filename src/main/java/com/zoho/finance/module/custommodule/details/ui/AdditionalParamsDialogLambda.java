/*
 * Restart callback that lets Compose run CMAdditionalParamsDialog again with the same params, view
 * model, confirm and dismiss callbacks it first received, using whichever composer is current at
 * restart time.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdditionalParamsDialogLambda implements Function2 {
    public final List $params;
    public final CustomModuleDetailsViewModel $viewModel;
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;
    /**
     * Changed flags captured from the original call and reused on every restart.
     */
    public final int $changedFlags;

    public AdditionalParamsDialogLambda(List params, CustomModuleDetailsViewModel viewModel, Function1 onConfirm, Function0 onDismiss, int changedFlags) {
        this.$params = params;
        this.$viewModel = viewModel;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. Bit 0 is set on the captured flags before
        // updateChangedFlags adjusts them, so the rerun is forced rather than skipped. For
        // example, captured 6 becomes 7.
        CMAdditionalParamsDialogKt.CMAdditionalParamsDialog(this.$params, this.$viewModel, this.$onConfirm, this.$onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
