/*
 * Draws a dimmed fill over the whole view, a rounded see-through window in the middle, and four
 * white corner brackets just outside it. Each draw pass sizes the window from the view size and
 * topPadding and centres it in the area below topPadding. It stores the window in scanRect for
 * other code to read and rebuilds cornerPath around an outset of that window. Setting topPadding
 * triggers a redraw, so the window moves with it.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils

class CameraGraphicOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val backgroundPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.zb_barcode_scan_bg_color)
    }

    /**
     * CLEAR mode erases pixels instead of painting them, which is what removes the background fill
     * inside the scan window.
     */
    private val clearPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Null until the first draw, then replaced with a new RectF on every draw pass.
     */
    var scanRect: RectF? = null

    val borderPaint: Paint = Paint().apply {
        color =
            ContextCompat.getColor(context, R.color.zb_white)
        strokeWidth = DensityUtils.dpToPx(4f).toFloat()
        style = Paint.Style.STROKE
    }

    /**
     * These dp values are converted to pixels once at construction; in draw, minFrameWidth and
     * minFrameHeight act as upper limits on the window size, not lower ones.
     */
    private val minFrameWidth: Float = DensityUtils.dpToPx(400f).toFloat()
    private val minFrameHeight: Float = DensityUtils.dpToPx(220f).toFloat()
    private val cornerRadius: Float = DensityUtils.dpToPx(10f).toFloat()

    /**
     * The setter calls invalidate so a new padding recentres the window on the next frame.
     */
    var topPadding: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val cornerPath: Path = Path()
    /**
     * Used as the width and height of the arc's bounding oval, so the drawn corner curve has a
     * radius of half this value.
     */
    private val cornerArcRadius = DensityUtils.dpToPx(35f)
    private val cornerLength = DensityUtils.dpToPx(40f)
    /**
     * How far the brackets sit outside the scan window on every side.
     */
    private val cornerInset: Float = DensityUtils.dpToPx(10f).toFloat()
    private var cutoutLeft: Float = 0f
    private var cutoutRight: Float = 0f
    private var cutoutTop: Float = 0f
    private var cutoutBottom: Float = 0f


    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Draw full screen background
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // Calculate dynamic frame size
        val availableWidth = width.toFloat()
        // The window is placed only in the area below topPadding.
        val availableHeight = height.toFloat() - topPadding  // Subtract topPadding

        // Example: a 1000 px wide view gives frameWidth 750, which is kept unless minFrameWidth is
        // smaller.
        val frameWidth = availableWidth * 75 / 100  // 75% of screen width
        val frameHeight = availableHeight * 60 / 100 // 60% of available height

        // Ensure frame is within bounds
        val finalFrameWidth = if (frameWidth < minFrameWidth) frameWidth else minFrameWidth
        // Example: availableHeight 1000 gives frameHeight 600; with minFrameHeight at 440, 1000 is
        // greater than 880, so the height becomes 440.
        val finalFrameHeight = if (availableHeight > 2 * minFrameHeight || frameHeight > minFrameHeight) minFrameHeight else frameHeight

        // Center calculation accounting for top padding
        val centerX = availableWidth / 2
        // Centring in the padded area and then shifting by topPadding keeps the window below the
        // reserved top strip.
        val centerY = topPadding + (availableHeight / 2)  // Add topPadding offset

        val left = centerX - (finalFrameWidth / 2)
        val top = centerY - (finalFrameHeight / 2)
        val right = centerX + (finalFrameWidth / 2)
        val bottom = centerY + (finalFrameHeight / 2)

        // Rebuilt each pass so other code reading scanRect sees the window as it was last drawn.
        scanRect = RectF(left, top, right, bottom)
        // Draw the clear rect (punch hole)
        canvas.drawRoundRect(
            scanRect!!,
            cornerRadius, cornerRadius,
            clearPaint
        )

        // Outset the cutout from the scan rect
        cutoutLeft = left - cornerInset
        // Example: with a scan rect starting at left 100 and cornerInset 30, the brackets start at
        // 70.
        cutoutRight = right + cornerInset
        cutoutTop = top - cornerInset
        cutoutBottom = bottom + cornerInset

        // Draw corner brackets relative to cutout
        cornerPath.reset()

        // Top-left corner
        cornerPath.moveTo(cutoutLeft, cutoutTop + cornerLength)
        // With forceMoveTo false, arcTo draws a straight line from the arm's start to the arc's
        // start, so each bracket is one stroke: down the side, round the corner (180° to 270°),
        // then along the edge.
        cornerPath.arcTo(cutoutLeft, cutoutTop, cutoutLeft + cornerArcRadius, cutoutTop + cornerArcRadius, 180f, 90f, false)
        cornerPath.lineTo(cutoutLeft + cornerLength, cutoutTop)

        // Top-right corner
        cornerPath.moveTo(cutoutRight - cornerLength, cutoutTop)
        // The other corners use the same pattern with sweeps starting at 270°, 0° and 90°, each
        // taking a quarter turn clockwise around its own corner.
        cornerPath.arcTo(cutoutRight - cornerArcRadius, cutoutTop, cutoutRight, cutoutTop + cornerArcRadius, 270f, 90f, false)
        cornerPath.lineTo(cutoutRight, cutoutTop + cornerLength)

        // Bottom-right corner
        cornerPath.moveTo(cutoutRight, cutoutBottom - cornerLength)
        cornerPath.arcTo(cutoutRight - cornerArcRadius, cutoutBottom - cornerArcRadius, cutoutRight, cutoutBottom, 0f, 90f, false)
        cornerPath.lineTo(cutoutRight - cornerLength, cutoutBottom)

        // Bottom-left corner
        cornerPath.moveTo(cutoutLeft + cornerLength, cutoutBottom)
        cornerPath.arcTo(cutoutLeft, cutoutBottom - cornerArcRadius, cutoutLeft + cornerArcRadius, cutoutBottom, 90f, 90f, false)
        cornerPath.lineTo(cutoutLeft, cutoutBottom - cornerLength)

        // All four brackets draw in one call, because each moveTo begins a separate contour and
        // STROKE draws only their outlines.
        canvas.drawPath(cornerPath, borderPaint)
    }

}
