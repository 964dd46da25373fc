/*
 * Adapts a static edit-command helper to Function1 over a TextFieldBuffer, passing it the captured
 * text, item list and index along with the buffer given to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class p1 implements Function1 {
    public final int c;
    public final List b;
    public final String a;

    /**
     * Arguments arrive as index, text, list, but they are stored and passed on as text, list,
     * index.
     */
    public p1(int index, String text, List items) {
        this.a = text;
        this.b = items;
        this.c = index;
    }

    @Override
    public final Object invoke(Object value) {
        return ImeEditCommand_androidKt.c(this.a, this.b, this.c, (TextFieldBuffer) value);
    }
}
