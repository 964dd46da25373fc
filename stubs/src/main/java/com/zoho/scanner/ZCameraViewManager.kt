// Stand-in for the document scanner SDK's camera view. There is no camera here: the view keeps the
// options it is given and its lifecycle state, shows nothing and never delivers a frame; a capture
// delivers a plain image (one solid grey picture of the view's size) to the capture callbacks.
package com.zoho.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import callbacks.AutoFrameListener
import callbacks.CameraRawImageCallback
import callbacks.ImageCaptureCallback
import imaging.CapturedImage

class ZCameraViewManager(context: Context) : FrameLayout(context) {

    /** Whether document edges are detected in the preview; read by init(). */
    var edgeDetection: Boolean = true

    /** Most document segments one capture may hold; read by init(). */
    var maxNumSegmentsInDoc: Int = 1

    var cameraFacing: Int = 0
        private set
    var cameraMode: Int = 0
        private set
    var isAutoCapture: Boolean = false
        private set
    var isCaptionLayoutVisible: Boolean = true
        private set
    var isFlashEnabled: Boolean = false
        private set
    var isInitialized: Boolean = false
        private set
    var isRunning: Boolean = false
        private set

    private var rawImageCallback: CameraRawImageCallback? = null
    private var imageCaptureCallback: ImageCaptureCallback? = null
    private var autoFrameListener: AutoFrameListener? = null
    private var flashListener: Any? = null

    fun init() {
        isInitialized = true
    }

    fun setCameraFacing(facing: Int) {
        cameraFacing = facing
    }

    fun setCameraRawImageCallBack(callback: CameraRawImageCallback?) {
        rawImageCallback = callback
    }

    fun setImageCaptureCallback(callback: ImageCaptureCallback?) {
        imageCaptureCallback = callback
    }

    fun setAutoFrameListener(listener: AutoFrameListener?) {
        autoFrameListener = listener
    }

    fun setCameraMode(mode: Int) {
        cameraMode = mode
    }

    fun setAutoCapture(autoCapture: Boolean) {
        isAutoCapture = autoCapture
    }

    fun setCaptionLayoutVisible(visible: Boolean) {
        isCaptionLayoutVisible = visible
    }

    fun setFlashListener(listener: Any?) {
        flashListener = listener
    }

    fun setFlashEnable(enabled: Boolean) {
        isFlashEnabled = enabled
    }

    /** Takes back the flash state saved under "flash_enabled"; a null state changes nothing. */
    fun restoreState(state: Bundle?) {
        if (state != null) isFlashEnabled = state.getBoolean("flash_enabled", isFlashEnabled)
    }

    fun onStart() {}

    fun onResume() {
        isRunning = true
    }

    fun onPause() {
        isRunning = false
    }

    fun onStop() {
        isRunning = false
    }

    /**
     * Takes a picture for the capture callback: with no camera here, a plain grey image of the view's size (640 x 480
     * before it is laid out), between the frame listener's capture started and finished.
     */
    fun captureImage() {
        val picture = Bitmap.createBitmap(if (width > 0) width else 640, if (height > 0) height else 480, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.GRAY)
        autoFrameListener?.onCaptureStarted()
        imageCaptureCallback?.onImageCaptured(CapturedImage(picture))
        autoFrameListener?.onCaptureFinished()
    }
}
