/*
 * Rerun wrapper for the sort field list: each call with a composer passes the stored items,
 * selection, select and dismiss callbacks and saved flags back to SortFieldList.
 */
package sort.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlideListComposable implements Function2 {
    /**
     * A raw List whose element types are not checked here; SortFieldList decides what it accepts.
     */
    public final List items;
    public final SortSelection selection;
    public final Function2 onSelect;
    public final Function0 onDismiss;
    public final int changed;

    public SlideListComposable(List items, SortSelection selection, Function2 onSelect, Function0 onDismiss, int changed) {
        this.items = items;
        this.selection = selection;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // As with the row wrapper, the lowest bit is set (0 becomes 1, for example), and the
        // ignored incoming int has no effect on the result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableHelpers.SortFieldList(this.items, this.selection, this.onSelect, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
