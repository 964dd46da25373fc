/*
 * Renders the home destination by building six callbacks around the NavHostController and passing
 * them to SenderEmailPreferenceHomeScreen. One of them is a Function0 that opens
 * SenderEmailListRoute. The view model and the stored onBack go along with them. Each callback is
 * keyed on the controller instance, so it survives recomposition and is replaced only when a
 * different controller arrives.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.AnimatedContentLambda;

/**
 * Route content for the sender email preference home screen.
 * Remembers the navigation callbacks for the current NavHostController and passes them,
 * together with the view model and the back callback, to the home screen composable.
 */
public final class SenderEmailFormRouteContent implements AnimatedContentLambda {
    public final SenderEmailPreferenceViewModel viewModel;
    public final NavHostController navController;
    /**
     * Not remembered: as a final field it is the same object for the life of this route content,
     * and it goes to the home screen as its last callback.
     */
    public final Function0 onBack;

    public SenderEmailFormRouteContent(SenderEmailPreferenceViewModel senderEmailPreferenceViewModel, NavHostController navHostController, Function0 function0) {
        this.viewModel = senderEmailPreferenceViewModel;
        this.navController = navHostController;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;

        int intValue = ((Integer) obj4).intValue();

        // Tracing is guarded at start and end by the same check, so starts and ends stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1981288455, intValue, -1, "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceNavigation.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceNavigation.kt:140)");
        }

        NavHostController navHostController = this.navController;
        // This pattern repeats for all six callbacks. changedInstance compares the controller with
        // the one stored at this position, and the callback is rebuilt on a change or on first
        // composition. The six remember calls must run in this order every time, because slots are
        // matched by position.
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new androidx.compose.foundation.lazy.p(navHostController, 6);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (Function0) () -> {
                // The add new sender tap: the users to pick the new sender from.
                navHostController.navigate(SenderEmailListRoute.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function0 = (Function0) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(navHostController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // The same construction, with the same second argument, feeds the first callback of
            // DomainTypeRouteContent.
            rememberedValue3 = new androidx.compose.foundation.contextmenu.h(navHostController, 8);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 function12 = (Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(navHostController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new app.dispatch.SwitchFunction(navHostController, 8);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function1 function13 = (Function1) rememberedValue4;
        boolean changedInstance5 = composer.changedInstance(navHostController);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            // This is built the same way as the third callback of DomainTypeRouteContent.
            rememberedValue5 = new androidx.compose.animation.core.k0_2(navHostController, 8);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function1 function14 = (Function1) rememberedValue5;
        boolean changedInstance6 = composer.changedInstance(navHostController);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new androidx.compose.foundation.text.selection.SelectionThunk(navHostController, 13);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function0 function02 = (Function0) rememberedValue6;

        // Arguments keep the remembered order: one Function1, the list-navigation Function0, three
        // Function1s, the last remembered Function0, then onBack. Changed flags of 0 make the
        // callee check each input itself.
        SenderEmailPreferenceViewHandlerKt.SenderEmailPreferenceHomeScreen(this.viewModel, function1, function0, function12, function13, function14, function02, this.onBack, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
