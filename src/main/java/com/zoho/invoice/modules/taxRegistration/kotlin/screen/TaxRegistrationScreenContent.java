/*
 * Lets the composition restart TaxRegistrationScreen.ScreenHost with its captured arguments. Those
 * are the navigation controller, the back, item-selected and add callbacks, the list view model
 * and the saved change flags. Each recomposition of this scope repeats the host call with exactly
 * these values.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaxRegistrationScreenContent implements Function2 {
    public final int $$changed;
    public final Function0 $onAdd;
    public final Function0 $onBack;
    public final Function1 $onItemSelected;
    public final NavHostController $navController;
    public final TaxRegistrationListViewModel $viewModel;

    public TaxRegistrationScreenContent(NavHostController navController, Function0 onBack, Function1 onItemSelected, Function0 onAdd, TaxRegistrationListViewModel viewModel, int changed) {
        this.$navController = navController;
        this.$onBack = onBack;
        this.$onItemSelected = onItemSelected;
        this.$onAdd = onAdd;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The arguments are passed in ScreenHost's parameter order. The saved $$changed gets bit 0
        // set and goes through updateChangedFlags, which forces the restarted host to execute.
        TaxRegistrationScreen.ScreenHost(this.$navController, this.$onBack, this.$onItemSelected, this.$onAdd, this.$viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
