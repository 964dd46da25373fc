package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class c2_2 implements Function1 {
    public final int a;
    public final Function0 b;

    /**
     * The same captured function is passed first in both branches.
     */
    public c2_2(Function0 function, int type) {
        this.a = type;
        this.b = function;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is a Density for type 0 and a LogoutMenuItem for any other type.
        switch (this.a) {
            case 0:
                return (Offset) this.b.invoke(); // the magnifier centre comes from the captured provider; density is not needed
            // The default (library internals under obfuscated names: LinkAppBarMenuKt,
            // LogoutMenuItem) only the libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
