// Stand-in for the sign-in SDK's photo loading: builds and runs Coil requests for an account's
// profile photo with the account's token headers, cached under the caller's key.
package imageloader

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.image.UserSession
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.Transformation
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes

object ImageRequestHelper {
    /** Result of a photo request. */
    interface Callback {
        fun onSuccess(bitmap: Bitmap?)

        fun onFailure(Errorcode: ImageErrorCodes)
    }

    /**
     * A request for the photo at the session's address (its first value), sent with [headers] and
     * cached under [cacheKey]. With [refresh] the cached copy is not read, only replaced.
     */
    @JvmStatic
    fun createRequest(
        context: Context,
        session: UserSession,
        headers: Map<String, String>,
        callback: Callback?,
        cacheKey: String,
        transformation: Transformation?,
        refresh: Boolean
    ): ImageRequest.Builder {
        val builder = ImageRequest.Builder(context)
            .data(session.authToken)
            .memoryCacheKey(cacheKey)
            .diskCacheKey(cacheKey)
        for ((name, value) in headers) builder.addHeader(name, value)
        if (refresh) {
            builder.memoryCachePolicy(CachePolicy.WRITE_ONLY).diskCachePolicy(CachePolicy.WRITE_ONLY)
        }
        if (transformation != null) builder.transformations(transformation)
        if (callback != null) {
            builder.target(
                onSuccess = { drawable -> callback.onSuccess(drawable.toBitmap()) },
                onError = { callback.onFailure(ImageErrorCodes.PHOTO_FETCH_FAILED) }
            )
        }
        return builder
    }

    @JvmStatic
    fun enqueue(context: Context, builder: ImageRequest.Builder) {
        Coil.imageLoader(context).enqueue(builder.build())
    }
}
