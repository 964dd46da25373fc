/*
 * Makes an EditTextComponents.multiLineEditLayout call again with the stored label, value, hint
 * and onFieldChange, using the Composer passed as invoke's first argument.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiLineEditLayoutRecomposeLambda implements Function2 {
    public final String hint;
    public final String label;
    public final String fieldValue;
    public final Function1 onFieldChange;
    public final int $$changedNext;
    public final int $$changed;

    /**
     * Mind the mapping: str goes to label, str2 to fieldValue and str3 to hint.
     */
    public MultiLineEditLayoutRecomposeLambda(String str, String str2, String str3, Function1 function1, int i, int i2) {
        this.label = str;
        this.fieldValue = str2;
        this.hint = str3;
        this.onFieldChange = function1;
        // The first int parameter becomes $$changedNext and the second becomes $$changed.
        this.$$changedNext = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $$changedNext is passed raw before the Composer, while $$changed gets bit 0 and
        // updateChangedFlags and comes last; a captured $$changed of 0 goes in as 1.
        EditTextComponents.multiLineEditLayout(this.label, this.fieldValue, this.hint, this.onFieldChange, this.$$changedNext, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
