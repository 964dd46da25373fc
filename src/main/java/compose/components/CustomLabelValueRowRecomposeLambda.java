/*
 * Stores the seven arguments and two flag words of one RICustomLayoutsKt.CustomLabelValueRow call
 * and, when invoked with a Composer, makes the same call again. The colors are kept as raw long
 * values. The two TextStyle objects are held by reference and passed on as they are. The Integer
 * given as invoke's second argument is never read.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for CustomLabelValueRow. label comes before value in both the constructor and
 * the call.
 */
public final class CustomLabelValueRowRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String value;
    public final long labelColor;
    public final long valueColor;
    public final TextStyle labelStyle;
    public final TextStyle valueStyle;
    public final int $$changed;
    public final int $$default;

    public CustomLabelValueRowRecomposeLambda(Modifier modifier, String str, String str2, long j, long j2, TextStyle textStyle, TextStyle textStyle2, int i, int i2) {
        this.modifier = modifier;
        this.label = str;
        this.value = str2;
        this.labelColor = j;
        this.valueColor = j2;
        this.labelStyle = textStyle;
        this.valueStyle = textStyle2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed word is sent with bit 0 set, so for example 16 becomes 17, then through
        // updateChangedFlags; $$default is passed unchanged.
        RICustomLayoutsKt.CustomLabelValueRow(this.modifier, this.label, this.value, this.labelColor, this.valueColor, this.labelStyle, this.valueStyle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
