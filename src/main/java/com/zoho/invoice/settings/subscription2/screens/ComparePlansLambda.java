/*
 * Acts as the recomposition restart block for the subscribe screen. It holds every argument of one
 * NewSubscribeScreen call and calls NewSubscribeScreen again with the same values when Compose
 * restarts that scope. The runtime passes a Composer and an integer; the integer is unboxed but
 * not used. The stored changed words are adjusted before forwarding so that the repeated call is
 * forced to run.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.foundation.text.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparePlansLambda implements Function2 {
    public final InAppSubscribeViewModel viewModel;
    public final int visiblePage;
    public final int selectedPlan;
    public final boolean showCancelButton;
    public final boolean isMonthly;
    public final boolean isLoading;
    public final k0_2 textState;
    public final g_2 scrollState;
    public final Function0 onBackClick;
    public final Function0 onItemClick;
    public final Function0 onRestoreClick;
    public final Function0 onSubscribeClick;
    public final String createdUserLicenseKey;
    public final boolean isEnabled;
    public final y pagerState;
    public final Function1 onNavigate;
    /**
     * Changed-flag word recorded by the original call for the first parameters. Bit 0 of this word
     * is the force flag.
     */
    public final int changed;
    /**
     * Second changed-flag word, covering the parameters that do not fit in the first. It is
     * forwarded without the force bit because only the first word carries it.
     */
    public final int changed1;

    /**
     * Stores references only and checks nothing, so null callbacks or states reach
     * NewSubscribeScreen exactly as given.
     */
    public ComparePlansLambda(InAppSubscribeViewModel viewModel, int visiblePage, int selectedPlan,
            boolean showCancelButton, boolean isMonthly, boolean isLoading, k0_2 textState, g_2 scrollState,
            Function0 onBackClick, Function0 onItemClick, Function0 onRestoreClick, Function0 onSubscribeClick,
            String createdUserLicenseKey, boolean isEnabled, y pagerState, Function1 onNavigate, int changed,
            int changed1) {
        this.viewModel = viewModel;
        this.visiblePage = visiblePage;
        this.selectedPlan = selectedPlan;
        this.showCancelButton = showCancelButton;
        this.isMonthly = isMonthly;
        this.isLoading = isLoading;
        this.textState = textState;
        this.scrollState = scrollState;
        this.onBackClick = onBackClick;
        this.onItemClick = onItemClick;
        this.onRestoreClick = onRestoreClick;
        this.onSubscribeClick = onSubscribeClick;
        this.createdUserLicenseKey = createdUserLicenseKey;
        this.isEnabled = isEnabled;
        this.pagerState = pagerState;
        this.onNavigate = onNavigate;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force flag, so NewSubscribeScreen does not skip even when every
        // parameter compares equal. updateChangedFlags then converts the recorded per-parameter
        // states for a fresh call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // Arguments are positional and must match NewSubscribeScreen's parameter order. There are
        // four Function0 callbacks, four booleans and two ints, so a swap among them would still
        // compile but route values to the wrong place.
        NewSubscribeScreenKt.NewSubscribeScreen(viewModel, visiblePage, selectedPlan, showCancelButton, isMonthly,
                isLoading, textState, scrollState, onBackClick, onItemClick, onRestoreClick, onSubscribeClick,
                createdUserLicenseKey, isEnabled, pagerState, onNavigate, composer, updateChangedFlags,
                updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
