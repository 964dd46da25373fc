/*
 * Sets up to four compound drawables on a TextView from one parameter object. It first works out
 * one width and height shared by all sides, then loads each side's drawable resource and scales
 * and tints it through DrawableUtils. Finally it places the drawables by layout direction and
 * applies padding and a content description.
 */
package app.textdrawable

import android.content.Context
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.skydoves.balloon.vectortext.VectorTextViewParams

/**
 * Utility object for handling drawables in TextView.
 */
object TextViewDrawableUtils {

    /**
     * Applies drawables to a TextView using parameters from VectorTextViewParams.
     */
    @JvmStatic
    fun setDrawables(view: TextView, vectorTextViewParams: VectorTextViewParams) {
        // Local helper that treats the number as a dimension resource id and converts it to
        // pixels; a null id gives null without any resource lookup.
        fun Number?.toIntPixelSize(context: Context): Int? = this?.let { context.resources.getDimensionPixelSize(it.toInt()) }

        var drawableHeight = vectorTextViewParams.iconHeight
        if (drawableHeight == null) {
            // Height falls back from the explicit iconHeight to heightRes, then to squareSizeRes.
            // If all three are null it stays null and is passed to the scaler as null.
            drawableHeight = vectorTextViewParams.heightRes.toIntPixelSize(view.context) ?: vectorTextViewParams.squareSizeRes.toIntPixelSize(view.context)
        }

        var drawableWidth = vectorTextViewParams.iconWidth
        if (drawableWidth == null) {
            // Width follows the same chain, so squareSizeRes fills whichever side lacks its own
            // value; for example, iconHeight 24 with only squareSizeRes otherwise set gives height
            // 24 and a width taken from squareSizeRes.
            drawableWidth = vectorTextViewParams.widthRes.toIntPixelSize(view.context) ?: vectorTextViewParams.squareSizeRes.toIntPixelSize(view.context)
        }

        // A side stays null when its resource id is null, the drawable cannot be loaded, or
        // scaleDrawable returns null. apply tints the scaled drawable and still yields it as the
        // side's value.
        val scaledStart = vectorTextViewParams.drawableStartRes?.let {
            AppCompatResources.getDrawable(view.context, it.toInt())?.let { drawable ->
                DrawableUtils.scaleDrawable(drawable, view.context, drawableWidth, drawableHeight)
                    ?.apply { DrawableUtils.tintDrawable(this, vectorTextViewParams.tintColor) }
            }
        }
        val scaledEnd = vectorTextViewParams.drawableEndRes?.let {
            AppCompatResources.getDrawable(view.context, it.toInt())?.let { drawable ->
                DrawableUtils.scaleDrawable(drawable, view.context, drawableWidth, drawableHeight)
                    ?.apply { DrawableUtils.tintDrawable(this, vectorTextViewParams.tintColor) }
            }
        }
        val scaledBottom = vectorTextViewParams.drawableBottomRes?.let {
            AppCompatResources.getDrawable(view.context, it.toInt())?.let { drawable ->
                DrawableUtils.scaleDrawable(drawable, view.context, drawableWidth, drawableHeight)
                    ?.apply { DrawableUtils.tintDrawable(this, vectorTextViewParams.tintColor) }
            }
        }
        val scaledTop = vectorTextViewParams.drawableTopRes?.let {
            AppCompatResources.getDrawable(view.context, it.toInt())?.let { drawable ->
                DrawableUtils.scaleDrawable(drawable, view.context, drawableWidth, drawableHeight)
                    ?.apply { DrawableUtils.tintDrawable(this, vectorTextViewParams.tintColor) }
            }
        }

        // With isRtlLayout, the start drawable goes to the right slot and the end drawable to the
        // left, because setCompoundDrawablesWithIntrinsicBounds takes absolute left, top, right
        // and bottom positions; null sides are left empty.
        if (vectorTextViewParams.isRtlLayout) {
            view.setCompoundDrawablesWithIntrinsicBounds(scaledEnd, scaledTop, scaledStart, scaledBottom)
        } else {
            // Set relative drawables in start, top, end, bottom direction
            view.setCompoundDrawablesWithIntrinsicBounds(scaledStart, scaledTop, scaledEnd, scaledBottom)
        }

        // An explicit padding value takes precedence over compoundDrawablePaddingRes. If both are
        // null, the view keeps its current padding.
        if (vectorTextViewParams.compoundDrawablePadding != null) {
            view.compoundDrawablePadding = vectorTextViewParams.compoundDrawablePadding!!.toInt()
        } else {
            vectorTextViewParams.compoundDrawablePaddingRes?.let { view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(it.toInt()) }
        }
        // Assigned unconditionally, so a null contentDescription clears any existing one.
        view.contentDescription = vectorTextViewParams.contentDescription
    }
}
