package util.callbacks

/**
 * What a failed request registers to be run again: [CallbackWrapper.execute] calls
 * [retryHandler]'s retry.
 */
class ErrorRetryListener(val retryHandler: RetryHandler) {

    /** Sends the failed request again. */
    fun interface RetryHandler {
        fun retry()
    }
}
