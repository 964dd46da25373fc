/*
 * Adapts two one-argument callbacks to Function1 by kind. Kind 0 hands two captured lists and the
 * placement scope to a TextMeasurePolicy helper. Any other kind passes a text layout result,
 * together with a captured link scope and callback, to a BasicText helper.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class q3_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public q3_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return TextMeasurePolicy.a(
                        (List) this.b,
                        (List) this.c,
                        (Placeable.PlacementScope) p1);
            default:
                return BasicTextKt.g(
                        (TextLinkScope) this.b,
                        (Function1) this.c,
                        (TextLayoutResult) p1);
        }
    }
}
