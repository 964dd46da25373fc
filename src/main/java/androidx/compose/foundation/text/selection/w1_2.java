/*
 * Captures a state, a text field selection manager and a context menu state. A context menu scope
 * passed in later is handed, together with them, to TextFieldSelectionManagerKt.g.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class w1_2 implements Function1 {
    public final State a;
    public final TextFieldSelectionManager b;
    public final ContextMenuState c;

    /**
     * The state is the last constructor parameter but is stored in a, the first field.
     */
    public w1_2(TextFieldSelectionManager selectionManager, ContextMenuState contextMenuState, State state) {
        this.a = state;
        this.b = selectionManager;
        this.c = contextMenuState;
    }

    @Override
    public final Object invoke(Object first) {
        ContextMenuState contextMenuState = this.c;
        ContextMenuScope scope = (ContextMenuScope) first;
        return TextFieldSelectionManagerKt.g(this.a, this.b, contextMenuState, scope);
    }
}
