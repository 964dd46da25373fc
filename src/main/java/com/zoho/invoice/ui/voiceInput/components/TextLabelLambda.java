package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.compose.components.CustomEditTextKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textsizes.DimensionResources;

/**
 * Renders the label either as a theme-coloured Text (variant 0) or as placeholder text in an input
 * (any other variant).
 */
public final class TextLabelLambda implements Function2 {
    public final int variant;
    public final String label;

    public TextLabelLambda(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // Skips when inputs are unchanged and no force bit is set. Otherwise the group
                // must be skipped with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1297989361, intValue, -1, "com.zoho.invoice.ui.voiceInput.components.ChangeButton.<anonymous>.<anonymous>.<anonymous> (EntityCard.kt:186)");
                    }
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Only the label and the onSurface colour from the current color scheme are
                    // supplied. The remaining parameters use their defaults.
                    TextKt.Text_Nvy7gAk(this.label, null, materialTheme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer placeholderComposer = (Composer) composerObj;
                int placeholderChanged = ((Integer) changedObj).intValue();
                // The same skip rule applies to the placeholder branch, which uses its own
                // composer and flag variables.
                if (placeholderComposer.shouldExecute((placeholderChanged & 3) != 2, placeholderChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1068089840, placeholderChanged, -1, "compose.components.RIInputView.<anonymous>.<anonymous> (RICutomEditText.kt:209)");
                    }
                    // The font size comes from a dimension resource, so it follows the app's sp
                    // sizing rather than a literal value.
                    CustomEditTextKt2.placeHolderText(0, 0, 60, DimensionResources.textSizeResource(placeholderComposer, com.zoho.erp.retail.R.dimen.zf_size_16sp), 0L, placeholderComposer, null, this.label, false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    placeholderComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
