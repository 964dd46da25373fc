// Stand-in for the sign-in SDK's photo-loading callback holder: the SDK hands a loaded profile
// photo, or the reason it could not be loaded, to an ImageCallback (through its Coil target and
// request listener, CallbackBitmapTarget / CallbackErrorListener).
package app.image

import android.graphics.Bitmap
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes

class BaseFragment {

    /** Where a profile photo request reports: the photo as a bitmap, or why it failed. */
    interface ImageCallback {
        fun onImageLoaded(bitmap: Bitmap)

        fun onError(errorCode: ImageErrorCodes)
    }
}
