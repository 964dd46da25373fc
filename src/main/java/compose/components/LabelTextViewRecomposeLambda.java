/*
 * Makes an EditTextComponents.labelTextView call again with the stored label and isRequired and
 * the Composer from invoke's first argument.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextViewRecomposeLambda implements Function2 {
    public final String label;
    public final boolean isRequired;
    public final int $$changed;
    public final int $$default;

    /**
     * The first int is the changed word and the last is the default mask; swapping them would send
     * the wrong bits.
     */
    public LabelTextViewRecomposeLambda(int i, String str, boolean z, int i2) {
        this.$$changed = i;
        this.label = str;
        this.isRequired = z;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditTextComponents.labelTextView(this.label, this.isRequired, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
