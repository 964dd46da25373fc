/*
 * Draws a switch from two StatefulView children: a track of trackWidth by trackHeight, and a
 * square thumb of thumbSize that slides along it through translationX. Changing checked animates
 * the thumb and marks both children as checked. Changing a size updates the layout params and
 * moves the thumb without animation. A click toggles the switch and then calls
 * onCheckedChangeListener, but setting checked from code does not call that listener.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import styleable.SwitchStyleable

class CustomMaterial3Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val trackView = StatefulView(context,null)
    private val thumbView = StatefulView(context,null)

    var checked: Boolean = false
        set(value) {
            // Assigning the current value does nothing, so no animation restarts.
            if (field == value) return
            field = value
            updateThumb(true)
        }

    var thumbSize: Int = InvoiceUtil.dpToPx(20f)
        set(value) {
            if (field == value) return
            field = value
            // If the thumb has no layout params yet, new square params are created.
            thumbView.layoutParams = thumbView.layoutParams?.apply {
                width = value
                height = value
            } ?: LayoutParams(value, value)
            updateThumb(false)
        }

    var trackWidth: Int = InvoiceUtil.dpToPx(36f)
        set(value) {
            if (field == value) return
            field = value
            // Both the container and the track are resized, so the track drawable keeps filling
            // the view.
            layoutParams = layoutParams?.apply { width = value } ?: LayoutParams(value, trackHeight)
            trackView.layoutParams = trackView.layoutParams?.apply { width = value } ?: LayoutParams(value, trackHeight)
            updateThumb(false)
        }

    var trackHeight: Int = InvoiceUtil.dpToPx(20f)
        set(value) {
            if (field == value) return
            field = value
            layoutParams = layoutParams?.apply { height = value } ?: LayoutParams(trackWidth, value)
            trackView.layoutParams = trackView.layoutParams?.apply { height = value } ?: LayoutParams(trackWidth, value)
            updateThumb(false)
        }

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        // Attribute indices: 0 thumb size, 1 track height, 2 track width
        context.obtainStyledAttributes(attrs, SwitchStyleable.switchAttrs).apply {
            // Each assignment goes through its setter, which skips a value equal to the current
            // one; the layout params are set again explicitly below.
            thumbSize = getDimensionPixelSize(0, InvoiceUtil.dpToPx(20f))
            trackWidth = getDimensionPixelSize(2, InvoiceUtil.dpToPx(36f))
            trackHeight = getDimensionPixelSize(1, InvoiceUtil.dpToPx(20f))
            recycle()
        }

        // Apply layout params before drawables
        layoutParams = LayoutParams(trackWidth, trackHeight)

        // Ensure clickable/focusable
        isClickable = true
        isFocusable = true

        // Setup views
        trackView.layoutParams = LayoutParams(trackWidth, trackHeight)
        trackView.setBackgroundResource(R.drawable.ic_custom_switch_track)
        addView(trackView)

        thumbView.layoutParams = LayoutParams(thumbSize, thumbSize)
        thumbView.setBackgroundResource(R.drawable.ic_custom_switch_thumb)
        addView(thumbView)

        setOnClickListener {
            // The listener gets the new value after the setter has already started the thumb
            // animation.
            checked = !checked
            onCheckedChangeListener?.invoke(checked)
        }

        // Ensure initial layout before animations
        post {
            // This runs later on the view's message queue and snaps the thumb to the spot for the
            // current checked value.
            updateThumb(false)
        }
    }

    fun updateThumb(animate: Boolean) {
        // The thumb's left edge stops at trackWidth - thumbSize, so its right edge meets the end
        // of the track; with the 36dp and 20dp defaults, checked gives 16dp and unchecked gives 0.
        val endX = if (checked) trackWidth - thumbSize else 0

        if (animate) {
            thumbView.animate()
                .translationX(endX.toFloat())
                .setDuration(200)
                .start()
        } else {
            thumbView.translationX = endX.toFloat()
        }

        // Both children get the state at once, even while the thumb is still sliding.
        thumbView.setChecked(checked)
        trackView.setChecked(checked)
    }
}
