/*
 * Restart block that calls PlanFeaturesScreen again with the stored view model, navigation
 * controller and callbacks when Compose restarts that scope. The runtime's integer argument is
 * unboxed but not used. Bit 0 of the stored changed word is set before forwarding so the rerun
 * does not skip.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscribeNavHostLambda implements Function2 {
    public final InAppSubscribeViewModel viewModel;
    public final Function0 onBack;
    public final NavHostController navController;
    public final Function0 onClose;
    /**
     * Forwarded as PlanFeaturesScreen's fifth argument; nothing in this class calls it.
     */
    public final Function2 onNavigate;
    public final int changed;

    public SubscribeNavHostLambda(InAppSubscribeViewModel viewModel, Function0 onBack, NavHostController navController,
            Function0 onClose, Function2 onNavigate, int changed) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.navController = navController;
        this.onClose = onClose;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PlanFeaturesScreenKt.PlanFeaturesScreen(viewModel, onBack, navController, onClose, onNavigate, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
