/*
 * Works in the two passes RecyclerView makes. getItemOffsets reserves dividerHeight pixels below
 * each row that gets a divider, and onDraw paints a rectangle into that gap. Both ask hasDivider,
 * so the space and the drawing agree row by row. The pixel sizes are fixed once, from the
 * context's density, at construction.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R

/**
 * Draws a one-pixel divider under each row of a list, inset by startMarginDp and endMarginDp; the
 * last row gets one only when showLastDivider is true.
 */
class EntityItemDecoration @JvmOverloads constructor(
    context: Context,
    private val showLastDivider: Boolean,
    @ColorRes dividerColor: Int = R.color.zb_grey_30,
    endMarginDp: Int = 0,
    startMarginDp: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val startMargin = (startMarginDp * density).toInt()
    private val endMargin = (endMarginDp * density).toInt()
    /**
     * Density is truncated before halving with integer division: 4.0 gives 2, 3.0 gives 1, and 1.5
     * gives 0, which maxOf raises to 1.
     */
    private val dividerHeight = maxOf(1, density.toInt() / 2)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, dividerColor) }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets neither space nor a line.
        if (position == RecyclerView.NO_POSITION) return false
        return showLastDivider || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + startMargin
        val right = parent.width - parent.paddingRight - endMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // Starts below the child's bottom margin, at the top of the gap getItemOffsets
            // reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerHeight).toFloat(), paint)
        }
    }
}
