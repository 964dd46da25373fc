package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseAccessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import payment.ui.PaymentScreenState
import payment.ui.StripeTapToPayUiState
import payment.ui.UiEvent

@AndroidEntryPoint
class StripeTapToPayActivity : Hilt_StripeTapToPayActivity() {

    val viewModel: StripeTapToPayViewModel by viewModels()
    private val isBackEnabled = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        lifecycleScope.launch {
            observeState(viewModel.uiState.distinctUntilChanged { old, new -> old.location == new.location }, { it }, ::onUiStateChanged)
        }
        loadPaymentModes(true)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback always consumes the press, so while back is disabled nothing
                // happens instead of falling through to the default finish.
                if (isBackEnabled.value) {
                    finish()
                }
            }
        })
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            val loadingState = viewModel.paymentState.collectAsState().value
            // Holds the message id of the dialog to show; null means no dialog.
            val dialogBoxState = remember { mutableStateOf<Int?>(null) }

            LaunchedEffect(loadingState) {
                updateBackEnabled(loadingState)
            }
            // Keyed on a constant, so one collector lives for as long as this content stays
            // composed.
            LaunchedEffect(true) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is UiEvent.LocalDialogBoxEvents -> dialogBoxState.value = event.messageId
                        is UiEvent.ApiError -> ApiErrorHandler.showErrorMessage(
                            this@StripeTapToPayActivity,
                            event.code,
                            event.message
                        )

                        is UiEvent.ShowToast -> event.message?.let {
                            InvoiceUtil.showToast(
                                this@StripeTapToPayActivity,
                                it
                            )
                        }
                    }
                }
            }

            StripeTapToPayScreen(
                uiState = uiState,
                loadingState = loadingState,
                dialogBoxState = dialogBoxState,
                onAmountChange = viewModel::updateAmountToGetPaid,
                onKeyboardAction = viewModel::onKeyboardAction,
                onDiscoverReaders = ::onDiscoverReaders,
                onCancelTransaction = ::cancelTransaction,
                onPaymentModeSelect = viewModel::updatePaymentMode,
            )
        }
    }

    // Maps the state, skips repeated and null values and reacts to the latest one.
    private suspend fun <T, R : Any> observeState(
        state: Flow<T>,
        selector: (T) -> R?,
        onChange: (R) -> Unit,
    ) {
        // Null selections are dropped after deduplication, so a return to null never triggers
        // onChange.
        state.map(selector)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { onChange(it) }
    }

    /**
     * The payment modes the payment is recorded with, as the record-payment form reads them (the
     * payment_mode table). When none is kept they are asked for once (request 552, whose answer
     * fills the table) and read again.
     */
    private fun loadPaymentModes(canFetch: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val modes = DatabaseAccessor(this).getObjectArrayFromDB("payment_mode") as? ArrayList<PaymentMode>
        if (!modes.isNullOrEmpty() || !canFetch) {
            viewModel.setPaymentModes(modes.orEmpty())
            return
        }
        ZIApiController(this, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) = loadPaymentModes(false)
            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) =
                (response as? ResponseHolder).let { ApiErrorHandler.showErrorMessage(this@StripeTapToPayActivity, it?.errorCode ?: 0, it?.message) }
        }).sendGETRequest(552)
    }

    /** The amount dial's check box: unchecked, the amount goes back to the transaction's due amount. */
    val amountDialChecked: (Boolean) -> Unit = { checked ->
        if (!checked) viewModel.resetAmount()
    }

    /** The provider screen's close: the screen is left. */
    fun dismissProvider() {
        finish()
    }

    /** Looks for the tap to pay reader again (after a discovery or connection failure). */
    fun reconnectReader() {
        onDiscoverReaders()
    }

    /** The payment in progress is given up: back to the amount screen. */
    fun cancelTransaction() {
        viewModel.updatePaymentState(PaymentScreenState.HIDE_LOADING)
    }

    /** After a failed payment, back to the amount screen to try again. */
    fun retryPayment() {
        viewModel.updatePaymentState(PaymentScreenState.HIDE_LOADING)
    }

    /** A back press goes through the dispatcher, so it is swallowed while the payment is running. */
    fun handleBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun updateBackEnabled(loadingState: PaymentScreenState) {
        // Back is allowed only once loading is hidden, has succeeded or has failed with
        // ERROR; during LOADING and any other state, back presses are swallowed.
        isBackEnabled.value = loadingState in listOf(PaymentScreenState.HIDE_LOADING, PaymentScreenState.SUCCESS) || loadingState is PaymentScreenState.ERROR
    }

    // The one place a new location with a terminal id starts discovery.
    private fun onUiStateChanged(state: StripeTapToPayUiState) {
        state.location?.terminalId?.let {
            if (StringUtils.isNotEmpty(it)) onDiscoverReaders()
        }
    }

    private fun onDiscoverReaders() {
        val discoveryConfiguration =
            DiscoveryConfiguration.TapToPayDiscoveryConfiguration(isSimulated = false)

        // Set before discovery so the back button is disabled while the Terminal searches for a
        // reader.
        viewModel.updatePaymentState(PaymentScreenState.LOADING)
        val terminalInstance = Terminal.getInstance()
        // A reader already connected skips discovery; loading is hidden straight away, since no
        // discovery callback would ever clear it.
        if (terminalInstance.connectionStatus == ConnectionStatus.CONNECTED && terminalInstance.connectedReader != null) {
            viewModel.updatePaymentState(PaymentScreenState.HIDE_LOADING)
        } else {
            terminalInstance.discoverReaders(
                discoveryConfiguration,
                DiscoveryCallback(this),
                DiscoveryErrorCallback(this),
            )
        }
    }
}
