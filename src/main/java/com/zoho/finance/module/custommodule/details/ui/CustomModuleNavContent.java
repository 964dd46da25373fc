/*
 * Repeats the whole CustomModuleDetailScreen call with a new composer. It keeps the nav
 * controller, the back and close callbacks, two three-argument callbacks and the view model, so
 * each repeat draws from the same view model instance and whatever state it currently holds.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomModuleNavContent implements Function2 {
    public final NavController navController;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function3 onEdit;
    public final Function3 onMore;
    public final CustomModuleDetailViewModel viewModel;
    public final int changedFlags;

    /**
     * Every field is fixed at construction and invoke reads only these fields and the composer, so
     * changing what the screen receives means building a new instance.
     */
    public CustomModuleNavContent(NavController navController, Function0 onBack, Function0 onClose, Function3 onEdit, Function3 onMore, CustomModuleDetailViewModel viewModel, int changedFlags) {
        this.navController = navController;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onEdit = onEdit;
        this.onMore = onMore;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set so the screen treats the call as forced; captured flags of 0 yield 1 before
        // updateChangedFlags.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final NavController navController = this.navController;
        final Function0 onBack = this.onBack;
        final Function0 onClose = this.onClose;
        final Function3 onEdit = this.onEdit;
        final Function3 onMore = this.onMore;
        final CustomModuleDetailViewModel viewModel = this.viewModel;

        CustomModuleDetailScreenKt.CustomModuleDetailScreen(navController, onBack, onClose, onEdit, onMore, viewModel, composer, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
