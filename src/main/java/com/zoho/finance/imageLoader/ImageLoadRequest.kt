package com.zoho.finance.imageLoader

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import okhttp3.Headers.Companion.toHeaders

/**
 * What a screen asks of one image load (the org logo, a user's photo, a receipt): set by the
 * screens' request lambdas, then put onto Coil's [ImageRequest.Builder] by [applyTo].
 */
class ImageLoadRequest {
    /** Whether the loaded image may be kept in and served from Coil's memory and disk caches. */
    var enabled: Boolean = false

    /** Whether Coil's memory cache may hold the image (the disk cache follows [enabled] alone). */
    var memoryCache: Boolean = true

    /** The image's address. */
    var url: String? = null

    /** Drawable shown while loading and when the load fails; 0 for none. */
    var placeholder: Int = 0

    /** Whether the image is cropped to a circle (user photos). */
    var isCircular: Boolean = false

    /** Request headers, e.g. the API's authorization headers. */
    var headers: Map<String, String>? = null

    /** Target size in pixels, both sides; 0 keeps Coil's size from the view. */
    var size: Int = 0

    /** Whether the image fades in once loaded. */
    var crossfade: Boolean = false

    /** Called with the loaded drawable once the image is shown. */
    var callback: ((Any?) -> Any?)? = null

    /** Whether the load runs at all; when false only the placeholder is shown. */
    var loadEnabled: Boolean = true

    /** Key the image is cached under (memory and disk) instead of its address. */
    var cacheKey: String? = null

    /** A transformation applied to the loaded image, e.g. rounded corners. */
    var transform: Transformation? = null

    /** Called once the load ends: true when the image was shown, false when it failed. */
    var onLoaded: ((Boolean) -> Unit)? = null

    /** Puts these settings onto [builder]. */
    fun applyTo(builder: ImageRequest.Builder) {
        builder.data(if (loadEnabled) url else null)
        cacheKey?.let {
            builder.memoryCacheKey(it)
            builder.diskCacheKey(it)
        }
        transform?.let { builder.transformations(it) }
        val policy = if (enabled) CachePolicy.ENABLED else CachePolicy.DISABLED
        builder.memoryCachePolicy(if (memoryCache) policy else CachePolicy.DISABLED)
        builder.diskCachePolicy(policy)
        if (placeholder != 0) {
            builder.placeholder(placeholder)
            builder.error(placeholder)
        }
        if (isCircular) builder.transformations(CircleCropTransformation())
        headers?.let { builder.headers(it.toHeaders()) }
        if (size > 0) builder.size(size)
        builder.crossfade(crossfade)
        val loaded = onLoaded
        builder.listener(
            onSuccess = { _, result ->
                callback?.invoke(result.drawable)
                loaded?.invoke(true)
            },
            onError = { _, _ -> loaded?.invoke(false) }
        )
    }
}
