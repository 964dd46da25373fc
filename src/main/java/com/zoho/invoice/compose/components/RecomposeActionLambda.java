/*
 * Replays one of two text-and-icon composables from the same stored values. Variant 0 calls
 * InlineTransformationAction.TextImage and variant 1 calls StyledText.TextAndImage. Which
 * constructor was used decides the variant. The two constructors differ only in whether iconRes or
 * enabled comes fifth, which keeps their signatures distinct. Each branch sends the stored changed
 * word with bit 1 set, followed by defaults.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeActionLambda implements Function2 {
    /**
     * Holds 0 or 1, fixed by the constructor. Any value other than 0 is handled as the
     * TextAndImage case.
     */
    public final int variant;
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final long tint;
    public final int iconRes;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0 takes iconRes before enabled, which is the order it passes them to TextImage.
     */
    public RecomposeActionLambda(String text, long color, Modifier modifier, long tint, int iconRes, boolean enabled, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.tint = tint;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1 takes enabled before iconRes, which is the order it passes them to TextAndImage.
     */
    public RecomposeActionLambda(String text, long color, Modifier modifier, long tint, boolean enabled, int iconRes, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.tint = tint;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches return Unit, so nothing runs after the switch.
        switch (this.variant) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InlineTransformationAction.TextImage(this.text, this.color, this.modifier, this.tint, this.iconRes, this.enabled, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                StyledText.TextAndImage(this.text, this.color, this.modifier, this.tint, this.enabled, this.iconRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
