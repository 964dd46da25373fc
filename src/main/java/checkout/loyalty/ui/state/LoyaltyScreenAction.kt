package checkout.loyalty.ui.state

import androidx.compose.ui.focus.FocusRequester
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.transaction.Details

/**
 * What the loyalty OTP sheet asks of its view model (and, for [ShowToast], of its host).
 */
sealed interface LoyaltyScreenAction {

    /** The sheet opened for this sale: the code goes to its customer. */
    data class ShowOtpBs(val details: Details?) : LoyaltyScreenAction

    /** An API error for the host to show. */
    data class ShowToast(val error: ErrorState) : LoyaltyScreenAction

    /** Actions on the six digit fields and the verify/resend buttons. */
    sealed interface OtpVerification : LoyaltyScreenAction {

        data class ShowToast(val message: String) : OtpVerification

        /** A field gained focus. */
        data class SetSelectedIndex(val index: Int) : OtpVerification

        /** The text of field [index] changed to [digit]; an empty text clears the field. */
        data class SetDigit(
            val index: Int,
            val digit: String,
            val focusRequesters: List<FocusRequester>
        ) : OtpVerification

        /** Backspace in an empty field. */
        data object KeyboardBackPress : OtpVerification

        data object VerifyOtp : OtpVerification

        /** Send a fresh code to the customer of this sale. */
        data class GenerateOtp(val details: Details?) : OtpVerification
    }
}
