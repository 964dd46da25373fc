/*
 * Draws a stroked guide overlay on a camera area: either four corner brackets or a bottom baseline
 * with end ticks. The constructors set the starting offsets and color, then initPaint builds the
 * shared Paint and sets the final offsets and mode. onMeasure stores the measured size in
 * viewWidth and viewHeight, and onDraw reads those fields, so a measure pass has to happen before
 * the drawing lines up with the view. Every dp length goes through dpToPx, while viewWidth and
 * viewHeight are already in pixels.
 */
package com.zoho.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.erp.retail.R;

public class CameraSurfaceOverlay extends FrameLayout {
    /**
     * Kept for dpToPx, which reads the display density from it.
     */
    public final Context context;

    public CameraSurfaceOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These values and the overlayMode of -1 are what initPaint sees, and any mode other than
        // 0 sends it down its second branch.
        this.cornerOffsetX = 20;
        this.cornerOffsetY = 20;
        this.overlayMode = -1;
        this.rectColor = getResources().getColor(R.color.camera_caption_primary_color);
        this.context = context;
        initPaint();
    }

    public CameraSurfaceOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.cornerOffsetX = 20;
        this.cornerOffsetY = 20;
        this.overlayMode = -1;
        this.rectColor = getResources().getColor(R.color.camera_caption_primary_color);
        this.context = context;
        initPaint();
    }

    public Paint paint;
    public int cornerOffsetX;
    public int cornerOffsetY;
    /**
     * 0 selects the corner brackets in onDraw and any other value selects the baseline; the field
     * is public, so callers can change it after construction.
     */
    public int overlayMode;
    public int rectColor;
    /**
     * Pixel size from the last onMeasure; it stays 0 until the first measure, which would put the
     * right and bottom lines at negative coordinates.
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds half up for
     * positive input; with density 2.75, dpToPx(2) is (5.5 + 0.5) cast to 6.
     */
    public final int dpToPx(int i) {
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    /**
     * Both constructors call this while overlayMode is still -1, so the else branch runs: the
     * color becomes rectColor, the stroke is 2 dp and the offsets become 60 and 15. The mode is
     * then set to 0, so after construction onDraw draws corner brackets with the 60/15 offsets,
     * and a later call would take the first branch.
     */
    public final void initPaint() {
        this.paint = new Paint();
        if (getResources() != null) {
            if (this.overlayMode == 0) {
                this.paint.setColor(getResources().getColor(R.color.camera_alpha_black));
                this.paint.setStrokeWidth(dpToPx(2));
                this.cornerOffsetX = 20;
                this.cornerOffsetY = 20;
            } else {
                this.paint.setColor(this.rectColor);
                this.paint.setStrokeWidth(dpToPx(2));
                this.cornerOffsetX = 60;
                this.cornerOffsetY = 15;
            }
        }
        this.paint.setStyle(Paint.Style.STROKE);
        // A FrameLayout skips onDraw by default as a ViewGroup; clearing this flag lets the
        // brackets be drawn.
        setWillNotDraw(false);
        this.overlayMode = 0;
    }


    public int getRectColor() {
        return this.rectColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Mode 0 draws four corner brackets; otherwise a bottom line with short end ticks.
        if (this.overlayMode == 0) {
            // Top-left bracket: a 50 dp vertical arm down from the offset point, and a horizontal
            // arm that starts 1 dp to its left so the strokes meet at the corner. With offsets 60
            // and 15 the arms span y 15 to 65 dp and x 59 to 110 dp.
            canvas.drawLine(dpToPx(this.cornerOffsetX), dpToPx(this.cornerOffsetY), dpToPx(this.cornerOffsetX), dpToPx(this.cornerOffsetY + 50), this.paint);
            canvas.drawLine(dpToPx(this.cornerOffsetX - 1), dpToPx(this.cornerOffsetY), dpToPx(this.cornerOffsetX + 50), dpToPx(this.cornerOffsetY), this.paint);
            // Right-hand brackets mirror the left ones from viewWidth minus an extra 30 dp, so
            // they sit 30 dp further in than the left pair, and their horizontal arms run
            // leftwards.
            canvas.drawLine((this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX), dpToPx(this.cornerOffsetY), (this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX), dpToPx(this.cornerOffsetY + 50), this.paint);
            canvas.drawLine((this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX - 1), dpToPx(this.cornerOffsetY), (this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX + 50), dpToPx(this.cornerOffsetY), this.paint);
            // Bottom brackets are measured up from viewHeight, so their vertical arms rise 50 dp
            // from viewHeight minus the Y offset.
            canvas.drawLine((this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY), (this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY + 50), this.paint);
            canvas.drawLine((this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX - 1), this.viewHeight - dpToPx(this.cornerOffsetY), (this.viewWidth - dpToPx(30)) - dpToPx(this.cornerOffsetX + 50), this.viewHeight - dpToPx(this.cornerOffsetY), this.paint);
            canvas.drawLine(dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY), dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY + 50), this.paint);
            canvas.drawLine(dpToPx(this.cornerOffsetX - 1), this.viewHeight - dpToPx(this.cornerOffsetY), dpToPx(this.cornerOffsetX + 50), this.viewHeight - dpToPx(this.cornerOffsetY), this.paint);
        } else {
            // A single line across the width, inset by the X offset on both sides and raised by
            // the Y offset from the bottom.
            canvas.drawLine(dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY), this.viewWidth - dpToPx(this.cornerOffsetX), this.viewHeight - dpToPx(this.cornerOffsetY), this.paint);
            // End ticks sit 1 dp inside each end of the baseline and rise 10 dp from it.
            canvas.drawLine(dpToPx(this.cornerOffsetX + 1), this.viewHeight - dpToPx(this.cornerOffsetY), dpToPx(this.cornerOffsetX + 1), this.viewHeight - dpToPx(this.cornerOffsetY + 10), this.paint);
            canvas.drawLine(this.viewWidth - dpToPx(this.cornerOffsetX + 1), this.viewHeight - dpToPx(this.cornerOffsetY), this.viewWidth - dpToPx(this.cornerOffsetX + 1), this.viewHeight - dpToPx(this.cornerOffsetY + 10), this.paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the spec size for EXACTLY and AT_MOST and the suggested minimum only
        // for UNSPECIFIED, so the overlay fills whatever its parent offers.
        int size = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int defaultSize = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Cached here because onDraw has no other source for the size.
        this.viewHeight = size;
        this.viewWidth = defaultSize;
        setMeasuredDimension(defaultSize, size);
    }


    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
        // The shared Paint is recolored at once, so the new color appears on the next draw;
        // otherwise it would keep the color set by initPaint.
        this.paint.setColor(rectColor);
    }
}
