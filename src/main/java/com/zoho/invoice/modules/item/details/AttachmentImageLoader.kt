package com.zoho.invoice.modules.item.details

import android.text.TextUtils
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.imageLoader.RoundedCornersTransform
import com.zoho.finance.model.AttachmentDetails

class AttachmentImageLoader(
    private val attachments: ArrayList<AttachmentDetails>,
    private val imageUrl: String?,
    private val imagePosition: Int,
    private val fragment: ItemDetailsFragment,
) : (ImageLoadRequest) -> Unit {
    override fun invoke(imageLoadRequest: ImageLoadRequest) {
        with(imageLoadRequest) {
            // Only the first attachment is checked, so an empty list throws
            // IndexOutOfBoundsException.
            isLocalPathEmpty = TextUtils.isEmpty(attachments[0].fileLocalPath)
            // imageUrl must be non-null here, or this throws NullPointerException.
            this.imageUrl = this@AttachmentImageLoader.imageUrl!!
            cacheEnabled = true
            placeholderRes = R.drawable.ic_zb_empty_image
            transformKey = "rounded_corners"
            transform = RoundedCornersTransform(50f, 30)
            position = imagePosition
            onError = androidx.compose.runtime.i(fragment, 9)
        }
    }
}
