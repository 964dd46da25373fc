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
        onUpdate: (StatusData?) -> Unit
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
        onUpdate: (StatusData?) -> Unit
    ): StatusData? {
        val statusResponse = fetchStatusSafely(transactionId)
        onUpdate.invoke(statusResponse)
        // onUpdate sees every response, but only SUCCESS or FAILURE stops polling; any other
        // status, or null, means try again.
        return when (statusResponse?.status) {
            "SUCCESS", "FAILURE" -> statusResponse
            else -> null
        }
    }

    private suspend fun fetchStatusSafely(transactionId: String): StatusData? {
        return repository.fetchStatus(transactionId)
            .first { it !is Result2.Loading }
            .let { result ->
                when (result) {
                    is Result2.Success -> result.data
                    is Result2.Error -> StatusData(transactionId, result.msg)
                    is Result2.Loading -> null
                }
            }
    }

    fun start(
        coroutineScope: CoroutineScope,
        transactionId: String,
        onUpdate: (StatusData?) -> Unit,
        onFinished: ((StatusData?) -> Unit)
    ) {
        // Cancelling the previous job keeps one poll running per instance; a cancelled poll never
        // reaches onFinished.
        pollJob?.cancel()
        pollJob = null
        pollJob = coroutineScope.launch {
            val finalResult = poll(transactionId, onUpdate)
            onFinished(finalResult)
        }
    }

}
