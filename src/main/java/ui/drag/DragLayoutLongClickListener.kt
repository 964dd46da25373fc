/*
 * Starts dragging the long-pressed view within the layout and reports the long press as consumed.
 */
package ui.drag

import android.view.View
import com.zoho.core.view.DragLinearLayout

class DragLayoutLongClickListener(val layout: DragLinearLayout) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        layout.startDrag(view)
        return true
    }
}
