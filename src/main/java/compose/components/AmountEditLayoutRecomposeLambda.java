/*
 * Holds the arguments of an EditTextComponents.amountEditLayout call and makes that call again
 * when invoked with a Composer. The constructor and the call use the same order: modifier,
 * viewModifier, labelName, isRequired, fieldValue, onAmountChanged, currencyCode, then the two
 * flag words. The Integer passed as invoke's second argument is ignored.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AmountEditLayoutRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier viewModifier;
    public final String labelName;
    public final boolean isRequired;
    public final String fieldValue;
    public final Function1 onAmountChanged;
    public final String currencyCode;
    public final int $$changed;
    public final int $$default;

    public AmountEditLayoutRecomposeLambda(Modifier modifier, Modifier modifier2, String str, boolean z, String str2, Function1 function1, String str3, int i, int i2) {
        this.modifier = modifier;
        this.viewModifier = modifier2;
        this.labelName = str;
        this.isRequired = z;
        this.fieldValue = str2;
        this.onAmountChanged = function1;
        this.currencyCode = str3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so 0 becomes 1 and 4
        // becomes 5; $$default goes through untouched.
        EditTextComponents.amountEditLayout(this.modifier, this.viewModifier, this.labelName, this.isRequired, this.fieldValue, this.onAmountChanged, this.currencyCode, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
