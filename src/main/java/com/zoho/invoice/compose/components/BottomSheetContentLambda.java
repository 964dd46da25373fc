/*
 * Draws a bottom sheet's content in Compose. When its group must run, it wraps an
 * InfoBottomSheetLambda built from the six captured values in CoreTheme's CoreComposeTheme;
 * otherwise it skips the group. The captured values are handed on unchanged, so this class only
 * decides whether to run and sets up theming.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme4.CoreTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    public final String $actionLabel;
    public final String $footer;
    public final String $message;
    public final Function0<Unit> $onDismiss;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheetState;
    public final String $title;

    public BottomSheetContentLambda(String title, com.google.android.material.bottomsheet.BottomSheetDialog sheetState, Function0<Unit> onDismiss, String message, String actionLabel, String footer) {
        this.$title = title;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$message = message;
        this.$actionLabel = actionLabel;
        this.$footer = footer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) obj).intValue();
        // The low two bits of changed equal 2 when the caller reports nothing new. In that case
        // shouldExecute is false unless bit 0 forces a run, and the group is skipped: for example,
        // changed = 2 gives the arguments false and 0.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-201465450, changed, -1, "com.zoho.invoice.compose.components.showInfoBottomSheet.<anonymous>.<anonymous> (CustomDialogBox.kt:486)");
            }
            // rememberComposableLambda keeps one composable wrapper for this key across
            // recompositions and points it at the newly built InfoBottomSheetLambda each time.
            CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1201393659, true, new InfoBottomSheetLambda(this.$title, this.$sheetState, this.$onDismiss, this.$message, this.$actionLabel, this.$footer), composer2, 54), composer2, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the sheet content that was emitted earlier in place.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
