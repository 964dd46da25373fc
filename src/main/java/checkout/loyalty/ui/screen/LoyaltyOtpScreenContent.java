/*
 * Replays a call to OtpVerificationBSScreen with the stored arguments. invoke casts its first
 * argument to Composer, ignores the second and returns Unit.
 */
package checkout.loyalty.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vellaTor.viewmodel.VellaTorViewModel;

/* Recomposes the OTP verification screen with the captured arguments. */
public final class LoyaltyOtpScreenContent implements Function2 {
    public final Function0 $onVerified;
    public final LoyaltyOtpVerificationViewModel $viewModel;
    public final int $$changed;
    public final String $otpCode;
    public final VellaTorViewModel $retailViewModel;
    public final Function1 $onOtpChanged;

    /**
     * The argument order matches OtpVerificationBSScreen, so each captured value reaches the same
     * parameter when the call is replayed.
     */
    public LoyaltyOtpScreenContent(LoyaltyOtpVerificationViewModel $viewModel, VellaTorViewModel $retailViewModel, String $otpCode, Function0 $onVerified, Function1 $onOtpChanged, int $changed) {
        this.$viewModel = $viewModel;
        this.$retailViewModel = $retailViewModel;
        this.$otpCode = $otpCode;
        this.$onVerified = $onVerified;
        this.$onOtpChanged = $onOtpChanged;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the lowest bit of the stored changed mask, and updateChangedFlags then
        // adjusts the rest. For example, a stored mask of 6 becomes 7 before the update.
        int $dirty = this.$$changed | 1;
        // The Composer comes from invoke's argument, not from the stored fields, so each replay
        // runs in the composer it is given.
        OtpVerificationScreenKtKt.OtpVerificationBSScreen(this.$viewModel, this.$retailViewModel, this.$otpCode, this.$onVerified, this.$onOtpChanged, composer, RecomposeScopeImplKt.updateChangedFlags($dirty), 0);
        // Function2 must return an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
