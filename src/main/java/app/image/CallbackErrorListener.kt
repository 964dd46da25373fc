/*
 * Coil request listener that reports a failed image load to an ImageCallback as
 * PHOTO_FETCH_FAILED.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes

class CallbackErrorListener(
    private val callback: BaseFragment.ImageCallback
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // Attaches the failure's throwable as the code's trace before reporting.
        val code = ImageErrorCodes.PHOTO_FETCH_FAILED.apply {
            trace = result.throwable
        }

        callback.onError(code)
    }
}
