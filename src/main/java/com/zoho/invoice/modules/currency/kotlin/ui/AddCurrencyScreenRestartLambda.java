/*
 * Function2 that re-invokes AddCurrencyScreen with the arguments it captured when Compose restarts
 * that composable's scope. Compose calls it with a Composer and an int. The int is unboxed but not
 * used; the stored changed flags are used instead.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddCurrencyScreenRestartLambda implements Function2 {
    public final NavHostController navController;
    public final CurrencyCreationViewModel viewModel;
    public final String screenArgument;
    public final boolean leadingFlag;
    public final boolean trailingFlag;
    public final Function0 callback;
    /**
     * The caller's changed mask from the original call, replayed on every restart.
     */
    public final int changedFlags;

    public AddCurrencyScreenRestartLambda(NavHostController navHostController, CurrencyCreationViewModel currencyCreationViewModel, String str, boolean z, boolean z2, Function0 function0, int i) {
        this.navController = navHostController;
        this.viewModel = currencyCreationViewModel;
        this.screenArgument = str;
        this.leadingFlag = z;
        this.trailingFlag = z2;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before the mask is passed to updateChangedFlags. For example, a stored
        // 6 becomes 7, and a stored 7 stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments go through in the captured order, followed by the composer, the updated flags
        // and a trailing 0.
        AddCurrencyScreenKt.AddCurrencyScreen(this.navController, this.viewModel, this.screenArgument, this.leadingFlag, this.trailingFlag, this.callback, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
