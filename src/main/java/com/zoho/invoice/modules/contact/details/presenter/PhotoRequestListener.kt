package com.zoho.invoice.modules.contact.details.presenter

import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * Fills an image request for a contact's photo at [url]. [shape] 1 shows it cropped to a circle
 * (the avatar of a details header); any other value keeps the image as it is.
 */
class PhotoRequestListener(private val url: String, private val shape: Int) : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.data(url)
        if (shape == 1) {
            builder.transformations(CircleCropTransformation())
        }
    }
}
