package com.zoho.invoice.util

import com.zoho.finance.imageLoader.ImageLoadRequest

class ImageLoadConfigurator(val resourceId: Int, val cacheEnabled: Boolean) : Function1<ImageLoadRequest, Unit> {
    override fun invoke(request: ImageLoadRequest) {
        request.apply {
            memoryCache = false
            source(resourceId.toString())
            placeholder = resourceId
            // Qualified because inside apply a bare name would resolve to the request's own
            // cacheEnabled.
            cacheEnabled = this@ImageLoadConfigurator.cacheEnabled
        }
    }
}
