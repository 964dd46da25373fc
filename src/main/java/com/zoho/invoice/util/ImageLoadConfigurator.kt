package com.zoho.invoice.util

import com.zoho.finance.imageLoader.ImageLoadRequest

class ImageLoadConfigurator(val resourceId: Int, val cacheEnabled: Boolean) : Function1<ImageLoadRequest, Unit> {
    override fun invoke(request: ImageLoadRequest) {
        request.apply {
            memoryCache = false
            url = resourceId.toString()
            placeholder = resourceId
            // Qualified as ImageLoadAction does: the request's own members share these names.
            enabled = this@ImageLoadConfigurator.cacheEnabled
        }
    }
}
