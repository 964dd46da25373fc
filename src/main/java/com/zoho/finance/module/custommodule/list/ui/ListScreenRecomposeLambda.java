/*
 * Makes the same CustomModuleListScreen call as ListContentRecomposeLambda. It holds the same
 * captured controller, callbacks, content slot and view model, and resends the stored flags with
 * their lowest bit set.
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

public final class ListScreenRecomposeLambda implements Function2 {
    public final CustomModuleListViewModel viewModel;
    public final Function0 onCreate;
    public final Function0 onBack;
    public final Function3 content;
    public final NavController navController;
    public final int flags;

    /**
     * Parameters arrive in call order, while the fields are declared with the view model first.
     * Only the constructor order matters to callers.
     */
    public ListScreenRecomposeLambda(NavController navController, Function0 onBack, Function3 content, Function0 onCreate, CustomModuleListViewModel viewModel, int flags) {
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
        CustomModuleListScreenKt.CustomModuleListScreen(this.navController, this.onBack, content, this.onCreate, this.viewModel, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
