package checkout.loyalty.ui.viewModel

import com.zoho.invoice.model.BaseUiState

data class OtpUiState(
    val apiState: BaseUiState = BaseUiState(),
    val otpCode: List<Char?> = List(6) { null },
    val focusIndex: Int? = null,
    val otpId: String? = null,
    /** The resend countdown is on; it starts with the sheet. */
    val isTimerRunning: Boolean = true
)
