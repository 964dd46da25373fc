/*
 * Flips a captured expanded flag into a Compose MutableState, then passes onChange a
 * BooleanStateAction built on that same state with argument 2, and returns Unit.
 */
package payments.ui;

import androidx.compose.runtime.MutableState;

import com.finance.commentsandhistory.ui.BooleanStateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleExpandedAction implements Function0 {
    public final boolean expanded;
    public final Function1 onChange;
    public final MutableState state;

    public ToggleExpandedAction(boolean z, Function1 function1, MutableState mutableState) {
        this.expanded = z;
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Inverts the value captured at construction, not the state's current value, so with
        // expanded true every call on this instance writes false.
        boolean z = !this.expanded;
        this.state.setValue(Boolean.valueOf(z));
        BooleanStateAction booleanStateAction = new BooleanStateAction(this.state, 2);
        this.onChange.invoke(booleanStateAction);
        return Unit.INSTANCE;
    }
}
