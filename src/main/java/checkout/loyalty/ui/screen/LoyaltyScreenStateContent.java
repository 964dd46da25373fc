/*
 * Replays a call to ResendOtpTimer with the captured state holders and animation spec. It uses the
 * Composer passed to invoke and ignores invoke's second argument.
 */
package checkout.loyalty.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes the resend timer with the captured state. */
public final class LoyaltyScreenStateContent implements Function2 {
    public final Function0 $animationSpec;
    /**
     * The state holders themselves are kept rather than their values, so a replay passes the same
     * objects the first call received.
     */
    public final MutableIntState $time$delegate;
    public final int $$changed;
    public final MutableState $visibilityState$delegate;

    public LoyaltyScreenStateContent(MutableIntState $time$delegate, MutableState $visibilityState$delegate, Function0 $animationSpec, int $changed) {
        this.$time$delegate = $time$delegate;
        this.$visibilityState$delegate = $visibilityState$delegate;
        this.$animationSpec = $animationSpec;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 forces the replayed ResendOtpTimer call to recompose. The rest of the original
        // changed bits pass through updateChangedFlags.
        int $dirty = this.$$changed | 1;
        // The int passed last is the adjusted changed mask. For example, a stored mask of 0
        // becomes 1 before updateChangedFlags.
        OtpVerificationScreenKtKt.ResendOtpTimer(this.$time$delegate, this.$visibilityState$delegate, this.$animationSpec, composer, RecomposeScopeImplKt.updateChangedFlags($dirty));
        return Unit.INSTANCE;
    }
}
