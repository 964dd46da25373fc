package common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zoho.erp.retail.R
import kotlin.math.ceil


/**
 * Custom View that draws a zigzag pattern along its top edge and fills the area below it.
 *
 * The zigzag height defaults to 6dp and the width of each peak to 12dp; both, and the
 * fill color, can be set through XML attributes.
 */
class ZigZagTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val zigzagInset: Float
    private val zigzagWidth: Float

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val zigzagPath = Path()

    init {
        val density = context.resources.displayMetrics.density
        val defaultZigzagInset = 6f * density
        val defaultZigzagWidth = 12f * density
        val defaultFillColor = context.getColor(R.color.zr_payment_remaining_color)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZigZagTopView
        )

        // Indices 0, 1 and 2 must match the attribute order in R.styleable.ZigZagTopView.
        zigzagInset = typedArray.getDimension(
            0,
            defaultZigzagInset
        )
        zigzagWidth = typedArray.getDimension(
            1,
            defaultZigzagWidth
        )
        fillPaint.color = typedArray.getColor(
            2,
            defaultFillColor
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is reused across draws, so it is reset instead of being reallocated in onDraw.
        zigzagPath.reset()

        val h = zigzagInset
        // periodCount: how many zigzag periods fit across the width
        val periodCount = ceil(width.toDouble() / zigzagWidth).toInt().coerceAtLeast(1)

        // Start at bottom-left, go up the left edge to the valley line, then zigzag across
        zigzagPath.moveTo(0f, height.toFloat())
        zigzagPath.lineTo(0f, h)

        var x = 0f
        for (i in 0 until periodCount) {
            // Half-period to peak (top), clamped to the view width
            zigzagPath.lineTo((x + zigzagWidth / 2f).coerceAtMost(width.toFloat()), 0f)
            x += zigzagWidth
            // Full-period to valley (bottom), clamped to the view width
            zigzagPath.lineTo(x.coerceAtMost(width.toFloat()), h)
        }

        // Down to bottom-right, close
        zigzagPath.lineTo(width.toFloat(), height.toFloat())
        zigzagPath.close()

        canvas.drawPath(zigzagPath, fillPaint)
    }
}
