package androidx.camera.core.imagecapture

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.zoho.scanner.xcamera.CameraXManager

/**
 * Runs one of several tasks on [first] and [second], chosen by [kind]. Kind 3 is the listener of
 * the camera provider's future: once the provider is ready, the scanner's camera starts on it.
 */
class TaskDispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            3 -> {
                val manager = first as CameraXManager
                // The listener runs only after the future completes, so get() does not block.
                val provider = (second as ListenableFuture<ProcessCameraProvider>).get()
                manager.bindCameraUseCases(provider)
            }
        }
    }
}
