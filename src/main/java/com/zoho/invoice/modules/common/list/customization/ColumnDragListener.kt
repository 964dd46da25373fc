package com.zoho.invoice.modules.common.list.customization

import android.view.DragEvent
import android.view.View

/**
 * Drop target of one secondary slot of the preview row: a slot view long-pressed and dropped here
 * swaps its column with this slot's. Views carry their slot name as tag; the dragged view travels
 * as the drag's local state.
 */
class ColumnDragListener(
    private val slot: View,
    private val fragment: ListCustomizationFragment,
) : View.OnDragListener {
    override fun onDrag(v: View?, event: DragEvent): Boolean {
        val source = event.localState as? View
        when (event.action) {
            DragEvent.ACTION_DROP -> {
                val from = source?.tag as? String ?: return false
                val to = slot.tag as? String ?: return false
                if (from != to) fragment.viewModel.swapPositions(from, to)
            }
            // The dragged view was shifted to the start when picked up; it goes back either way.
            DragEvent.ACTION_DRAG_ENDED -> ListCustomizationFragment.setSecondaryDataGravity(source, false)
        }
        return true
    }
}
