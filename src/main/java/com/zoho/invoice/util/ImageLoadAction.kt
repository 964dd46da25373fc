/*
 * Configures an ImageLoadRequest from values captured at construction. An instance works as a
 * (ImageLoadRequest) -> Unit block, so the loader applies it by calling invoke.
 */
package com.zoho.invoice.util

import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.imageLoader.RoundedCornersTransform

class ImageLoadAction(
    val imageUrl: String?,
    val cacheEnabled: Boolean,
    val width: Int,
    val placeholderRes: Int,
    val cacheKey: String,
    val blurRadius: Float,
    val onLoaded: (Boolean) -> Unit
): (ImageLoadRequest) -> Unit {

    override fun invoke(request: ImageLoadRequest) {
        request.apply {
            loadEnabled = true
            // imageUrl must be non-null when invoke runs, or !! throws.
            url = imageUrl!!
            crossfade = true
            // The this@ qualifiers are needed because the request has members with the same names.
            this.enabled = this@ImageLoadAction.cacheEnabled
            this.size = this@ImageLoadAction.width
            this.placeholder = this@ImageLoadAction.placeholderRes
            this.cacheKey = this@ImageLoadAction.cacheKey
            transform = RoundedCornersTransform(blurRadius, 30)
            this.onLoaded = this@ImageLoadAction.onLoaded
        }
    }
}
