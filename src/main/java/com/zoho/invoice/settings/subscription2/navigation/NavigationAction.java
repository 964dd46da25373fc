package com.zoho.invoice.settings.subscription2.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int actionType;
    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int actionType) {
        this.actionType = actionType;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Type 0 pops one back-stack entry. If nothing can be popped, popBackStack returns false
        // and the result is ignored. (The other type called an obfuscated library member,
        // wj.a_2.a(navController, 1), with no public equivalent; nothing builds that type.)
        switch (this.actionType) {
            case 0:
                this.navController.popBackStack();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
