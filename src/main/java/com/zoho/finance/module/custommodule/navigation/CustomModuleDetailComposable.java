/*
 * Supplies the content of the custom module detail destination. Each call takes the animated
 * scope, back-stack entry, composer and change flags, and builds four callbacks around the
 * NavHostController. Each callback is cached in its own composition slot, in a fixed order, and
 * rebuilt only when its inputs change. All four are then handed to CustomModuleDetailScreen.
 */
package com.zoho.finance.module.custommodule.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Content of the custom module detail destination.
public final class CustomModuleDetailComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    /**
     * Back callback passed in by the caller; it is a key for the second remembered callback.
     */
    public final Function0 onBack;

    public CustomModuleDetailComposable(NavHostController navHostController, Function0 function0) {
        this.navController = navHostController;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Change flags from the caller; here they only feed the trace event.
        int intValue = ((Integer) obj4).intValue();
        // Tracing runs only while a composition trace is active, and every traceEventStart here is
        // paired with traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1768818854, intValue, -1, "com.zoho.finance.module.custommodule.navigation.SetUpCustomModuleNavigation.<anonymous>.<anonymous>.<anonymous> (SetUpCustomModuleNavigation.kt:91)");
        }
        NavHostController navController = this.navController;
        boolean changedInstance = composer.changedInstance(navController);
        // Slots are read in call order, so the four remember blocks must keep this order on every
        // recomposition or they would read each other's cached values.
        Object rememberedValue = composer.rememberedValue();
        // A callback is rebuilt when the controller instance differs from the last composition or
        // the slot is still empty on first composition.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // classId 0 makes this callback just pop the back stack.
            rememberedValue = new PopBackStackAction(navController, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function = (Function0) rememberedValue;
        boolean changedInstance1 = composer.changedInstance(navController);
        Function0 onBack = this.onBack;
        // The non-short-circuit OR makes both checks run every time, because each changed call
        // also records its value in a slot.
        boolean invalid = changedInstance1 | composer.changed(onBack);
        Object rememberedValue2 = composer.rememberedValue();
        if (invalid || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Rebuilt when either the controller or onBack changes, since both are captured.
            rememberedValue2 = new NavigationHandler(navController, onBack, 2);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function1 = (Function0) rememberedValue2;
        boolean changedInstance2 = composer.changedInstance(navController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new NavigationHandler(navController, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function3 function2 = (Function3) rememberedValue3;
        boolean changedInstance3 = composer.changedInstance(navController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new NavigationHandler(navController, 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        // The callbacks go in the order they were remembered: pop, the handler with onBack, then
        // the two three-argument handlers.
        CustomModuleDetailScreenKt.CustomModuleDetailScreen(navController, function, function1, function2, (Function3) rememberedValue4, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Function4 must return an object, so the composable's result is Unit.
        return Unit.INSTANCE;
    }
}
