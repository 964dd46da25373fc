// Stand-in for the document scanner SDK's preview-frame callback.
package callbacks

import imaging.CapturedImage

interface CameraRawImageCallback {
    fun onPreviewFrame(capturedImage: CapturedImage)
}
