/*
 * Content of the subscription home destination. On each composition it looks up the hosting
 * NewSubscriptionActivity from the local context, if there is one. It passes the localized
 * subscriptions string to topBarSlot, and fills bodySlot with a remembered action-icon lambda
 * built from onNavigationClick. It hands backAction a remembered Function0 built from that
 * activity. Finally it draws SubscribeHomeScreen with the view model and the indices, flags,
 * states and callbacks captured when this object was built. All twenty captured values are final,
 * so showing different ones requires a new instance.
 */
package com.zoho.invoice.settings.subscription2.navigation;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.foundation.text.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;

import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity;
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesComponents;
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InAppSubscribeScreenContent implements kotlin.jvm.functions.Function4 {
    /**
     * Receives the title string, once per composition, before the body is drawn.
     */
    public final Function1 topBarSlot;
    public final g_2 carouselState;
    /**
     * Receives the Function0 derived from the hosting activity.
     */
    public final StateSetter backAction;
    public final InAppSubscribeViewModel viewModel;
    public final Function0 onNavigationClick;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    public final boolean showTertiary;
    public final boolean showExtra;
    public final y lazyGridState;
    public final String label;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onValueChange;
    public final boolean showPrimary;
    public final boolean showSecondary;
    public final int primaryIndex;
    public final int secondaryIndex;
    /**
     * Receives the composable lambda that holds the action icon.
     */
    public final ValueStateSetter bodySlot;
    public final k0_2 onTextAction;

    /**
     * The parameter order differs from the field order. Each argument is stored unchanged, so
     * callers must follow this parameter list rather than the field list.
     */
    public InAppSubscribeScreenContent(Function1 topBarSlot, ValueStateSetter bodySlot, StateSetter backAction, InAppSubscribeViewModel viewModel, int primaryIndex, int secondaryIndex, boolean showPrimary, boolean showSecondary, boolean showTertiary, k0_2 onTextAction, g_2 carouselState, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function0 onQuaternaryAction, String label, boolean showExtra, y lazyGridState, Function1 onValueChange, Function0 onNavigationClick) {
        this.topBarSlot = topBarSlot;
        this.bodySlot = bodySlot;
        this.backAction = backAction;
        this.viewModel = viewModel;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.showPrimary = showPrimary;
        this.showSecondary = showSecondary;
        this.showTertiary = showTertiary;
        this.onTextAction = onTextAction;
        this.carouselState = carouselState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.label = label;
        this.showExtra = showExtra;
        this.lazyGridState = lazyGridState;
        this.onValueChange = onValueChange;
        this.onNavigationClick = onNavigationClick;
    }

    @Override
    public final Object invoke(Object obj, Object entryObj, Object composerObj, Object changedObj) {
        String strStringResource;
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) entryObj;
        Composer composer = (Composer) composerObj;
        // Both the scope and the entry must be non-null, or checkNotNullParameter throws before
        // any UI work.
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        int changed = ((Integer) changedObj).intValue();
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only while a composition trace is recording, and must be closed by the
            // matching end call below.
            ComposerKt.traceEventStart(750879470, changed, -1, "com.zoho.invoice.settings.subscription2.navigation.inAppSubscribeScreen.<anonymous> (IN_APP_SUBSCRIBE_HOME_PAGE_ROUTE.kt:43)");
        }
        // Reads the current LocalContext. If it is not a NewSubscriptionActivity, for example a
        // wrapping context, the variable stays null. That null is still used as the remember key
        // and passed to the remembered Function0.
        Object objConsume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        NewSubscriptionActivity newSubscriptionActivity = null;
        if (objConsume instanceof NewSubscriptionActivity) {
            newSubscriptionActivity = (NewSubscriptionActivity) objConsume;
        }
        strStringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_iap_subscriptions, composer, 0);
        this.topBarSlot.invoke(strStringResource);
        // rememberComposableLambda keeps one lambda for this call site under the given key and,
        // with tracking on, updates it in place rather than creating a new one. The 54 is passed
        // as its changed mask.
        this.bodySlot.invoke(ComposableLambdaKt.rememberComposableLambda(234524586, true, new ActionIconContent(this.onNavigationClick, 0), composer, 54));
        // The Function0 is rebuilt only when the activity instance changes or nothing is
        // remembered yet. A null that stays null counts as unchanged on later passes.
        boolean zChangedInstance = composer.changedInstance(newSubscriptionActivity);
        Object objRememberedValue = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new unnamed.SortFunction(newSubscriptionActivity, 17);
            composer.updateRememberedValue(objRememberedValue);
        }
        // Called after bodySlot, so all three slot callbacks run before the screen composes.
        this.backAction.invoke((Function0) objRememberedValue);
        // Arguments follow the callee's order, which again differs from the field order. The two
        // trailing zeros are mask arguments for the compose runtime, not screen data.
        PlanFeaturesComponents.SubscribeHomeScreen(this.viewModel, this.primaryIndex, this.secondaryIndex, this.showPrimary, this.showSecondary, this.showTertiary, this.onTextAction, this.carouselState, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.label, this.showExtra, this.lazyGridState, this.onValueChange, composer, 0, 0);
        // Closes the trace section opened above, only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
