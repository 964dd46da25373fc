/*
 * Replays DialogHelper.show whenever it is invoked with a Composer, passing two navigators, a
 * result callback, an enabled flag, module and template identifiers, a NavController and the
 * template viewer view model. All the constructor arguments are stored as they are and passed on
 * in the same order, with the composer inserted before the flags. The flags get bit 0 set and go
 * through updateChangedFlags.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel;
import templates.navigation.TemplateNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateNavLambda implements Function2 {
    public final CustomModuleNavigator customModuleNavigator;
    public final TemplateNavigator templateNavigator;
    public final Function1 onResult;
    public final boolean enabled;
    public final String moduleName;
    public final String templateId;
    public final NavController navController;
    public final TemplateViewerViewModel viewModel;
    /**
     * These flags are captured when the lambda is built. invoke forwards them instead of the int
     * it is given, so a stored 8 is sent as updateChangedFlags(9).
     */
    public final int changed;

    public TemplateNavLambda(CustomModuleNavigator customModuleNavigator, TemplateNavigator templateNavigator, Function1 onResult, boolean enabled, String moduleName, String templateId, NavController navController, TemplateViewerViewModel viewModel, int changed) {
        this.customModuleNavigator = customModuleNavigator;
        this.templateNavigator = templateNavigator;
        this.onResult = onResult;
        this.enabled = enabled;
        this.moduleName = moduleName;
        this.templateId = templateId;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        DialogHelper.show(this.customModuleNavigator, this.templateNavigator, this.onResult, this.enabled, this.moduleName, this.templateId, this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
