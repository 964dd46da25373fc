/*
 * Handles a digit change for the OTP slot at $index. A non-null digit first frees that slot's
 * focus. Every call then sends a SetDigit action to the view model with the index, the digit as
 * text and the full focus list.
 */
package checkout.loyalty.ui.screen;

import androidx.compose.ui.focus.FocusRequester;

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel;
import checkout.loyalty.ui.state.LoyaltyScreenAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtpDigitCallback implements Function1 {
    public final List $focusRequesters;
    public final int $index;
    public final LoyaltyOtpVerificationViewModel $viewModel;

    public OtpDigitCallback(List $focusRequesters, int $index, LoyaltyOtpVerificationViewModel $viewModel) {
        this.$focusRequesters = $focusRequesters;
        this.$index = $index;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Character digit = (Character) obj;
        int currentIndex = this.$index;
        // Null clears the slot: focus is left alone and the digit is sent as an empty string. For
        // example, index 2 gives SetDigit(2, "", list).
        if (digit != null) {
            ((FocusRequester) this.$focusRequesters.get(currentIndex)).freeFocus();
        }
        this.$viewModel.onAction(new LoyaltyScreenAction.OtpVerification.SetDigit(currentIndex, digit == null ? "" : digit.toString(), this.$focusRequesters), null);
        return Unit.INSTANCE;
    }
}
