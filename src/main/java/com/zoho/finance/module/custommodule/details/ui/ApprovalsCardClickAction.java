/*
 * Click handler for the approvals card: it opens the bottom sheet with composable content built
 * from the UI state, then logs an analytics event tagged with the module name.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.foundation.text.d1;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.util.TrackingUtils;

import components.BottomSheetState2;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ApprovalsCardClickAction implements Function0 {
    public final BottomSheetState2 $sheet;
    public final CustomModuleDetailViewModel $viewModel;
    public final State $uiState$delegate;

    public ApprovalsCardClickAction(State uiState, CustomModuleDetailViewModel viewModel, BottomSheetState2 sheet) {
        this.$sheet = sheet;
        this.$viewModel = viewModel;
        this.$uiState$delegate = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new composable lambda wrapping the UI state is built on each click. The sheet is shown
        // before tracking, so the sheet is already open even if tracking throws.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-446207650, true, new d1(this.$uiState$delegate, 2));
        this.$sheet.show(false, (kotlin.jvm.functions.Function2) lambda, true, true, true);
        String moduleName = this.$viewModel.moduleName();
        // A null module name is logged as an empty string, so the properties map never holds a
        // null value.
        if (moduleName == null) {
            moduleName = "";
        }
        TrackingUtils.trackEventWithProperties("cm_view_approvals_card_click", "cm_details", MapsKt.mapOf(TuplesKt.to("module_name", moduleName)));
        return Unit.INSTANCE;
    }
}
