package com.zoho.invoice.modules.item.details

import android.text.TextUtils
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails

/**
 * Sets up the load of an item's primary image (CoilUtil.loadImage): the url, the empty-image
 * placeholder, rounded corners, a size capped at imagePosition pixels, and hiding the image
 * progress once the load ends either way.
 */
class AttachmentImageLoader(
    private val attachments: ArrayList<AttachmentDetails>,
    private val imageUrl: String?,
    private val imagePosition: Int,
    private val fragment: ItemDetailsFragment,
) : (ImageRequest.Builder) -> Unit {
    override fun invoke(imageLoadRequest: ImageRequest.Builder) {
        with(imageLoadRequest) {
            // Only the first attachment is checked, so an empty list throws
            // IndexOutOfBoundsException. A file already on the device is not kept in the disk
            // cache; a server image is.
            val isLocalPathEmpty = TextUtils.isEmpty(attachments[0].fileLocalPath)
            // imageUrl must be non-null here, or this throws NullPointerException.
            data(this@AttachmentImageLoader.imageUrl!!)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(if (isLocalPathEmpty) CachePolicy.ENABLED else CachePolicy.DISABLED)
            placeholder(R.drawable.ic_zb_empty_image)
            transformations(RoundedCornersTransformation(50f))
            size(imagePosition)
            listener(
                onSuccess = { _, _ -> fragment.setProgressVisible(false) },
                onError = { _, _ -> fragment.setProgressVisible(false) },
            )
        }
    }
}
