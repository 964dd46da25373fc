/*
 * Captures seven click settings and, when invoked with a modifier, composer and boxed int,
 * forwards them with those three to ClickableKt.e and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class f0_2 implements Function3 {
    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final Function0 g;

    /**
     * description is the last parameter but is stored in d, so invoke passes it fourth, ahead of
     * onClick, onLongClick and onSecondaryClick.
     */
    public f0_2(boolean enabled, String label, Role role, Function0 onClick, Function0 onLongClick, Function0 onSecondaryClick, String description) {
        this.a = enabled;
        this.b = label;
        this.c = role;
        this.d = description;
        this.e = onClick;
        this.f = onLongClick;
        this.g = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        return ClickableKt.e(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
    }
}
