package com.zoho.finance.imageLoader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that draws the loaded image with rounded corners of [radius] pixels, inset
 * by [margin] pixels on every side (the rest stays transparent).
 */
class RoundedCornersTransform(private val radius: Float, private val margin: Int) : Transformation {

    override val cacheKey: String = "${RoundedCornersTransform::class.java.name}-$radius-$margin"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(
            margin.toFloat(),
            margin.toFloat(),
            (input.width - margin).toFloat(),
            (input.height - margin).toFloat()
        )
        Canvas(output).drawRoundRect(rect, radius, radius, paint)
        return output
    }
}
