/*
 * Composable content for an info bottom sheet. When Compose runs it, it builds the sheet body from
 * the stored title, message, description and click handler, a remembered save action tied to the
 * dialog, and a button label. It does no work when the passed flags allow the body to be skipped.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.erp.retail.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfoBottomSheetLambda implements Function2 {

    public final String title;
    public final BottomSheetDialog bottomSheetDialog;
    public final Function0 onClick;
    public final String message;
    public final String description;
    public final String buttonText;

    public InfoBottomSheetLambda(String str, BottomSheetDialog bottomSheetDialog, Function0 onClick, String str2, String str3, String str4) {
        this.title = str;
        this.bottomSheetDialog = bottomSheetDialog;
        this.onClick = onClick;
        this.message = str2;
        this.description = str3;
        this.buttonText = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument carries the changed flags. shouldExecute receives whether the
        // body must run, plus the lowest bit; when it says no, skipToGroupEnd keeps the previous
        // output.
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1201393659, intValue, -1, "com.zoho.invoice.compose.components.showInfoBottomSheet.<anonymous>.<anonymous>.<anonymous> (CustomDialogBox.kt:488)");
            }
            BottomSheetDialog sheetDialog = this.bottomSheetDialog;
            // The save action is recreated only when the dialog instance differs from the last one
            // seen or nothing is remembered yet, so one dialog keeps the same action object across
            // recompositions.
            boolean changedInstance = composer.changedInstance(sheetDialog);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.foundation.text.input.internal.selection.q(sheetDialog, 8);
                composer.updateRememberedValue(remembered);
            }
            Function0 onSaveClick = (Function0) remembered;
            String resolvedText = this.buttonText;
            // A null buttonText falls back to the localized save string. Each branch opens and
            // closes a replace group with its own key, so Compose can tell the two label sources
            // apart.
            if (resolvedText == null) {
                composer.startReplaceGroup(-806887240);
                resolvedText = StringResources_androidKt.stringResource(R.string.save, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-806887457);
                composer.endReplaceGroup();
            }
            // The remembered dialog-based action and the caller's onClick are passed as two
            // separate handlers.
            CustomDialogBoxKt.InfoBottomSheetBody(this.title, onSaveClick, this.onClick, this.message, this.description, resolvedText, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
