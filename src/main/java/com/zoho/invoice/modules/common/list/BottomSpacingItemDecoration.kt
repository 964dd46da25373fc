/*
 * Adds `spacing` pixels below the last adapter item only, unless `skipLastItem()` returns true.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingItemDecoration(spacing: Int, skipLastItem: () -> Boolean) :
    RecyclerView.ItemDecoration() {
    val spacing: Int = spacing
    val skipLastItem = skipLastItem
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val totalItemCount = parent.adapter?.itemCount ?: 0

        // The lambda is evaluated on every offset pass, so the decision can change between
        // layouts; with 10 items, only position 9 gets the padding.
        if (position == totalItemCount - 1 && !skipLastItem()) {
            outRect.bottom = spacing
        }
    }
}
