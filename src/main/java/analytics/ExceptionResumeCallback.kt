/*
 * Error counterpart of the bitmap callback: it reports the exception, signals completion, then
 * resumes the suspended coroutine normally with Unit rather than with the exception.
 */
package analytics

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExceptionResumeCallback(
    private val errorHandler: (Exception) -> Unit,
    private val onComplete: () -> Unit,
    private val continuation: CancellableContinuation<Unit>
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        errorHandler(e)
        onComplete()
        // Resume only if the waiting coroutine has not been cancelled
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
