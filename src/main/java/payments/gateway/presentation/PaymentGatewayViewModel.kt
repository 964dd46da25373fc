/*
 * Runs one payment through a gateway, either on a card terminal or as a dynamic QR code, and
 * reports each step to the screen. Clicks arrive through onEvent or handleIntent, which launch
 * coroutines that collect repository flows and write the results into two flows: uiStateFlow for
 * what the screen shows, and sessionStateFlow for the data of the current attempt. One-off actions
 * go out as effects through a buffered channel. After initiation, the transaction is saved to the
 * pending store and polling starts. Each status fetch that reports SUCCESS ends in
 * handlePaymentResult, and every failure or error clears the saved record.
 */
package payments.gateway.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.StringUtils
import common.data.model.paymentTender.PaymentTender
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import payments.gateway.repo.PaymentGatewayRepository
import payments.gateway.repo.PaymentPoller
import payments.gateway.repo.PendingPaymentStore
import result.Result2 as Result
import payment.transaction.InitiateTransactionReq
import payment.transaction.PendingTransaction
import payment.transaction.StatusData

/**
 * repository makes the network calls and paymentPoller repeats status fetches. transactionStore
 * keeps the unfinished transaction across restarts, and it is not private, so code outside the
 * class can reach it.
 */
class PaymentGatewayViewModel @Inject constructor(
    private val repository: PaymentGatewayRepository,
    val transactionStore: PendingPaymentStore,
    private val paymentPoller: PaymentPoller
) : ViewModel() {

    /**
     * Starts at Idle. Every handler below overwrites it, so only the newest write is visible and
     * earlier states are not queued.
     */
    val uiStateFlow = MutableStateFlow<PaymentState>(PaymentState.Idle)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * With a buffered channel, effects sent while nothing is collecting wait until a collector
     * arrives. receiveAsFlow hands each effect to exactly one collector.
     */
    private val effectChannel = Channel<PaymentGatewayEffect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    /**
     * Holds the data of the current attempt. initiatePayment replaces it whole, and every other
     * step changes single fields through copy.
     */
    val sessionStateFlow = MutableStateFlow(SessionState())
    val sessionState = sessionStateFlow.asStateFlow()

    /** Hands a click from the shared listeners to the intent it stands for. */
    fun onEvent(event: PaymentGatewayEvent) {
        when (event) {
            PaymentGatewayEvent.ButtonClick -> handleIntent(PaymentGatewayIntent.ConfirmIntent)
            PaymentGatewayEvent.Dismiss -> handleIntent(PaymentGatewayIntent.ResetIntent)
            PaymentGatewayEvent.ActionClicked -> handleIntent(PaymentGatewayIntent.CloseIntent)
            PaymentGatewayEvent.Requested -> handleIntent(PaymentGatewayIntent.CheckStatusIntent)
        }
    }

    /**
     * Intents that need a transaction id do nothing while the session has none.
     */
    fun handleIntent(intent: PaymentGatewayIntent) {
        when (intent) {
            is PaymentGatewayIntent.InitiatePaymentIntent -> {
                initiatePayment(intent.amount, intent.details, intent.paymentTender)
            }

            is PaymentGatewayIntent.CheckStatusIntent -> {
                // Does nothing until initiation has stored a transaction id.
                sessionState.value.transactionId?.let { txId ->
                    viewModelScope.launch { checkPaymentStatus(txId) }
                }
            }

            is PaymentGatewayIntent.CloseIntent -> {
                sendEffect(PaymentGatewayEffect.ClosePayment)
            }

            is PaymentGatewayIntent.CancelIntent -> {
                // The flag is set even when no id exists yet. In that case it stays set, and the
                // next WAITING status from polling or a manual check issues the cancel.
                sessionStateFlow.value = sessionStateFlow.value.copy(isCancelRequested = true)
                sessionState.value.transactionId?.let { txId ->
                    viewModelScope.launch { cancelPayment(txId) }
                }
            }

            is PaymentGatewayIntent.ConfirmIntent -> {
                // handlePaymentResult stores statusData when it shows a dialog instead of a
                // success. Here that stored status lets success be shown without another request.
                // Without it, the status is fetched again and no dialog is allowed.
                sessionState.value.transactionId?.let { txId ->
                    val cur = sessionStateFlow.value
                    val statusData = cur.statusData

                    if (statusData != null) {
                        uiStateFlow.value = PaymentState.Success(
                            transactionId = txId,
                            paymentReferenceId = cur.paymentReferenceId ?: "",
                            statusData = statusData
                        )
                        transactionStore.clearPendingPayment()
                    } else {
                        viewModelScope.launch { confirmPostInvoice(txId, cur) }
                    }
                }
            }

            is PaymentGatewayIntent.ResetIntent -> {
                // The record is cleared before the effect is sent, so the transaction is not
                // resumed after a restart.
                transactionStore.clearPendingPayment()
                sendEffect(PaymentGatewayEffect.ResetPayment)
            }

            is PaymentGatewayIntent.RetryIntent -> {
                // Retry reuses the stored amount, details and tender, but initiatePayment creates
                // a new reference id and a new session. If details or tender is missing, nothing
                // happens.
                val cur = sessionStateFlow.value
                if (cur.details != null && cur.paymentTender != null) {
                    initiatePayment(cur.amount, cur.details, cur.paymentTender)
                }
            }

            is PaymentGatewayIntent.ViewReceiptIntent -> {
                // The receipt ends the flow, so the saved record is dropped first.
                transactionStore.clearPendingPayment()
                val cur = sessionStateFlow.value
                sendEffect(
                    PaymentGatewayEffect.ShowReceipt(
                        details = cur.details,
                        isPartialPayment = cur.isPartialPayment
                    )
                )
            }
        }
    }

    /**
     * Builds a fresh session and sends the initiate request. When a transaction id comes back, it
     * saves a PendingTransaction, shows TerminalInitiated and starts polling. On error it clears
     * the store and shows Failed with no transaction id.
     */
    private fun initiatePayment(
        amount: Double,
        details: Details?,
        paymentTender: PaymentTender?
    ) {
        // Loading is set before the coroutine starts, so the screen changes at once.
        uiStateFlow.value = PaymentState.Loading
        // A null tender gives an empty string, which then counts as a dynamic QR payment.
        val processingType = paymentTender?.processing_type ?: ""

        viewModelScope.launch {
            // Random 9-character alphanumeric payment reference
            val random = SecureRandom()
            // Nine picks from the 62-character alphabet give 62^9, about 1.35 × 10^16, possible
            // references.
            val referenceId = (1..9)
                .map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[random.nextInt(62)] }
                .joinToString("")

            // Only integrated terminals send a device id. QR payments send a null terminalId and
            // the type "dynamic_qr".
            val isTerminalPayment = processingType == "integrated_terminal"
            val terminalId = if (isTerminalPayment) paymentTender?.deviceID else null

            // Any field not passed here takes SessionState's default, so ids, status and flags
            // from an earlier attempt do not carry over. Only isPartialPayment is copied forward.
            sessionStateFlow.value = SessionState(
                terminalId = terminalId,
                amount = amount,
                details = details,
                paymentTender = paymentTender,
                paymentReferenceId = referenceId,
                isAmountInsufficient = isAmountInsufficient(details, amount),
                isPartialPayment = sessionStateFlow.value.isPartialPayment
            )

            val request = InitiateTransactionReq(
                paymentReferenceId = referenceId,
                gateway = paymentTender?.payment_gateway ?: "",
                type = if (isTerminalPayment) "terminal" else "dynamic_qr",
                amount = amount,
                terminalId = terminalId
            )

            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            repository.initiateTransaction(request).collectLatest { result ->
                when (result) {
                    is Result.Loading -> uiStateFlow.value = PaymentState.Loading
                    is Result.Success -> {
                        // A success with null data leaves the screen at Loading.
                        result.data?.let { response ->
                            sessionStateFlow.value =
                                sessionStateFlow.value.copy(transactionId = response.transactionID)
                            response.transactionID?.let { txId ->
                                // Persist the transaction so it can be resumed after an app restart
                                val cur = sessionStateFlow.value
                                // Details and tender are turned into JSON strings first and nested
                                // inside the PendingTransaction. That record is then serialised
                                // with the store's own gson. Its status starts as "WAITING".
                                val detailsJson = cur.details?.let { BaseAppDelegate.gson.toJson(it) }
                                val tenderJson = cur.paymentTender?.let { BaseAppDelegate.gson.toJson(it) }
                                val pendingJson = transactionStore.gson.toJson(
                                    PendingTransaction(
                                        cur.amount,
                                        cur.isAmountInsufficient,
                                        txId,
                                        "WAITING",
                                        cur.paymentReferenceId,
                                        detailsJson,
                                        tenderJson,
                                        response.qrPath,
                                        null,
                                        null
                                    )
                                )
                                // Written straight to the store's preferences under a fixed key
                                // rather than through a store method.
                                transactionStore.preferences.edit()
                                    .putString("pending_payment_transaction", pendingJson)
                                    .apply()
                            }
                            // For QR payments qrPath carries the code to show. For terminal
                            // payments terminalId comes from the session.
                            uiStateFlow.value = PaymentState.TerminalInitiated(
                                transactionId = response.transactionID ?: "",
                                amount = amount,
                                qrCodePath = response.qrPath,
                                terminalId = sessionStateFlow.value.terminalId,
                            )
                            // Polling starts once per successful initiate response.
                            startStatusPolling(response.transactionID ?: "")
                        }
                    }

                    is Result.Error -> {
                        // No transaction id exists on this path, so Failed carries an empty one.
                        transactionStore.clearPendingPayment()
                        uiStateFlow.value =
                            PaymentState.Failed("", PaymentError(result.msg))
                    }
                }
            }
        }
    }

    /**
     * Launching here lets callers send an effect without suspending.
     */
    internal fun sendEffect(effect: PaymentGatewayEffect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    /**
     * Writes the id into the session first, because a resumed transaction reaches this point
     * without one. The poller then calls onUpdate with each result and onTimeout when it stops
     * waiting.
     */
    private fun startStatusPolling(transactionId: String) {
        sessionStateFlow.value = sessionStateFlow.value.copy(transactionId = transactionId)
        paymentPoller.start(
            coroutineScope = viewModelScope,
            transactionId = transactionId,
            onUpdate = { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        val statusData = result.data
                        // If the data or the status is null, this update is dropped and nothing
                        // changes.
                        val status = statusData?.status ?: return@start
                        when (status) {
                            "SUCCESS" -> {
                                // savePendingDetails records the latest status in the store before
                                // the session is checked.
                                transactionStore.savePendingDetails("SUCCESS")
                                val cur = sessionStateFlow.value
                                // successTransactionId keeps a SUCCESS for the same id from being
                                // handled twice, for example once by polling and once by a manual
                                // check.
                                if (cur.successTransactionId == transactionId) return@start

                                sessionStateFlow.value =
                                    cur.copy(successTransactionId = transactionId)

                                // A cancel that was requested but lost the race to a success turns
                                // into the CancelButSucceeded dialog.
                                val postCheck = sessionStateFlow.value
                                val wasCancelRequested = postCheck.isCancelRequested

                                handlePaymentResult(
                                    transactionId = transactionId,
                                    statusData = statusData,
                                    amount = postCheck.amount,
                                    details = postCheck.details,
                                    currentContext = postCheck,
                                    successDialogType = if (wasCancelRequested) SuccessDialogType.CancelButSucceeded else null,
                                    wasCancelRequested = wasCancelRequested,
                                    skipDialog = false
                                )
                            }

                            "FAILURE" -> {
                                // The status is recorded, then the whole record is removed, so a
                                // restart does not resume a failed payment.
                                transactionStore.savePendingDetails("FAILURE")
                                transactionStore.clearPendingPayment()
                                uiStateFlow.value = PaymentState.Failed(
                                    transactionId,
                                    PaymentError(statusData.errorMessage)
                                )
                            }

                            "WAITING" -> {
                                transactionStore.savePendingDetails("WAITING")
                                val current = sessionStateFlow.value
                                // Picks up a cancel that was requested earlier. The flag is reset
                                // first, so the next WAITING shows progress instead of cancelling
                                // again.
                                if (current.isCancelRequested) {
                                    sessionStateFlow.value =
                                        current.copy(isCancelRequested = false)
                                    sessionState.value.transactionId?.let { txId ->
                                        viewModelScope.launch { cancelPayment(txId) }
                                    }
                                } else {
                                    uiStateFlow.value =
                                        PaymentState.StillInProgress(transactionId)
                                }
                            }
                        }
                    }

                    is Result.Error -> showPaymentError(result, transactionId)
                }
            },
            onTimeout = {
                sessionState.value.transactionId?.let { txId ->
                    uiStateFlow.value = PaymentState.StillInProgress(txId)
                }
            }
        )
    }

    /**
     * Runs one status fetch with the same handling as polling. It is used by CheckStatusIntent and
     * when the gateway refuses a cancel.
     */
    private suspend fun checkPaymentStatus(txId: String) {
        uiStateFlow.value = PaymentState.CheckingStatus(txId)

        repository.fetchStatus(txId).collectLatest { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Success -> {
                    val statusData = result.data
                    val status = statusData?.status ?: return@collectLatest

                    when (status) {
                        "SUCCESS" -> {
                            transactionStore.savePendingDetails("SUCCESS")

                            var current = sessionStateFlow.value
                            // Same duplicate guard as in polling. A second SUCCESS for this id is
                            // ignored.
                            if (current.successTransactionId == txId) return@collectLatest

                            current = current.copy(successTransactionId = txId)
                            sessionStateFlow.value = current

                            handlePaymentResult(
                                transactionId = txId,
                                statusData = statusData,
                                amount = current.amount,
                                details = current.details,
                                currentContext = current,
                                successDialogType = if (current.isCancelRequested) SuccessDialogType.CancelButSucceeded else null,
                                wasCancelRequested = current.isCancelRequested,
                                skipDialog = false
                            )
                        }

                        "FAILURE" -> {
                            transactionStore.savePendingDetails("FAILURE")
                            transactionStore.clearPendingPayment()
                            uiStateFlow.value = PaymentState.Failed(
                                txId,
                                PaymentError(statusData.errorMessage)
                            )
                        }

                        "WAITING" -> {
                            transactionStore.savePendingDetails("WAITING")
                            val current = sessionStateFlow.value

                            if (current.isCancelRequested) {
                                sessionStateFlow.value = current.copy(isCancelRequested = false)
                                sessionState.value.transactionId?.let { id ->
                                    viewModelScope.launch { cancelPayment(id) }
                                }
                            } else {
                                uiStateFlow.value = PaymentState.StillInProgress(txId)
                            }
                        }
                    }
                }

                is Result.Error -> showPaymentError(result, txId)
            }
        }
    }

    /**
     * Polling is stopped first, so a poll result cannot overwrite CancellingPayment. Trace for a
     * cancel intent while waiting: the flag is true, the cancel is refused, and the check sees
     * WAITING with the flag set. It then clears the flag and cancels again. If that is refused
     * too, the check sees WAITING with no flag and shows StillInProgress.
     */
    private suspend fun cancelPayment(txId: String) {
        paymentPoller.pollJob?.cancel()
        paymentPoller.pollJob = null
        uiStateFlow.value = PaymentState.CancellingPayment(txId)

        repository.cancelTransaction(txId).collectLatest { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Success -> {
                    // True means the gateway cancelled the payment. False means it refused, so the
                    // status is checked to learn whether the payment succeeded or is still
                    // waiting.
                    val wasCancelled = result.data
                    if (wasCancelled) {
                        uiStateFlow.value = PaymentState.Cancelled(txId)
                        transactionStore.clearPendingPayment()
                        sendEffect(PaymentGatewayEffect.ShowMessage(R.string.zb_terminal_payment_cancelled))
                    } else {
                        sessionState.value.transactionId?.let { id ->
                            viewModelScope.launch { checkPaymentStatus(id) }
                        }
                    }
                }

                is Result.Error -> showPaymentError(result, txId)
            }
        }
    }

    /**
     * Fetches the status once for ConfirmIntent. Only SUCCESS counts. Any other status, or null
     * data, shows Failed with no message and clears the record.
     */
    private suspend fun confirmPostInvoice(txId: String, currentContext: SessionState) {
        uiStateFlow.value = PaymentState.CheckingStatus(txId)

        repository.fetchStatus(txId).collectLatest { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Success -> {
                    val statusData = result.data
                    if (statusData != null && statusData.status == "SUCCESS") {
                        // skipDialog makes handlePaymentResult show Success directly, even when
                        // the amounts differ.
                        handlePaymentResult(
                            transactionId = txId,
                            statusData = statusData,
                            amount = currentContext.amount,
                            details = currentContext.details,
                            currentContext = currentContext,
                            successDialogType = null,
                            wasCancelRequested = false,
                            skipDialog = true
                        )
                    } else {
                        uiStateFlow.value = PaymentState.Failed(
                            txId,
                            PaymentError(null)
                        )
                        transactionStore.clearPendingPayment()
                    }
                }

                is Result.Error -> showPaymentError(result, txId)
            }
        }
    }

    /**
     * Used by every Result.Error path. It clears the cancel flag and the saved record, so nothing
     * is resumed or cancelled later.
     */
    private fun showPaymentError(result: Result.Error, transactionId: String) {
        sessionStateFlow.value = sessionStateFlow.value.copy(isCancelRequested = false)
        transactionStore.clearPendingPayment()
        uiStateFlow.value =
            PaymentState.Failed(transactionId, PaymentError(result.msg))
    }

    /**
     * Works out the final amount and whether it is insufficient, and stores statusData in the
     * session. It then shows Success directly or sends a dialog. Example: expected 100, gateway
     * reports 80. finalAmount becomes 80 and the dialog type is PartialOnlinePaymentAmount. The
     * store is not cleared until a later ConfirmIntent shows Success from the stored status.
     */
    private fun handlePaymentResult(
        transactionId: String,
        statusData: StatusData,
        amount: Double,
        details: Details?,
        currentContext: SessionState,
        successDialogType: SuccessDialogType?,
        wasCancelRequested: Boolean,
        skipDialog: Boolean
    ) {
        // The amount the gateway reports overrides the entered amount when present.
        val finalAmount = statusData.amount ?: amount
        val insufficient = isAmountInsufficient(details, finalAmount)
        // Compared against the passed amount, not finalAmount. Reporting 120 against 100 gives
        // ExcessOnlinePaymentAmount.
        val amountMismatchDialogType = statusData.amount?.let { txAmount ->
            when {
                txAmount > amount -> SuccessDialogType.ExcessOnlinePaymentAmount
                txAmount < amount -> SuccessDialogType.PartialOnlinePaymentAmount
                else -> null
            }
        }

        val updated = currentContext.copy(
            amount = finalAmount,
            isAmountInsufficient = insufficient,
            isCancelRequested = if (wasCancelRequested) false else currentContext.isCancelRequested,
            statusData = statusData
        )
        sessionStateFlow.value = updated

        // The mismatch type is only Excess, Partial or null, so this means: show Success when
        // skipDialog is set, or when no dialog was requested and the amounts match.
        if (skipDialog || (successDialogType == null && amountMismatchDialogType != SuccessDialogType.ExcessOnlinePaymentAmount && amountMismatchDialogType != SuccessDialogType.PartialOnlinePaymentAmount)) {
            transactionStore.clearPendingPayment()
            uiStateFlow.value = PaymentState.Success(
                transactionId = transactionId,
                paymentReferenceId = currentContext.paymentReferenceId ?: "",
                statusData = statusData
            )
            return
        }

        // An amount mismatch outranks the requested dialog type.
        val finalDialogType = amountMismatchDialogType ?: successDialogType!!
        sendEffect(
            PaymentGatewayEffect.ShowSuccess(
                transactionId = transactionId,
                statusData = statusData,
                dialogType = finalDialogType,
                isAmountInsufficient = insufficient
            )
        )
    }

    /**
     * Restarts from a saved PendingTransaction by fetching its status. The id, amount, QR path and
     * details come from the saved record, not from the session.
     */
    fun resumePendingTransaction(txId: String, pendingTx: PendingTransaction) {
        viewModelScope.launch {
            uiStateFlow.value = PaymentState.CheckingStatus(txId)

            repository.fetchStatus(txId).collectLatest { result ->
                when (result) {
                    is Result.Loading -> {}

                    is Result.Success -> {
                        val statusData = result.data
                        val status = statusData?.status ?: return@collectLatest

                        when (status) {
                            "WAITING" -> {
                                transactionStore.savePendingDetails("WAITING")
                                val qrCodePath = pendingTx.qrPath
                                val pendingTxId = pendingTx.transactionId
                                // The tender is read from the current session, not from the saved
                                // record.
                                val isDynamicQr = sessionState.value.paymentTender?.processing_type == "dynamic_qr"

                                // The saved QR path is shown again only for QR payments whose path
                                // passes StringUtils.isNotUrl. Otherwise the screen shows
                                // Processing with the fetched status.
                                if (isDynamicQr && StringUtils.isNotUrl(qrCodePath)) {
                                    uiStateFlow.value = PaymentState.TerminalInitiated(
                                        transactionId = pendingTxId,
                                        amount = pendingTx.amount,
                                        qrCodePath = qrCodePath,
                                        terminalId = null
                                    )
                                } else {
                                    uiStateFlow.value = PaymentState.Processing(pendingTxId, statusData)
                                }

                                // Resumes polling under the saved id, which also stores that id in
                                // the session.
                                startStatusPolling(pendingTxId)
                            }

                            "FAILURE" -> {
                                // Unlike the other paths, a failure found on resume shows
                                // FailureDialogShown and also sends a ShowFailure effect.
                                transactionStore.clearPendingPayment()
                                val paymentError = PaymentError(statusData.errorMessage)
                                uiStateFlow.value =
                                    PaymentState.FailureDialogShown(pendingTx.transactionId, paymentError)
                                sendEffect(
                                    PaymentGatewayEffect.ShowFailure(pendingTx.transactionId, paymentError, statusData)
                                )
                            }

                            "SUCCESS" -> {
                                transactionStore.savePendingDetails("SUCCESS")
                                // Passing AppRestarted means this path always ends in a dialog,
                                // either the mismatch type or AppRestarted. The saved record stays
                                // until that dialog is confirmed.
                                handlePaymentResult(
                                    transactionId = pendingTx.transactionId,
                                    statusData = statusData,
                                    amount = pendingTx.amount,
                                    details = pendingTx.details,
                                    currentContext = sessionStateFlow.value,
                                    successDialogType = SuccessDialogType.AppRestarted,
                                    wasCancelRequested = false,
                                    skipDialog = false
                                )
                            }
                        }
                    }

                    is Result.Error -> showPaymentError(result, txId)
                }
            }
        }
    }

    /**
     * The poller's job is also cancelled and cleared here, alongside the ViewModel's own scope.
     */
    override fun onCleared() {
        super.onCleared()
        paymentPoller.pollJob?.cancel()
        paymentPoller.pollJob = null
    }

    companion object {

        /**
         * Adds the amounts already paid on the document to the entered amount and compares the sum
         * with the total. Example: total 100, payments 30 and 20. Entering 40 gives 90, which is
         * insufficient. Entering 50 gives 100, which is not. With null details the total is 0, so
         * a non-negative amount is never insufficient.
         */
        private fun isAmountInsufficient(details: Details?, enteredAmount: Double): Boolean {
            val alreadyPaidAmount = details?.payments?.sumOf { payment ->
                StringUtils.parseAmount(payment.amount)
            } ?: 0.0
            return (alreadyPaidAmount + enteredAmount) < (details?.total ?: 0.0)
        }
    }
}
