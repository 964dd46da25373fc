package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The record details destination's navigation callbacks. Kinds 0 (clone) and 1 (edit) take the
 * module name, record id and record name the details screen reports and open the record form
 * (CustomModuleRoutes.Creation) for the module of the details on screen; kind 2 (close) pops the
 * details, or leaves the custom module screens through onBack when nothing is below them.
 */
public final class NavigationHandler implements Function0, Function3 {
    public final NavHostController navController;
    public final Function0 onBack;
    public final int kind;

    public NavigationHandler(NavHostController navController, int kind) {
        this(navController, null, kind);
    }

    public NavigationHandler(NavHostController navController, Function0 onBack, int kind) {
        this.navController = navController;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!this.navController.popBackStack() && this.onBack != null) {
            this.onBack.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object moduleName, Object recordId, Object recordName) {
        // The details route holds the module's API name; the reported name is the fallback.
        String moduleApiName = null;
        NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
        Bundle arguments = entry != null ? entry.getArguments() : null;
        if (arguments != null) {
            moduleApiName = arguments.getString("moduleApiName");
        }
        if (moduleApiName == null || moduleApiName.isEmpty()) {
            moduleApiName = (String) moduleName;
        }
        String id = (String) recordId;
        boolean isEdit = this.kind == 1;
        this.navController.navigate(new CustomModuleRoutes.Creation(moduleApiName, id == null || id.isEmpty() ? null : id, isEdit), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
