// Stand-in for the document scanner SDK's capture callback: the photo taken.
package callbacks

import imaging.CapturedImage

interface ImageCaptureCallback {
    fun onImageCaptured(capturedImage: CapturedImage)
}
