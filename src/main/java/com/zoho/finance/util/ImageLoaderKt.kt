/*
 * Picasso helpers that build and run image requests. createRequest turns a type code and string
 * into a RequestCreator. loadImage layers placeholder, error image, sizing, transformation and
 * cache options onto it, loads into a view, and catches any exception, reporting it only when
 * Apptics is enabled. loadImageWithDefaults wraps loadImage with square sizing and an optional
 * circle crop. A single separate Picasso instance for type 1 is kept in a file-level field.
 */
package com.zoho.finance.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.ImageSizeOptions
import java.io.File

@Deprecated("")
public fun removeFromCache(url: String) {
    val picasso = Picasso.get();
    val uri = Uri.parse(url)
    if (uri != null) {
        picasso.invalidate(uri)
    }
}

// Types: 0 url with its own stable key, 1 separate Picasso instance, 2 uri string, 3 file path, 4 drawable resource id
private var separatePicasso: Picasso? = null

/**
 * Unknown type codes fall back to loading url through the singleton. Type 4 parses url as an Int,
 * so non-numeric text throws NumberFormatException and "0" throws IllegalArgumentException.
 */
fun createRequest(context: Context, file: Int, url: String): RequestCreator {
    return when(file) {
        0 -> {
            val requestCreator = Picasso.get().load(url)
            // The stable key is the url string itself, so the cache entry is keyed by that text.
            requestCreator.stableKey(url)
            requestCreator

        }
        // A separate Picasso is built once and reused, so this request shares neither the singleton's
        // configuration nor its cache.
        1 -> (separatePicasso ?: Picasso.Builder(context.applicationContext).build().also { separatePicasso = it }).load(url)
        2 -> {
            val uri = Uri.parse(url)
            Picasso.get().load(uri)
        }
        3 -> {
            val file = File(url)
            val uri = Uri.fromFile(file);
            Picasso.get().load(uri)
        }
        4 -> {
            val picasso = Picasso.get()
            val resId = url.toInt();
            if (resId == 0) {
                throw IllegalArgumentException("Resource ID must not be zero.");
            }
            picasso.load(resId);
        }
        else -> {
            Picasso.get().load(url)
        }
    }
}

@Deprecated("")
public fun loadImage(
    imageView: ImageView?,
    type: Int,
    url: String,
    placeHolder: Int? = null,
    error: Int? = R.drawable.zf_empty_user_photo,
    transformation: Transformation? = null,
    size: Int = 0,
    network: NetworkPolicy? = null,
    noStore: Boolean = false,
    centerCrop: Boolean = false,
    noFade: Boolean = false,
    context: Context? = null,
    callback: Callback? = null
) {

    try {

        // With no context the application delegate is used. If that is null too, the !! throws and
        // the catch below swallows it, so nothing loads.
        val newContext = context ?: BaseAppDelegate.getInstance()!!

        val createRequest = createRequest(newContext, type, url)

        // These are the screen's pixel dimensions, not the view's, and both are null when the view
        // is null.
        val imageRect: Int? = imageView?.resources?.displayMetrics?.heightPixels
        val imageRectW: Int? = imageView?.resources?.displayMetrics?.widthPixels

        // A zero resource id for the placeholder or error image throws, which the outer catch
        // turns into a skipped load.
        if (placeHolder != null) {
            if (placeHolder == 0) {
                throw IllegalArgumentException("Placeholder image resource invalid.")
            }
            createRequest.placeholder(placeHolder)
            if (transformation != null) {
                createRequest.transform(transformation)
            }
        }
        if (error != null) {
            if (error == 0) {
                throw IllegalArgumentException("Error image resource invalid.")
            }
            createRequest.error(error)
            if (transformation != null) {
                createRequest.transform(transformation)
            }
        }

        // Exactly one sizing case applies. noFade skips resizing entirely. Otherwise a positive
        // size resizes to a size×size square, center-cropped only when centerCrop is set.
        // Otherwise, if the view exists, the image is fitted to screen bounds. For example, size
        // 120 with centerCrop gives a 120×120 image cut from the middle.
        if (noFade) {
            createRequest.noFade()
        } else if(size > 0){
            createRequest.resize(size, size)
            if (centerCrop) {
                createRequest.centerCrop(Gravity.CENTER)
            }
        } else if(imageRectW!=null && imageRect!=null){
            // Keep the image within the screen size without enlarging it
            createRequest.resize(imageRectW, imageRect)
            createRequest.centerInside()
            createRequest.onlyScaleDown()
        }

        if (transformation != null) {
            createRequest.transform(transformation)
        }
        if (network != null) {
            createRequest.networkPolicy(network)
        }
        if (noStore) {
            // NO_CACHE skips looking the image up in the memory cache, and NO_STORE keeps the
            // result from being stored there.
            createRequest.memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
        }
        createRequest.into(imageView, callback)
    } catch (exc: Exception) {

        // Any failure above ends the load with no other signal to the caller.
        if(BaseAppDelegate.getInstance()?.isAppticsEnabled == true) {
            AppticsNonFatals.recordNonFatalException(exc, null)
        }
    }

}

/**
 * Loads [url] (of [type], as in [createRequest]) into this view with [placeholder] shown while it
 * loads and if it fails. A view with a size gets the image center-cropped to it (the larger side);
 * [ImageSizeOptions.isCircleCrop] also crops it to a circle.
 */
@Suppress("DEPRECATION")
fun ImageView.loadImageWithDefaults(type: Int, url: String, placeholder: Int, sizeOptions: ImageSizeOptions) {
    // For 80×120 options, size becomes 120, giving a 120×120 centered crop. If both options are 0,
    // loadImage instead fits to screen size, and centerCrop has no effect.
    loadImage(
        this,
        type,
        url,
        placeHolder = placeholder,
        error = placeholder,
        transformation = if (sizeOptions.isCircleCrop) CircleCropTransformation else null,
        size = maxOf(sizeOptions.width, sizeOptions.height),
        centerCrop = true,
        context = context,
    )
}

/** Crops the image to the largest centered circle. */
private object CircleCropTransformation : Transformation {
    /**
     * The ARGB_8888 output keeps the corners outside the circle transparent. For a 200×100 source,
     * size is 100 and the shader shifts left by 50, so the middle 100×100 is painted inside a
     * circle of radius 50 centered at (50, 50).
     */
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply { setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f) })
        }
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // Picasso requires a transformation that returns a new bitmap to recycle the source;
        // output here is always newly created.
        if (output != source) source.recycle()
        return output
    }

    /**
     * Picasso adds this key to the request's cache key, so circle-cropped and plain loads of one
     * url are cached separately.
     */
    override fun key(): String = "circle_crop"
}
