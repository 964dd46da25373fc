/*
 * Captures eight click settings: an enabled flag, label, role, description, three callbacks and a
 * selection flag. When invoked with a modifier, composer and boxed int, it forwards all of them to
 * ClickableKt.d and returns that result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class e0_2 implements Function3 {
    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final boolean g;
    public final Function0 h;

    /**
     * Parameter order differs from field order. invoke passes enabled, label, role, description,
     * onClick, onDoubleClick, isSelected and then onLongClick, in that order.
     */
    public e0_2(boolean enabled, String label, Role role, Function0 onClick, Function0 onDoubleClick, Function0 onLongClick, String description, boolean isSelected) {
        this.a = enabled;
        this.b = label;
        this.c = role;
        this.d = description;
        this.e = onClick;
        this.f = onDoubleClick;
        this.g = isSelected;
        this.h = onLongClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        return ClickableKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
    }
}
