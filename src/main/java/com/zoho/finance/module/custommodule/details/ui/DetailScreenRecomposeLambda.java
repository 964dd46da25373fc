/*
 * Restart callback for HandleMenuActions. It keeps every argument of the first call and, when
 * Compose recomposes the scope, calls HandleMenuActions again with those arguments and the current
 * composer.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.finance.attachments.ui.AttachmentsState;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DetailScreenRecomposeLambda implements Function2 {
    public final CustomModuleDetailViewModel $viewModel;
    public final AttachmentsState $attachmentsState;
    public final BottomSheetState2 $sheet;
    /**
     * These values are captured once at construction, so a restart always reuses these exact
     * objects and flags, even if the caller would now pass different ones.
     */
    public final boolean $canApprovalProcess;
    public final Function3 $onFirstAction;
    public final Function3 $onSecondAction;
    public final Function0 $onDismiss;
    public final int $changedFlags;

    public DetailScreenRecomposeLambda(CustomModuleDetailViewModel viewModel, AttachmentsState attachmentsState, BottomSheetState2 sheet, boolean canApprovalProcess, Function3 onFirstAction, Function3 onSecondAction, Function0 onDismiss, int changedFlags) {
        this.$viewModel = viewModel;
        this.$attachmentsState = attachmentsState;
        this.$sheet = sheet;
        this.$canApprovalProcess = canApprovalProcess;
        this.$onFirstAction = onFirstAction;
        this.$onSecondAction = onSecondAction;
        this.$onDismiss = onDismiss;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The changed argument is ignored and bit 0 is set on the captured flags before
        // updateChangedFlags, for example 4 becomes 5. This forces HandleMenuActions to run
        // instead of skipping.
        CustomModuleDetailScreenKt.HandleMenuActions(this.$viewModel, this.$attachmentsState, this.$sheet, this.$canApprovalProcess, this.$onFirstAction, this.$onSecondAction, this.$onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
