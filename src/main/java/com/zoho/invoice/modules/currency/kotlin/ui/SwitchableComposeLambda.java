/*
 * Restarts one of three unrelated composables chosen by the type code, each given three captured
 * objects plus the Composer and an updated change mask. Type 0 redraws the supported-currency
 * bottom sheet, type 1 the e-way bill form, and any other value the close-register approval
 * history card. The three Object fields are cast to whatever each branch expects, so their meaning
 * depends on type.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import approvals.ApprovableSummary;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillFormScreensKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import register.closeRegister.ui.screen.CloseRegisterScreenKt;

public final class SwitchableComposeLambda implements Function2 {
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;
    public final int changed;

    /**
     * changed comes first and type second. A type that does not match the objects fails with a
     * ClassCastException on the first invoke, not here.
     */
    public SwitchableComposeLambda(int changed, int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For type 0, first is the creation view model, second a string and third a
                // two-argument callback.
                AddCurrencyScreenKt.SupportedCurrencyBottomSheet((CurrencyCreationViewModel) this.first, (String) this.second, (Function2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.first;
                EWayBillViewModel eWayBillViewModel = (EWayBillViewModel) this.second;
                EWayBillDetailState detailState = (EWayBillDetailState) this.third;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                EWayBillFormScreensKt.EWayBillForm(context, eWayBillViewModel, detailState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Covers every type other than 0 and 1, reading an approval summary, a string and
                // a click callback.
                ApprovableSummary approvableSummary = (ApprovableSummary) this.first;
                String str = (String) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CloseRegisterScreenKt.ApprovalHistoryCard(approvableSummary, str, onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
