/*
 * Content block for the current-plan layout. It captures the plan state, licence details, scroll
 * and pager states, labels and click callbacks. When Compose invokes it with a Composer, it draws
 * CurrentPlanContent from them. It checks the incoming changed flags itself and skips when
 * allowed, then passes zero changed words so CurrentPlanContent compares each argument on its own.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.gestures.g_2;
import androidx.compose.foundation.lazy.grid.y;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import plans.PlansState;

public final class CurrentPlanLayoutLambda implements Function2 {
    public final PlansState planState;
    public final g_2 scrollState;
    public final LicenseDetails licenseDetails;
    public final boolean isMonthly;
    public final boolean showCancelButton;
    public final Function0 onUpgradeClick;
    public final y pagerState;
    public final Function0 onCancelClick;
    /**
     * Forwarded unchanged as CurrentPlanContent's first argument and read nowhere else here; the
     * same holds for descriptionRes as the second argument.
     */
    public final int titleRes;
    public final int descriptionRes;
    public final String ctaText;
    public final Function0 onRestoreClick;
    public final boolean isLoading;

    public CurrentPlanLayoutLambda(PlansState planState, g_2 scrollState, LicenseDetails licenseDetails,
            boolean isMonthly, boolean showCancelButton, Function0 onUpgradeClick, y pagerState,
            Function0 onCancelClick, int titleRes, int descriptionRes, String ctaText, Function0 onRestoreClick,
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
        this.descriptionRes = descriptionRes;
        this.ctaText = ctaText;
        this.onRestoreClick = onRestoreClick;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Executes when the flags do not report "unchanged" (low two bits not 2) or bit 0 forces
        // it. The captured fields are never compared here.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1677384290, intValue, -1,
                        "com.zoho.invoice.settings.subscription2.screens.CurrentPlanLayout.<anonymous>.<anonymous> (NewSubscribeScreen.kt:439)");
            }
            // Argument order differs from both the field order and the constructor order. The
            // trailing 0, 0 changed words mark every argument as unknown, so CurrentPlanContent
            // checks each one itself.
            NewSubscribeScreenKt.CurrentPlanContent(titleRes, descriptionRes, scrollState, pagerState,
                    licenseDetails, ctaText, onUpgradeClick, onCancelClick, onRestoreClick, planState, isMonthly,
                    showCancelButton, isLoading, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the content from the last run. None of the callbacks is called here;
            // they are only handed on.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
