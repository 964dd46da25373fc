package payments.gateway.repo

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payment.transaction.StatusData
import result.Result2

class PaymentPoller(private val repository: PaymentGatewayRepository) {
    var pollJob: Job? = null
    companion object {
        private val initialDelay = 12.toDuration(DurationUnit.SECONDS) // Initial delay before first poll
        private val retryInterval = 8.toDuration(DurationUnit.SECONDS) // Interval for first 4 retries
        private val pollInterval = 30.toDuration(DurationUnit.SECONDS) // Interval for next 4 retries
    }

    private suspend fun poll(
        transactionId: String,
        onUpdate: (Result2<StatusData?>) -> Unit
    ): StatusData? {
        // Worst case is 9 fetches over 12 + 4×8 + 4×30 = 164 seconds before returning null.
        delay(initialDelay) // Wait for the initial delay
        val initialResult = fetchAndProcessStatus(transactionId, onUpdate)
        if (initialResult != null) return initialResult

        // First 4 retries with retryInterval
        repeat(4) {
            delay(retryInterval)
            val result = fetchAndProcessStatus(transactionId, onUpdate)
            if (result != null) return result
        }

        // Next 4 retries with pollInterval
        repeat(4) {
            delay(pollInterval)
            val result = fetchAndProcessStatus(transactionId, onUpdate)
            if (result != null) return result
        }

        return null
    }

    private suspend fun fetchAndProcessStatus(
        transactionId: String,
        onUpdate: (Result2<StatusData?>) -> Unit
    ): StatusData? {
        val result = fetchStatusSafely(transactionId)
        onUpdate.invoke(result)
        // onUpdate sees every response, but only SUCCESS or FAILURE (an error counts as FAILURE)
        // stops polling; any other status, or null, means try again.
        val statusResponse = when (result) {
            is Result2.Success -> result.data
            is Result2.Error -> StatusData(transactionId, result.msg)
            is Result2.Loading -> null
        }
        return when (statusResponse?.status) {
            "SUCCESS", "FAILURE" -> statusResponse
            else -> null
        }
    }

    private suspend fun fetchStatusSafely(transactionId: String): Result2<StatusData?> {
        return repository.fetchStatus(transactionId)
            .first { it !is Result2.Loading }
    }

    fun start(
        coroutineScope: CoroutineScope,
        transactionId: String,
        onUpdate: (Result2<StatusData?>) -> Unit,
        onTimeout: () -> Unit
    ) {
        // Cancelling the previous job keeps one poll running per instance; a cancelled poll never
        // reaches onTimeout.
        pollJob?.cancel()
        pollJob = null
        pollJob = coroutineScope.launch {
            // Every answer already went to onUpdate; only a poll that ran out without a final
            // status is reported here.
            val finalResult = poll(transactionId, onUpdate)
            if (finalResult == null) onTimeout()
        }
    }

}
