/*
 * Captures the arguments of one sort-field row so the Compose runtime can run it again: each call
 * with a composer passes the same title, selection flag, three strings and click handler back to
 * SortFieldItem.
 */
package sort.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldComposable implements Function2 {
    public final String title;
    public final boolean isSelected;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final Function0 onClick;
    /**
     * Changed-flags bitmask from the first call, reused on every rerun.
     */
    public final int changed;

    public FieldComposable(String title, boolean isSelected, String firstValue, String secondValue, String thirdValue, Function0 onClick, int changed) {
        this.title = title;
        this.isSelected = isSelected;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 sets the lowest bit before the runtime adjusts the flags for the rerun; a
        // stored 6, for example, becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableHelpers.SortFieldItem(this.title, this.isSelected, this.firstValue, this.secondValue, this.thirdValue, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
