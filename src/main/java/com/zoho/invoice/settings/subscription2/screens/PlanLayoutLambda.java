/*
 * Restart block for PlanLayout. It holds the thirteen arguments of one call plus its two changed
 * words. When Compose restarts the scope, it calls PlanLayout again with those values, forcing the
 * first changed word so the rerun executes.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import plans.PlansState;

public final class PlanLayoutLambda implements Function2 {
    public final PlansState planState;
    public final g_2 scrollState;
    public final LicenseDetails licenseDetails;
    public final boolean isMonthly;
    public final boolean showCancelButton;
    public final Function0 onUpgradeClick;
    public final y pagerState;
    public final Function0 onCancelClick;
    public final int titleRes;
    public final int priceRes;
    public final String ctaText;
    public final boolean isLoading;
    public final Function0 onRestoreClick;
    public final int changed;
    public final int changed1;

    /**
     * The constructor takes titleRes, priceRes, changed and changed1 first, then the rest in an
     * order unlike the fields. All four leading values are int, so callers can swap them without a
     * compile error and must follow this signature exactly.
     */
    public PlanLayoutLambda(int titleRes, int priceRes, int changed, int changed1, g_2 scrollState, y pagerState,
            LicenseDetails licenseDetails, String ctaText, Function0 onUpgradeClick, Function0 onCancelClick,
            Function0 onRestoreClick, PlansState planState, boolean isMonthly, boolean showCancelButton,
            boolean isLoading) {
        this.planState = planState;
        this.scrollState = scrollState;
        this.licenseDetails = licenseDetails;
        this.isMonthly = isMonthly;
        this.showCancelButton = showCancelButton;
        this.onUpgradeClick = onUpgradeClick;
        this.pagerState = pagerState;
        this.onCancelClick = onCancelClick;
        this.titleRes = titleRes;
        this.priceRes = priceRes;
        this.ctaText = ctaText;
        this.isLoading = isLoading;
        this.onRestoreClick = onRestoreClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 set on the first word forces the rerun to execute; the second word is passed
        // through as recorded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // Order here is PlanLayout's parameter order, which differs from both the field order and
        // the constructor order.
        NewSubscribeScreenKt.PlanLayout(titleRes, priceRes, scrollState,
                pagerState, licenseDetails, ctaText, onUpgradeClick, onCancelClick, onRestoreClick,
                planState, isMonthly, showCancelButton, isLoading, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
