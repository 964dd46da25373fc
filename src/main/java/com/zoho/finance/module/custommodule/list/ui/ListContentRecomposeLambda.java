/*
 * Lets Compose rerun CustomModuleListScreen with the navigation controller, the back and create
 * callbacks, the content slot and the view model captured with it. invoke takes the Composer from
 * its first argument and passes the stored flags back with their lowest bit set.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentRecomposeLambda implements Function2 {
    public final NavController navController;
    public final Function0 onBack;
    public final Function3 content;
    public final Function0 onCreate;
    public final CustomModuleListViewModel viewModel;
    public final int flags;

    public ListContentRecomposeLambda(NavController navController, Function0 onBack, Function3 content, Function0 onCreate, CustomModuleListViewModel viewModel, int flags) {
        this.navController = navController;
        this.onBack = onBack;
        this.content = content;
        this.onCreate = onCreate;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments go out in the constructor's order, followed by the adjusted flags and a
        // trailing 0.
        CustomModuleListScreenKt.CustomModuleListScreen(this.navController, this.onBack, this.content, this.onCreate, this.viewModel, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
