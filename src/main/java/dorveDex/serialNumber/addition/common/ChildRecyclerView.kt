package dorveDex.serialNumber.addition.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0) : RecyclerView(context,attrs, defStyleAttr) {

    /**
     * Requested on every event, because the parent clears this flag at the start and end of each
     * gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Keeps the parent from intercepting touches so this nested list can scroll on its own.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
