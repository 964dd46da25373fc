/*
 * Replays one of three composables from two captured objects whose types depend on variant.
 * Variant 0 treats them as a Context and an EWayBillDetailState for updatePlaceOfDelivery. Variant
 * 1 treats them as an EWayBillViewModel and a NavigationAction for EWayBillFormScreen. Any other
 * value treats them as a String message and a Function0 for ErrorAlertView.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.settings.subscription2.navigation.NavigationAction;

import components.dialogs.AlertDialogKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EWayBillScreenLambda implements Function2 {
    public final int changed;
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair the variant with matching object types. A mismatch is not checked here
     * and surfaces as a ClassCastException only when invoke runs.
     */
    public EWayBillScreenLambda(Object obj, Object obj2, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                EWayBillPartAScreenKt.updatePlaceOfDelivery((Context) this.first, (EWayBillDetailState) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                EWayBillFormScreensKt.EWayBillFormScreen((EWayBillViewModel) this.first, (NavigationAction) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                AlertDialogKt2.ErrorAlertView((String) this.first, (Function0) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
