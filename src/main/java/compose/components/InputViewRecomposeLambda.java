/*
 * Keeps the eleven arguments of an EditTextComponents.inputView call plus three flag words, and
 * makes the call again when invoked with a Composer. Fields are assigned in constructor order and
 * sent to inputView in that same order.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputViewRecomposeLambda implements Function2 {
    public final String onValueChange;
    public final Modifier onGearClick;
    public final String errorText;
    public final int enabled;
    public final boolean modifier;
    public final boolean readOnly;
    public final int maxRemaining;
    public final int amount;
    public final int isMaxLength;
    public final String maxLength;
    public final Function1 visualTransformation;
    public final int $$changed;
    /**
     * Second flag word, for the later parameters; invoke runs it through updateChangedFlags
     * without setting bit 0.
     */
    public final int $$changedNext;
    public final int $$default;

    public InputViewRecomposeLambda(String str, Modifier modifier, String str2, int i, boolean z, boolean z2, int i2, int i3, int i4, String str3, Function1 function1, int i5, int i6, int i7) {
        this.onValueChange = str;
        this.onGearClick = modifier;
        this.errorText = str2;
        this.enabled = i;
        this.modifier = z;
        this.readOnly = z2;
        this.maxRemaining = i2;
        this.amount = i3;
        this.isMaxLength = i4;
        this.maxLength = str3;
        this.visualTransformation = function1;
        this.$$changed = i5;
        this.$$changedNext = i6;
        this.$$default = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first word gets bit 0, so captured values of 8 and 8 go into updateChangedFlags
        // as 9 and 8.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedNext);
        // $$default is not updated and goes last, after both flag words.
        EditTextComponents.inputView(this.onValueChange, this.onGearClick, this.errorText, this.enabled, this.modifier, this.readOnly, this.maxRemaining, this.amount, this.isMaxLength, this.maxLength, this.visualTransformation, (Composer) obj, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
