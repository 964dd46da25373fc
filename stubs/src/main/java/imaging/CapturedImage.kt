// Stand-in for the document scanner SDK's captured image: the frame or photo a camera callback
// delivers.
package imaging

import android.graphics.Bitmap

class CapturedImage(val bitmap: Bitmap?)
