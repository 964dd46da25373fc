/*
 * Stores an int, a long and a changed-flags int. invoke() passes them, with the Composer and
 * changed int, to DefaultTextContextMenuDropdownProvider_androidKt.l and returns that result.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class x implements Function2 {
    public final int a;
    public final long b;
    public final int c;

    /**
     * The constructor takes the flags before the long, but invoke passes the long first and the
     * flags after it.
     */
    public x(int value, int changedFlags, long packedValue) {
        this.a = value;
        this.b = packedValue;
        this.c = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        return DefaultTextContextMenuDropdownProvider_androidKt.l(this.a, this.b, this.c, composer, changed);
    }
}
