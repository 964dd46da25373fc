/*
 * No-argument callback that pops the given controller's back stack; classId is kept, but every
 * value leads to the same pop.
 */
package com.zoho.finance.module.custommodule.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackStackAction implements Function0 {
    /**
     * Any int is accepted; CustomModuleDetailComposable passes 0.
     */
    public final int classId;
    public final NavHostController navController;

    public PopBackStackAction(NavHostController navHostController, int classId) {
        this.classId = classId;
        this.navController = navHostController;
    }

    // classId selects one of the merged lambdas; both pop the back stack.
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The boolean from popBackStack is ignored and Unit is returned.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
