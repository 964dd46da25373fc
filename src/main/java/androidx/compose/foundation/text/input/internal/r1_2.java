/*
 * A Function1 that captures a scope and a start and end index. On invoke it passes them and the
 * TextFieldBuffer argument to ImeEditCommand_androidKt.d and returns the result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function1 {
    public final int a;
    public final int b;
    public final ImeEditCommandScope c;

    /**
     * Parameters come in the order scope, start, end, but the fields hold start in a, end in b and
     * scope in c.
     */
    public r1_2(ImeEditCommandScope scope, int start, int end) {
        this.a = start;
        this.b = end;
        this.c = scope;
    }

    @Override
    public final Object invoke(Object p1) {
        return ImeEditCommand_androidKt.d(this.a, this.b, this.c, (TextFieldBuffer) p1);
    }
}
