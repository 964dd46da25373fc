package app.textdrawable

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

/** Sizing and tinting of the drawables a TextView shows beside its text. */
object DrawableUtils {

    /**
     * The drawable drawn at [width] x [height] pixels; a missing side keeps the drawable's own
     * size, and with neither given the drawable is returned as it is. Null when the size is empty.
     */
    @JvmStatic
    fun scaleDrawable(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable? {
        if (width == null && height == null) return drawable
        val scaledWidth = width ?: drawable.intrinsicWidth
        val scaledHeight = height ?: drawable.intrinsicHeight
        if (scaledWidth <= 0 || scaledHeight <= 0) return null
        return BitmapDrawable(context.resources, drawable.toBitmap(scaledWidth, scaledHeight))
    }

    /** Tints the drawable with [tintColor]; a null colour leaves it untinted. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tintColor: Int?) {
        if (tintColor != null) {
            DrawableCompat.setTint(drawable, tintColor)
        }
    }
}
