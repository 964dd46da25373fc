package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for actionButton with the captured arguments.
 */
public final class ActionButtonRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final String suffix;
    public final boolean rightIcon;
    public final boolean hasError;
    public final long onDismiss;
    public final Function0 errorMessage;
    public final int $$changed;
    public final int $$changedNext;

    public ActionButtonRecomposeLambda(Modifier modifier, String str, boolean z, boolean z2, long j, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.suffix = str;
        this.rightIcon = z;
        this.hasError = z2;
        this.onDismiss = j;
        this.errorMessage = function0;
        this.$$changed = i;
        this.$$changedNext = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $$changed gets the force bit and the flag update. $$changedNext is passed after it
        // exactly as captured.
        EditTextComponents.actionButton(this.modifier, this.suffix, this.rightIcon, this.hasError, this.onDismiss, this.errorMessage, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changedNext);
        return Unit.INSTANCE;
    }
}
