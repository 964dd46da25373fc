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
        // and the result is ignored. Any other value calls wj.a_2.a with argument 1.
        switch (this.actionType) {
            case 0:
                this.navController.popBackStack();
                break;
            default:
                wj.a_2.a(this.navController, 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
