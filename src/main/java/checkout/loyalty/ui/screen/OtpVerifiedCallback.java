/*
 * Reacts to a Boolean for the OTP slot at $index. true sends a SetSelectedIndex action for that
 * index to the view model, and false does nothing.
 */
package checkout.loyalty.ui.screen;

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel;
import checkout.loyalty.ui.state.LoyaltyScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtpVerifiedCallback implements Function1 {
    public final LoyaltyOtpVerificationViewModel $viewModel;
    public final int $index;

    public OtpVerifiedCallback(LoyaltyOtpVerificationViewModel $viewModel, int $index) {
        this.$viewModel = $viewModel;
        this.$index = $index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so it must be a non-null Boolean.
        if ((Boolean) obj) {
            int currentIndex = this.$index;
            this.$viewModel.onAction(new LoyaltyScreenAction.OtpVerification.SetSelectedIndex(currentIndex), null);
        }
        return Unit.INSTANCE;
    }
}
