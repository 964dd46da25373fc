package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import compose.components.LabelValueViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Merged lambda bodies; field a selects the body that invoke runs.
public final class w1_2 implements Function2 {
    public final Object d;
    public final Object e;
    public final int c;
    public final Modifier b;
    public final int a;

    /**
     * Parameter order differs from field order: modifier, two payloads, changed flags, then type.
     */
    public w1_2(Modifier modifier, Object first, Object second, int changedFlags, int type) {
        this.a = type;
        this.b = modifier;
        this.d = first;
        this.e = second;
        this.c = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: CoreTextFieldKt) only the
            // libraries' own code could run; it was dropped.
            default:
                String str = (String) this.d;
                String str2 = (String) this.e;
                ((Integer) p2).intValue();
                // Setting bit 0 forces the restarted call to run instead of skipping. For example,
                // stored flags 4 become 5.
                LabelValueViewKt.renderLabelValue(this.b, str, str2, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
        }
    }
}
