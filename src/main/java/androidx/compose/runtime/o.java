/*
 * Orders pairs of Invalidation values by delegating each comparison to GapComposerKt.a.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class o implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return GapComposerKt.a((Invalidation) first, (Invalidation) second);
    }
}
