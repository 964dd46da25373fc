/*
 * Root composable content of the subscription navigation host. When the composer decides the body
 * must run, it lays out ScaffoldWithTopBar with a top-bar part and a content part. Both parts
 * share the same title, navigation-icon and actions states, and the content part also gets the nav
 * controller and view model. When the body is skipped, the previous output is kept.
 */
package com.zoho.invoice.settings.subscription2.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InAppSubscribeNavHostContent implements Function2 {
    public final MutableState actionsState;
    public final InAppSubscribeViewModel viewModel;
    public final MutableState navigationIconState;
    public final MutableState titleState;
    public final NavHostController navController;

    public InAppSubscribeNavHostContent(MutableState titleState, MutableState navigationIconState, MutableState actionsState, NavHostController navController, InAppSubscribeViewModel viewModel) {
        this.titleState = titleState;
        this.navigationIconState = navigationIconState;
        this.actionsState = actionsState;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) changedObj).intValue();
        // shouldExecute receives whether (changed & 3) != 2, plus the low bit. For example,
        // changed = 2 gives false and 0, letting the composer skip. changed = 3 gives true and 1,
        // so the body runs.
        if (!composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // Skipping jumps past this group's content, leaving the earlier layout in place.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1625997198, iIntValue, -1, "com.zoho.invoice.settings.subscription2.navigation.InAppSubscribeNavHost.<anonymous> (InAppSubscribeNavHost.kt:79)");
            }
            // Both slots receive the same state objects, so they read one shared title, icon and
            // actions.
            SubscribeLayoutCallsKt.ScaffoldWithTopBar(new NavHostContent(this.titleState, this.navigationIconState, this.actionsState), new NavHostScaffoldContent(this.navigationIconState, this.titleState, this.actionsState, this.navController, this.viewModel), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
