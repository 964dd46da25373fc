/*
 * Draws the GSTIN taxpayer details inside a bottom sheet in Compose. When the group must run, it
 * reads the handler's showErrors flag and remembers a callback built from the handler, the message
 * and the sheet. It then passes the details, the flag and that callback to
 * TaxPayerDetailsKt.TaxpayerDetailsSheetContent; otherwise it skips the group.
 */
package com.zoho.invoice.handler.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.model.settings.misc.GSTINDetails;
import com.zoho.invoice.ui.TaxPayerDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GstinDetailsContentLambda implements Function2 {
    public final GSTINDetails $gstinDetails;
    public final GstinLookup $handler;
    public final String $message;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheetState;

    public GstinDetailsContentLambda(com.google.android.material.bottomsheet.BottomSheetDialog sheetState, GstinLookup gstinLookup, GSTINDetails gstinDetails, String message) {
        this.$gstinDetails = gstinDetails;
        this.$handler = gstinLookup;
        this.$message = message;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int changed = ((Integer) obj).intValue();
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(731763958, changed, -1, "com.zoho.invoice.handler.common.GSTINValidationHandler.showGSTINDetails.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GSTINValidationHandler.kt:91)");
            }
            GstinLookup handler = this.$handler;
            boolean showErrors = handler.showErrors;
            // The bitwise | makes all three changed checks run every time. With ||, a true first
            // check would skip the rest, and the composer would not record the current message and
            // sheet for the next comparison.
            boolean changedInstance = composer2.changedInstance(handler) | composer2.changed((Object) this.$message) | composer2.changedInstance(this.$sheetState);
            Object value = composer2.rememberedValue();
            // The callback is rebuilt on first composition, when the slot holds Composer's empty
            // marker, or whenever any key has changed. gstinDetails and showErrors are not keys,
            // because they are passed straight to the sheet content.
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                value = new androidx.compose.runtime.livedata.b_2(handler, this.$message, 1, this.$sheetState);
                composer2.updateRememberedValue(value);
            }
            // The trailing 0 reports no known-unchanged arguments to the sheet content, so it
            // compares its inputs itself.
            TaxPayerDetailsKt.TaxpayerDetailsSheetContent(this.$gstinDetails, showErrors, (Function1) value, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
