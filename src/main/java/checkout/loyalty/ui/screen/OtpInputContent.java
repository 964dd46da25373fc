/*
 * Replays a call to OtpInputField for one digit box with the stored modifier, digit, focus
 * requester and three callbacks. It uses the Composer passed to invoke and ignores invoke's second
 * argument.
 */
package checkout.loyalty.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes a single OTP input field with the captured arguments. */
public final class OtpInputContent implements Function2 {
    public final Function0 $onDone;
    public final Function1 $onDigitChanged;
    public final Function1 $onKeyEvent;
    public final Modifier $modifier;
    public final int $$changed;
    public final Character $digit;
    public final FocusRequester $focusRequester;

    /**
     * function1, function12 and function0 map to onDigitChanged, onKeyEvent and onDone in that
     * order. This matches the parameter order of OtpInputField.
     */
    public OtpInputContent(Modifier $modifier, Character $digit, FocusRequester $focusRequester, Function1 function1, Function1 function12, Function0 function0, int $changed) {
        this.$modifier = $modifier;
        this.$digit = $digit;
        this.$focusRequester = $focusRequester;
        this.$onDigitChanged = function1;
        this.$onKeyEvent = function12;
        this.$onDone = function0;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets bit 0 of the stored mask before updateChangedFlags, as the other replay classes
        // here do. A stored mask of 4 becomes 5.
        int $dirty = this.$$changed | 1;
        // Argument order must match OtpInputField's parameter order. The two Function1 callbacks
        // share a type, so swapping them would still compile. Unlike ResendOtpTimer, this call
        // takes an extra trailing 0 after the flags.
        OtpVerificationScreenKtKt.OtpInputField(this.$modifier, this.$digit, this.$focusRequester, this.$onDigitChanged, this.$onKeyEvent, this.$onDone, composer, RecomposeScopeImplKt.updateChangedFlags($dirty), 0);
        return Unit.INSTANCE;
    }
}
