/*
 * Function0 that writes true into the shared $isDragged state only when $enabled was true at
 * construction; otherwise it does nothing, and it never writes false.
 */
package compose.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeToActionClickHandler implements Function0 {
    public final boolean $enabled;
    public final MutableState $isDragged;

    public SwipeToActionClickHandler(MutableState mutableState, boolean z) {
        this.$enabled = z;
        this.$isDragged = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.$enabled) {
            this.$isDragged.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
