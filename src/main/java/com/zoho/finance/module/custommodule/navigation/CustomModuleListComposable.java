/*
 * Supplies the content of the custom module list destination. It caches two RecordListNavigation
 * callbacks in composition slots, the first keyed on the controller and the second on the
 * controller and the stored Bundle. It then calls CustomModuleListScreen with the controller, the
 * back callback and both callbacks.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Content of the custom module list destination.
public final class CustomModuleListComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final Function0 onGoBack;
    /**
     * Arguments captured for the second callback; a different Bundle instance causes it to be
     * rebuilt.
     */
    public final Bundle params;

    public CustomModuleListComposable(NavHostController navHostController, Function0 function0, Bundle bundle) {
        this.navController = navHostController;
        this.onGoBack = function0;
        this.params = bundle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Change flags, used only for the trace event.
        int intValue = ((Integer) obj4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1667933713, intValue, -1, "com.zoho.finance.module.custommodule.navigation.SetUpCustomModuleNavigation.<anonymous>.<anonymous>.<anonymous> (SetUpCustomModuleNavigation.kt:61)");
        }
        NavHostController navHostController = this.navController;
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // Built once per controller instance; the null second argument gives the variant used as a
        // three-argument callback.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new RecordListNavigation(navHostController, null);
            composer.updateRememberedValue(rememberedValue);
        }
        Function3 function = (Function3) rememberedValue;
        boolean changedInstance1 = composer.changedInstance(navHostController);
        Bundle bundle = this.params;
        // Both checks always run, because a short-circuit OR would skip recording the Bundle in
        // its slot.
        boolean changedInstance2 = changedInstance1 | composer.changedInstance(bundle);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Built with the Bundle, this variant is used as a no-argument callback.
            rememberedValue2 = new RecordListNavigation(navHostController, bundle);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function1 = (Function0) rememberedValue2;
        // onGoBack is forwarded as stored rather than remembered.
        CustomModuleListScreenKt.CustomModuleListScreen(navHostController, this.onGoBack, function, function1, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
