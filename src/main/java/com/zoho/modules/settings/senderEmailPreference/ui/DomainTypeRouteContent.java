/*
 * Renders the domain type destination by rebuilding the typed route from the back stack entry and
 * turning its stored index into a SenderEmailPreferenceDomainType. It hands that type, the view
 * model and four navigation callbacks to DomainTypeViewHandler. Each callback is remembered
 * against the NavHostController, so recompositions reuse the same objects until the controller
 * instance changes.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.serialization.RouteDeserializerKt;

import com.zoho.finance.module.custommodule.navigation.PopBackStackAction;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializersKt;

import lambdas.AnimatedContentLambda;

/**
 * Route content for the domain type screen.
 * Decodes the route arguments from the back stack entry and delegates to the
 * domain type composable.
 */
public final class DomainTypeRouteContent implements AnimatedContentLambda {
    public final SenderEmailPreferenceViewModel viewModel;
    public final NavHostController navController;

    public DomainTypeRouteContent(NavHostController navHostController, SenderEmailPreferenceViewModel senderEmailPreferenceViewModel) {
        this.viewModel = senderEmailPreferenceViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;

        int intValue = ((Integer) obj4).intValue();

        // Tracing runs only while a trace is active, and the traceEventEnd below uses the same
        // check, so starts and ends stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1622884432, intValue, -1, "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceNavigation.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceNavigation.kt:169)");
        }

        // Decode the route arguments from the current back stack entry.
        Bundle arguments = backStackEntry.getArguments();
        // With no saved arguments an empty Bundle is decoded instead, so decoding always runs
        // against the destination's declared argument types.
        if (arguments == null) {
            arguments = new Bundle();
        }
        Map<String, NavArgument> arguments2 = backStackEntry.getDestination().getArguments();
        // Maps each declared argument name to its NavType, which decodeArguments needs to read the
        // Bundle values; the capacity is presized from the argument count.
        Map m = new LinkedHashMap(MapsKt.mapCapacity(arguments2.size()));
        for (Map.Entry<String, NavArgument> entry : arguments2.entrySet()) {
            m.put(entry.getKey(), entry.getValue().getType());
        }

        SenderEmailPreferenceDetailScreen route = (SenderEmailPreferenceDetailScreen) RouteDeserializerKt.decodeArguments(SerializersKt.serializer(SenderEmailPreferenceDetailScreen.class), arguments, m);
        // The route carries the domain type as an index into the enum's entries, so 1 selects the
        // second constant; an index outside the entries list throws IndexOutOfBoundsException.
        SenderEmailPreferenceDomainType senderEmailDomainType = (SenderEmailPreferenceDomainType) SenderEmailPreferenceDomainType.getEntries().get(route.senderEmailPreferenceDomainType);

        NavHostController navHostController = this.navController;
        // Each remembered callback is rebuilt only on first composition or when a different
        // NavHostController is passed. These remember calls must run in the same order on every
        // composition, since Compose matches remembered slots by position.
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new androidx.compose.foundation.contextmenu.h(navHostController, 8);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 function1 = (Function1) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new app.dispatch.CapturedLambdaSwitch(6, navHostController);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function12 = (Function1) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(navHostController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new androidx.compose.animation.core.k0_2(navHostController, 8);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 function13 = (Function1) rememberedValue3;
        boolean changedInstance4 = composer.changedInstance(navHostController);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            // This fourth callback fills the last callback slot of DomainTypeViewHandler, the slot
            // DomainTypeScreenContent stores as val$onCancel.
            rememberedValue4 = new PopBackStackAction(navHostController, 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function0 = (Function0) rememberedValue4;

        // The three Function1 callbacks fill the slots DomainTypeScreenContent names
        // val$onNameChange, val$onEmailChange and val$onDomainChange, in that order; passing 0 as
        // changed flags makes the callee check each input for changes itself.
        SenderEmailPreferenceViewHandlerKt.DomainTypeViewHandler(this.viewModel, senderEmailDomainType, function1, function12, function13, function0, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
