package comments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation

/**
 * The timeline column of a comment row: a vertical line through the row with the author's photo
 * (or a marker) on it. [lineType] shapes the line: 1 = first row (line below the marker only),
 * 2 = last row (line above only), 3 = single row (no line), 0 = in between (both).
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var lineType: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 2 * resources.displayMetrics.density
    }

    private val markerSize = (32 * resources.displayMetrics.density).toInt()

    /** Space above the marker, where the line from the previous row comes in. */
    private val markerTop = (8 * resources.displayMetrics.density).toInt()

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        setWillNotDraw(false)
        addView(imageView, LayoutParams(markerSize, markerSize).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            topMargin = markerTop
        })
    }

    /** Shows the photo at [url] (round); an empty url clears the image. */
    fun setImageView(url: String?) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            imageView.load(url) { transformations(CircleCropTransformation()) }
        }
    }

    /** Shows [marker] in place of a photo. */
    fun setMarker(marker: Drawable?) {
        imageView.setImageDrawable(marker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        // In-between and last rows continue the line from the row above.
        if (lineType == 0 || lineType == 2) {
            canvas.drawLine(x, 0f, x, markerTop.toFloat(), linePaint)
        }
        // First and in-between rows carry it on to the row below.
        if (lineType == 0 || lineType == 1) {
            canvas.drawLine(x, (markerTop + markerSize).toFloat(), x, height.toFloat(), linePaint)
        }
    }
}
