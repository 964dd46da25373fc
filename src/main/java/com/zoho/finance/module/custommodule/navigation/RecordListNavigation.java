package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The record list destination's navigation callbacks. A record picked in the list (its position,
 * module API name and record id) opens that record's details; the create button opens an empty
 * record form for the module the custom module screens were opened on (params' "entity").
 */
public final class RecordListNavigation implements Function0, Function3 {
    public final NavHostController navController;
    public final Bundle params;

    public RecordListNavigation(NavHostController navController, Bundle params) {
        this.navController = navController;
        this.params = params;
    }

    /** The create button: a new record of the module. */
    @Override
    public final Object invoke() {
        String moduleApiName = this.params != null ? this.params.getString("entity") : null;
        this.navController.navigate(new CustomModuleRoutes.Creation(moduleApiName, null, false), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    /** A record picked in the list: its details, under the module's API name. */
    @Override
    public final Object invoke(Object position, Object moduleApiName, Object recordId) {
        this.navController.navigate(new CustomModuleRoutes.Details((String) recordId, (String) moduleApiName, null, false), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
