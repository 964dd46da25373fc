package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.APIUtil

/** Loads images into views through one shared Coil image loader that sends the API headers. */
object CoilUtil {
    private var imageLoader: ImageLoader? = null

    /** Sets the shared loader: [loader] when given, else one built for [context]. */
    fun init(context: Context, loader: ImageLoader?) {
        imageLoader = loader ?: ImageLoader.Builder(context.applicationContext).build()
    }

    private fun loader(context: Context): ImageLoader =
        imageLoader ?: ImageLoader.Builder(context.applicationContext).build().also { imageLoader = it }

    /** Loads into [view] what [block] sets on the request (data, placeholder, listener ...). */
    @JvmStatic
    fun loadImage(view: ImageView, block: ImageRequest.Builder.() -> Unit) {
        val context = view.context
        val builder = ImageRequest.Builder(context).target(view)
        BaseAppDelegate.instance?.let { builder.headers(it.getApiHeaders(context)) }
        builder.block()
        loader(context).enqueue(builder.build())
    }

    /** Loads the organization's logo into [view]; [block] adds to the request. */
    fun loadOrgLogo(view: ImageView, block: (ImageRequest.Builder) -> Unit) {
        loadImage(view) {
            data(APIUtil.getInvoiceLogoUrl())
            block(this)
        }
    }

    /** Drops the cached image under [key], or every cached image when [key] is null. */
    fun clearCache(context: Context, key: String?) {
        val loader = loader(context)
        if (key == null) {
            loader.memoryCache?.clear()
            loader.diskCache?.clear()
        } else {
            loader.memoryCache?.keys?.filter { it.key == key }?.forEach { loader.memoryCache?.remove(it) }
            loader.diskCache?.remove(key)
        }
    }
}
