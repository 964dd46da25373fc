/*
 * Restarts one of two composables with four captured values when Compose calls it with a composer
 * and changed flags. The variant passed to the constructor chooses the target. Variant 0 runs
 * ParentAccountAutoComplete with two strings, a Function0 and $onBack as a Function0. Any other
 * value runs PaymentsSuccessScreen with a VellaTorViewModel, a WifiPrintViewModel, a Function0 and
 * $onBack as a Function1.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payments.ui.PaymentsSuccessScreenKt;

import vellaTor.viewmodel.VellaTorViewModel;

import dorneLio.ui.viewmodel.WifiPrintViewModel;

public final class CreateCOAScreenLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    /**
     * The untyped $first and $second must hold strings for variant 0 and the two view models
     * otherwise. A mismatch surfaces only as a ClassCastException inside invoke, not at
     * construction.
     */
    public final Object $first;
    public final Object $second;
    public final Function0 $onAction;
    public final Function $onBack;
    public final int $flags;

    public CreateCOAScreenLambda(Object first, Object second, Function0 onAction, Function onBack, int flags, int variant) {
        this.variant = variant;
        this.$first = first;
        this.$second = second;
        this.$onAction = onAction;
        this.$onBack = onBack;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CreateCOAScreenKt.ParentAccountAutoComplete((String) this.$first, (String) this.$second, this.$onAction, (Function0) this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer paymentsComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Flags of 10 are passed on as 11, since bit 0 is set in both branches.
                PaymentsSuccessScreenKt.PaymentsSuccessScreen((VellaTorViewModel) this.$first, (WifiPrintViewModel) this.$second, this.$onAction, (Function1) this.$onBack, paymentsComposer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
