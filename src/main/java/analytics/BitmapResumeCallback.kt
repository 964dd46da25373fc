/*
 * Wraps a bitmap callback so it hands the bitmap on, signals completion, then resumes the
 * coroutine suspended waiting for it.
 */
package analytics

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BitmapResumeCallback(
    private val bitmapConsumer: (Bitmap) -> Unit,
    private val onComplete: () -> Unit,
    private val continuation: CancellableContinuation<Unit>
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        bitmapConsumer(bitmap)
        // Both calls finish before the coroutine resumes.
        onComplete()
        // Resume only if the waiting coroutine has not been cancelled
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
