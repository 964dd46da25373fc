/*
 * Wraps the GSTIN details sheet in CoreTheme's CoreComposeTheme. When the group must run, it hands
 * CoreComposeTheme a remembered composable: a LookupEntityComposableLambda built from the sheet,
 * details, handler and message with the constant 1. Otherwise it skips the group.
 */
package com.zoho.invoice.handler.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme4.CoreTheme;

import com.zoho.finance.module.custommodule.creation.ui.LookupEntityComposableLambda;
import com.zoho.invoice.model.settings.misc.GSTINDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GstinDetailsLambda implements Function2 {
    public final GSTINDetails $gstinDetails;
    public final GstinLookup $handler;
    public final String $message;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheetState;

    public GstinDetailsLambda(com.google.android.material.bottomsheet.BottomSheetDialog sheetState, GstinLookup gstinLookup, GSTINDetails gstinDetails, String message) {
        this.$sheetState = sheetState;
        this.$gstinDetails = gstinDetails;
        this.$handler = gstinLookup;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) obj).intValue();
        // The group is skipped when the low two bits of changed equal 2 and bit 0 does not force a
        // run, which keeps the themed content already shown.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-677982174, changed, -1, "com.zoho.invoice.handler.common.GSTINValidationHandler.showGSTINDetails.<anonymous>.<anonymous> (GSTINValidationHandler.kt:85)");
            }
            // rememberComposableLambda keeps one wrapper for this key across recompositions and
            // updates it to the newly built lambda. The theme's child slot therefore stays stable
            // while the captured values can change.
            CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1538410233, true, new LookupEntityComposableLambda(this.$sheetState, this.$gstinDetails, this.$handler, this.$message, 1), composer2, 54), composer2, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
