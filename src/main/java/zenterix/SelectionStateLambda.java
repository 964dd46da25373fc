/*
 * Captures the state and three callbacks of a FieldSelectionContent call so Compose can run it
 * again. invoke passes the same field selection state and the selection-change, search-change and
 * dismiss handlers, along with the new composer.
 */
package zenterix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import customtable.model.FieldSelectionState;

public final class SelectionStateLambda implements Function2 {
    /**
     * Held as a final reference, so a restart always redraws from this object, not from a state
     * passed to a later call.
     */
    public final FieldSelectionState fieldSelectionState;
    public final Function1 onSelectionChange;
    public final Function1 onSearchChange;
    public final Function0 onDismiss;
    public final int changed;

    public SelectionStateLambda(FieldSelectionState fieldSelectionState, Function1 onSelectionChange, Function1 onSearchChange, Function0 onDismiss, int changed) {
        this.fieldSelectionState = fieldSelectionState;
        this.onSelectionChange = onSelectionChange;
        this.onSearchChange = onSearchChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the saved flags is set first; changed 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ZenteRixKt.FieldSelectionContent(this.fieldSelectionState, this.onSelectionChange, this.onSearchChange, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
