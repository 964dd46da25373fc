/*
 * Composable lambda that draws a cursor handle. Each call forwards the captured fill color and
 * modifier, with the Composer and flags it receives, to AndroidCursorHandle_androidKt.b.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    public final long $fillColor;
    public final Modifier $modifier;

    /**
     * The modifier comes first in this constructor but second in the call to b.
     */
    public e_2(Modifier modifier, long j) {
        this.$fillColor = j;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        long j = this.$fillColor;
        return AndroidCursorHandle_androidKt.b(j, this.$modifier, composer, intValue);
    }
}
