/*
 * Stores an int, a long and a changed-flags int. invoke() passes them, with the Composer and
 * changed int, to DefaultTextContextMenuDropdownProvider_androidKt.a and returns that result.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class y implements Function2 {
    public final int a;
    public final long b;
    public final int c;

    /**
     * The constructor takes the flags before the long, but invoke passes the long first and the
     * flags after it.
     */
    public y(int value, int changedFlags, long packedValue) {
        this.a = value;
        this.b = packedValue;
        this.c = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        return DefaultTextContextMenuDropdownProvider_androidKt.a(this.a, this.b, this.c, composer, changed);
    }
}
