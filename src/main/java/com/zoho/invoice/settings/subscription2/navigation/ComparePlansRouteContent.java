/*
 * Content of the compare-plans navigation destination, called with the animation scope, back-stack
 * entry, composer and change mask. On each composition it passes the localized compare-plans
 * string to titleSetter. It passes contentSlot a Function0 built from the nav controller and
 * remembered across recompositions. It passes ComparePlansComposables.content to contentPadding.
 * Finally it draws ComparePlansScreen with the shared view model. The three callbacks are invoked
 * in that order on every run, before the screen itself composes.
 */
package com.zoho.invoice.settings.subscription2.navigation;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.z;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.zoho.invoice.settings.subscription2.screens.ComparePlansScreenKt;
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComparePlansRouteContent implements kotlin.jvm.functions.Function4 {
    public final InAppSubscribeViewModel viewModel;
    public final Function1 titleSetter;
    public final Function1 contentSlot;
    public final NavHostController navController;
    public final Function1 contentPadding;

    public ComparePlansRouteContent(Function1 titleSetter, Function1 contentSlot, NavHostController navController, Function1 contentPadding, InAppSubscribeViewModel viewModel) {
        this.titleSetter = titleSetter;
        this.contentSlot = contentSlot;
        this.navController = navController;
        this.contentPadding = contentPadding;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object entryObj, Object composerObj, Object changedObj) {
        String strStringResource;
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) entryObj;
        Composer composer = (Composer) composerObj;
        // The animation scope and back-stack entry must not be null; checkNotNullParameter throws
        // before anything is composed.
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // The change mask is used here only for tracing; nothing in this body branches on it.
        int changed = ((Integer) changedObj).intValue();
        // Trace markers are written only while a composition trace is recording. The start here
        // and the end below must stay paired around the whole body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(842309436, changed, -1, "com.zoho.invoice.settings.subscription2.navigation.inAppSubscribeComparePlans.<anonymous> (IN_APP_SUBSCRIBE_COMPARE_PLANS_ROUTE.kt:19)");
        }
        // The string is resolved through the composer, so it follows the current configuration on
        // recomposition.
        strStringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_compare_plans, composer, 0);
        this.titleSetter.invoke(strStringResource);
        NavHostController navController = this.navController;
        // The Function0 is rebuilt only when the nav controller instance differs from last time or
        // nothing has been remembered yet, which is what the Empty sentinel shows. Otherwise
        // contentSlot gets the same object as before.
        boolean zChangedInstance = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new z(navController, 14);
            composer.updateRememberedValue(objRememberedValue);
        }
        this.contentSlot.invoke((Function0) objRememberedValue);
        this.contentPadding.invoke(ComparePlansComposables.content);
        // Drawn after the three slot callbacks have run.
        ComparePlansScreenKt.ComparePlansScreen(this.viewModel, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
