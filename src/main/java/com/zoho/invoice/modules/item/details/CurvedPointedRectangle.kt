/*
 * A LinearLayout that paints its own background: a rounded rectangle with a small triangular
 * pointer rising from its top edge, filled and then outlined. onDraw rebuilds one reused Path on
 * every draw from the canvas clip bounds and the dp-based sizes fixed at construction.
 * setPointerPosition moves the pointer and redraws, and setBGColor changes only the fill paint.
 * Exceptions while drawing are caught and reported as non-fatals when Apptics is enabled.
 */
package com.zoho.invoice.modules.item.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils

class CurvedPointedRectangle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var rectLeft = 0f
    private var rectRight = 0f
    private var rectTop = 0f
    private var rectBottom = 0f
    private var pointerLeft = 0f
    private var pointerCenter = 0f
    private var pointerRight = 0f
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val path = Path()
    /**
     * Horizontal pixel position of the pointer's tip.
     */
    private var pointerPosition: Int = DensityUtils.dpToPx(25f)
    /**
     * The rectangle's top sits this far below the clip top, leaving room for the pointer above it.
     */
    private val pointerHeight = DensityUtils.dpToPx(9f).toFloat()
    private val pointerWidth = DensityUtils.dpToPx(15f)
    private val cornerRadius = DensityUtils.dpToPx(16f)
    /**
     * Insets the left, right and bottom edges by the stroke width, so the 0.5dp outline, centred
     * on the path, is not cut off at the clip edges.
     */
    private val strokeInset = DensityUtils.dpToPx(0.5f).toFloat()

    init {
        // A ViewGroup skips onDraw by default, so without this the shape would never be painted.
        setWillNotDraw(false)
        fillPaint.color = ContextCompat.getColor(context, R.color.zb_light_bluish_grey_bg)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        strokePaint.color = ContextCompat.getColor(context, R.color.zb_grey_20)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = DensityUtils.dpToPx(0.5f).toFloat()
        strokePaint.isAntiAlias = true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        try {
            // The Path is a field reused across draws, so the previous shape must be cleared
            // first.
            path.reset()

            rectLeft = 0f
            rectRight = 0f
            rectTop = 0f
            rectBottom = 0f

            // The shape is sized from the canvas clip bounds rather than from the view's width and
            // height.
            val clipBounds: Rect = canvas.getClipBounds()
            rectLeft = clipBounds.left.toFloat() + strokeInset
            rectRight = clipBounds.right.toFloat() - strokeInset
            rectTop = clipBounds.top.toFloat() + pointerHeight
            rectBottom = clipBounds.bottom.toFloat() - strokeInset

            // pointerWidth / 2 is integer division, so the tip always lands on pointerPosition.
            // For example, with pointerWidth 30 and pointerPosition 50 this gives left 35, centre
            // 50 and right 65.
            pointerLeft = pointerPosition.toFloat() - pointerWidth / 2
            pointerCenter = pointerLeft + pointerWidth / 2
            pointerRight = pointerCenter + pointerWidth / 2

            // Move to top-left corner start point
            path.moveTo(rectLeft + cornerRadius, rectTop)
            // Pointer
            path.lineTo(pointerLeft, rectTop)
            // The tip reaches rectTop - pointerHeight, which is the clip top.
            path.lineTo(pointerCenter, rectTop - pointerHeight)
            // Each arcTo below, with forceMoveTo false, first draws a straight line from the
            // current point to the arc start, which forms the straight edges. Each corner oval is
            // cornerRadius wide and high, so the curves have a radius of cornerRadius / 2.
            path.lineTo(pointerRight, rectTop)

            // Top-right corner
            path.arcTo(
                rectRight - cornerRadius,
                rectTop,
                rectRight,
                rectTop + cornerRadius,
                270f,
                90f,
                false
            )

            // Bottom-right corner
            path.arcTo(
                rectRight - cornerRadius,
                rectBottom - cornerRadius,
                rectRight,
                rectBottom,
                0f, 90f,
                false
            )

            // Bottom-left corner
            path.arcTo(
                rectLeft,
                rectBottom - cornerRadius,
                rectLeft + cornerRadius,
                rectBottom,
                90f, 90f,
                false
            )

            // Top-left corner
            path.arcTo(
                rectLeft,
                rectTop,
                rectLeft + cornerRadius,
                rectTop + cornerRadius,
                180f, 90f,
                false
            )

            // Joins the end of the top-left arc back to the starting point to close the outline.
            path.lineTo(rectLeft + cornerRadius, rectTop)

            // The fill goes first so the stroke is drawn on top of it.
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        } catch (e: Exception) {
            // With no app delegate, or with Apptics off, the exception is dropped silently.
            BaseAppDelegate.instance?.let { appDelegate ->
                if (appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * Sets the fill color of the shape from a color resource.
     */
    fun setBGColor(bgColor: Int) {
        // bgColor is a color resource id resolved through the context. There is no invalidate
        // here, so the new color appears on the next draw.
        fillPaint.color = ContextCompat.getColor(context, bgColor)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
    }

    fun setPointerPosition(position: Int) {
        // Redraw so the pointer moves at once.
        this.pointerPosition = position
        invalidate()
    }
}
