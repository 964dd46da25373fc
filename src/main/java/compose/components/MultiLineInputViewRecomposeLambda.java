/*
 * Holds the arguments of an EditTextComponents.multiLineInputView call and calls it again with the
 * Composer from invoke's first argument. The captured values go in constructor order: value,
 * modifier, placeholder, enabled, imeAction, onValueChange.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiLineInputViewRecomposeLambda implements Function2 {
    public final String value;
    public final Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    /**
     * imeAction is stored as a plain int and handed on unchanged.
     */
    public final int imeAction;
    public final Function1 onValueChange;
    public final int $$changed;

    public MultiLineInputViewRecomposeLambda(String str, Modifier modifier, String str2, boolean z, int i, Function1 function1, int i2) {
        this.value = str;
        this.modifier = modifier;
        this.placeholder = str2;
        this.enabled = z;
        this.imeAction = i;
        this.onValueChange = function1;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no default mask here; only the single changed word is sent, with bit 0 set.
        EditTextComponents.multiLineInputView(this.value, this.modifier, this.placeholder, this.enabled, this.imeAction, this.onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
