/*
 * Cancels the unique retail prefetch work and suspends until the cancellation operation completes.
 */
package common.worker

import android.content.Context
import androidx.work.WorkManager
import androidx.work.await
import java.util.concurrent.ExecutionException

object RetailPrefetchWorkHelper {

    suspend fun cancel(context: Context) {
        val operation = WorkManager.getInstance(context.applicationContext)
            .cancelUniqueWork("retail_prefetch_unique_work")
        val result = operation.result
        // A finished result is read directly, and its ExecutionException is unwrapped so the
        // caller sees the underlying cause.
        if (result.isDone) {
            try {
                result.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        } else {
            operation.await()
        }
    }
}
