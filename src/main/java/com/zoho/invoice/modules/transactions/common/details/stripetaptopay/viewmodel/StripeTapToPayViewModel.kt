package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.KeyPadAction
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state.StripeTransactionDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.ui.PaymentScreenState
import payment.ui.StripeTapToPayUiState
import payment.ui.UiEvent

/**
 * State of the tap to pay screen: the transaction being paid (from the "stripe_transaction_detail"
 * extra the details screen opens it with), the amount keyed in, and where the payment stands.
 */
class StripeTapToPayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        savedStateHandle.get<StripeTransactionDetail>("stripe_transaction_detail")?.let { detail ->
            StripeTapToPayUiState(
                transactionNumber = detail.transactionNumber.orEmpty(),
                transactionId = detail.transactionId.orEmpty(),
                amount = detail.amount,
                currencySymbol = detail.currencySymbol.orEmpty(),
                module = detail.module,
                location = detail.location,
                customerName = detail.customerName.orEmpty()
            )
        } ?: StripeTapToPayUiState()
    )
    val uiState: StateFlow<StripeTapToPayUiState> = mutableUiState.asStateFlow()

    /** The amount the screen was opened with: what the transaction still owes. */
    private val dueAmount: String = mutableUiState.value.amount

    /** The amount goes back to the transaction's due amount. */
    fun resetAmount() {
        updateAmountToGetPaid(dueAmount)
    }

    private val mutablePaymentState = MutableStateFlow<PaymentScreenState>(PaymentScreenState.HIDE_LOADING)
    val paymentState: StateFlow<PaymentScreenState> = mutablePaymentState.asStateFlow()

    private val mutableUiEvents = MutableSharedFlow<UiEvent>()

    /** One-off messages: dialogs, API errors and toasts. */
    val uiEvents: SharedFlow<UiEvent> = mutableUiEvents.asSharedFlow()

    fun updatePaymentState(state: PaymentScreenState) {
        mutablePaymentState.value = state
    }

    fun updateAmountToGetPaid(amount: String) {
        mutableUiState.update { it.copy(amount = amount) }
    }

    /**
     * The payment modes the payment can be recorded with; the organization's default (else the
     * first) is picked unless one already is.
     */
    fun setPaymentModes(modes: List<PaymentMode>) {
        val names = modes.mapNotNull { it.name }
        val default = (modes.firstOrNull { it.isDefault } ?: modes.firstOrNull())?.name.orEmpty()
        mutableUiState.update { it.copy(paymentModes = names, paymentMode = it.paymentMode.ifEmpty { default }) }
    }

    /** The payment mode picked for the payment. */
    fun updatePaymentMode(mode: String) {
        mutableUiState.update { it.copy(paymentMode = mode) }
    }

    /**
     * A key of the amount pad: a number key appends its text (a leading "0" is replaced, and only
     * one decimal point is kept); the delete key drops the last character, leaving "0" when nothing
     * is left.
     */
    fun onKeyboardAction(action: KeyPadAction) {
        val current = uiState.value.amount
        val updated = when (action) {
            is KeyPadAction.NumberKeyPad -> when {
                action.letter == "." && current.contains(".") -> current
                current == "0" && action.letter != "." -> action.letter
                else -> current + action.letter
            }
            is KeyPadAction.IconKeyPad -> current.dropLast(1).ifEmpty { "0" }
        }
        updateAmountToGetPaid(updated)
    }

    /** Clears the amount keyed in. */
    fun onClearAction() {
        updateAmountToGetPaid("0")
    }

    /**
     * Ends the payment: without an error message it succeeded, otherwise the error is shown with
     * the option to try the payment again.
     */
    fun finishPayment(errorMessage: String? = null) {
        updatePaymentState(
            if (errorMessage == null) PaymentScreenState.SUCCESS
            else PaymentScreenState.ERROR(errorMessage, tryAgainToPaymentIntentScreen = true)
        )
    }

    /**
     * A failed confirmation. A payment cancelled on the device or reader goes back to the amount
     * screen; any other failure is shown as an error and reported once as a toast.
     */
    fun handlePaymentError(code: TerminalErrorCode, message: String?) {
        if (code == TerminalErrorCode.CANCELED || code == TerminalErrorCode.CANCELED_BY_READER) {
            updatePaymentState(PaymentScreenState.HIDE_LOADING)
            return
        }
        updatePaymentState(PaymentScreenState.ERROR(message, tryAgainToPaymentIntentScreen = true))
        viewModelScope.launch { mutableUiEvents.emit(UiEvent.ShowToast(message)) }
    }
}
