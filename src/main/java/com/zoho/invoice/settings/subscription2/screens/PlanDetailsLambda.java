/*
 * Restart block for PlanDetails. It stores the fifteen arguments of one PlanDetails call plus its
 * two changed words, and calls PlanDetails again with the same values when Compose restarts that
 * scope. The integer the runtime passes is unboxed but not used. The first changed word gets the
 * force flag so the rerun does not skip.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.foundation.text.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import plans.PlansState;

public final class PlanDetailsLambda implements Function2 {
    public final PlansState planState;
    public final LicenseDetails licenseDetails;
    public final g_2 scrollState;
    public final boolean isMonthly;
    public final boolean showCancelButton;
    public final Function0 onUpgradeClick;
    public final int titleRes;
    public final Function0 onCancelClick;
    public final y pagerState;
    public final Function0 onRestoreClick;
    public final int visiblePage;
    public final String label;
    public final boolean isLoading;
    public final k0_2 textState;
    public final Function0 onSubscribeClick;
    /**
     * Changed word recorded by the original call for the first parameters of PlanDetails.
     */
    public final int changed;
    /**
     * Changed word for the remaining parameters. It is forwarded without bit 0 set because the
     * force flag lives only in the first word.
     */
    public final int changed1;

    public PlanDetailsLambda(PlansState planState, LicenseDetails licenseDetails, g_2 scrollState, boolean isMonthly,
            boolean showCancelButton, Function0 onUpgradeClick, int titleRes, Function0 onCancelClick, y pagerState,
            Function0 onRestoreClick, int visiblePage, String label, boolean isLoading, k0_2 textState,
            Function0 onSubscribeClick, int changed, int changed1) {
        this.planState = planState;
        this.licenseDetails = licenseDetails;
        this.scrollState = scrollState;
        this.isMonthly = isMonthly;
        this.showCancelButton = showCancelButton;
        this.onUpgradeClick = onUpgradeClick;
        this.titleRes = titleRes;
        this.onCancelClick = onCancelClick;
        this.pagerState = pagerState;
        this.onRestoreClick = onRestoreClick;
        this.visiblePage = visiblePage;
        this.label = label;
        this.isLoading = isLoading;
        this.textState = textState;
        this.onSubscribeClick = onSubscribeClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // Arguments follow PlanDetails's parameter order, which is also the field and constructor
        // order. Neighbours share types (Function0 callbacks, booleans, and the ints titleRes and
        // visiblePage), so a reorder would compile but send values to the wrong place.
        NewSubscribeScreenKt.PlanDetails(planState, licenseDetails, scrollState, isMonthly, showCancelButton,
                onUpgradeClick, titleRes, onCancelClick, pagerState, onRestoreClick, visiblePage, label, isLoading,
                textState, onSubscribeClick, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
