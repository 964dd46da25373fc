/*
 * Replays a LabelValueRow call with a captured label, value, modifier and text size, taking the
 * Composer from the first invoke argument and ignoring the second.
 */
package payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentsSuccessScreenLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    /**
     * A packed Compose TextUnit held as a raw long, as returned by TextUnitKt.getSp or getEm.
     */
    public final long textStyle;
    public final int updateChangedFlags;
    public final String value;

    public PaymentsSuccessScreenLambda(String str, String str2, Modifier modifier2, long j, int i) {
        this.label = str;
        this.value = str2;
        this.modifier = modifier2;
        this.textStyle = j;
        this.updateChangedFlags = i;
    }

    /** A row whose font size is [size] sp ([em]: em), packed as TextUnit holds it. */
    public PaymentsSuccessScreenLambda(String str, String str2, Modifier modifier2, float size, boolean em, int i) {
        // Example: size 14 with em false stores getSp(14), a 14 sp unit; with em true it stores
        // getEm(14) instead.
        this(str, str2, modifier2, em ? TextUnitKt.getEm(size) : TextUnitKt.getSp(size), i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The saved flags get their low bit set before updateChangedFlags, and the final argument
        // is always the constant 0.
        PaymentsSuccessScreenKt.LabelValueRow(this.label, this.value, this.modifier, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
