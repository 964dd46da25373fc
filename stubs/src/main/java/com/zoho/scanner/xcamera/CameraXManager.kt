// Stand-in for the document scanner SDK's CameraX manager. It shows the camera preview in the
// preview view it inherits and nothing more: no capture, edge detection or frame analysis.
package com.zoho.scanner.xcamera

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class CameraXManager(context: Context) : CameraxPreview(context) {

    @JvmField
    val mContext: Context = context

    /** Id of the display the preview is shown on, read when the camera starts. */
    @JvmField
    var mDisplayId: Int = -1

    /** Handler of the manager's background thread; the scan tick is posted on it. */
    val mBackgroundHandler: Handler = Handler(HandlerThread("CameraBackground").apply { start() }.looper)

    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Shows the back camera's preview in the preview view, bound to the hosting activity's
     * lifecycle. A context that is no lifecycle owner shows nothing.
     */
    fun bindCameraUseCases(provider: ProcessCameraProvider) {
        cameraProvider = provider
        val owner = mContext as? LifecycleOwner ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(autoFitTextureView.surfaceProvider)
        provider.unbindAll()
        provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
    }

    /** Runs tasks on the given handler's thread (the main executor before API 28). */
    class HandlerExecutor(private val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            if (!handler.post(command)) {
                throw java.util.concurrent.RejectedExecutionException("$handler is shutting down")
            }
        }
    }
}
