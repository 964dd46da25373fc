/*
 * Coil request listener that, on a failed image load, passes PHOTO_FETCH_FAILED with the throwable
 * attached to `ProfileCropActivity$onCreate$2` through b.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import com.zoho.accounts.zohoaccounts.`ProfileCropActivity$onCreate$2`
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes

class ProfileErrorListener(
    private val activity: `ProfileCropActivity$onCreate$2`
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // The throwable becomes the code's trace.
        val code = ImageErrorCodes.PHOTO_FETCH_FAILED.apply {
            trace = result.throwable
        }
        activity.b(code)
    }
}
