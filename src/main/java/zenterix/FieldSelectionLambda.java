/*
 * Captures every argument of an OptionsListContent call so Compose can draw that content again.
 * invoke passes the stored options, selection type, title, selected values, query, enabled flag
 * and click handler back unchanged, together with the composer it is given.
 */
package zenterix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.core.custommodules.model.FieldSelectionType;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldSelectionLambda implements Function2 {
    public final List options;
    public final FieldSelectionType selectionType;
    public final String title;
    public final Set selectedValues;
    public final String query;
    public final Boolean enabled;
    public final Function1 onOptionClick;
    /**
     * Changed flags from the original call, reused on every restart.
     */
    public final int changed;

    public FieldSelectionLambda(List options, FieldSelectionType selectionType, String title, Set selectedValues, String query, Boolean enabled, Function1 onOptionClick, int changed) {
        this.options = options;
        this.selectionType = selectionType;
        this.title = title;
        this.selectedValues = selectedValues;
        this.query = query;
        this.enabled = enabled;
        this.onOptionClick = onOptionClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags: changed 6 becomes 7, while 7
        // stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ZenteRixKt.OptionsListContent(this.options, this.selectionType, this.title, this.selectedValues, this.query, this.enabled, this.onOptionClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
