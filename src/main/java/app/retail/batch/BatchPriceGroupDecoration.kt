package app.retail.batch

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BatchPriceGroupHeaderBinding

/**
 * Draws the price-group header of the topmost visible item pinned to the top of the list.
 *
 * The header view is inflated once and rebound to the current group on every draw pass.
 * When the next header scrolls into the pinned area, it pushes the pinned header up.
 * As an [RecyclerView.OnItemTouchListener] it intercepts taps on the pinned region so
 * they do not reach the items underneath.
 */
class BatchPriceGroupDecoration(
    val adapter: BatchAdapter
) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    var headerView: View? = null
    var headerBottom = 0
    var headerPressed = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Reset before every early return so a frame with no pinned header leaves no stale region
        // for taps to hit.
        headerBottom = 0

        val firstVisible = parent.getChildAt(0)
            ?.let { parent.getChildAdapterPosition(it) }
            ?: RecyclerView.NO_POSITION
        if (firstVisible == RecyclerView.NO_POSITION) return

        // Walks back from the first visible position to the nearest group header. If none exists
        // at or above it, nothing is pinned.
        val headerPos = (firstVisible downTo 0).firstOrNull { adapter.isPriceHeader(it) }
            ?: RecyclerView.NO_POSITION
        if (headerPos == RecyclerView.NO_POSITION) return

        val header = headerView ?: run {
            val inflated = BatchPriceGroupHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            inflated.root.also { headerView = it }
        }

        val priceItem = adapter.items.getOrNull(headerPos)
        if (priceItem is BatchAdapter.ListItem.PriceHeader) {
            priceItem.group?.let { group ->
                DataBindingUtil.getBinding<BatchPriceGroupHeaderBinding>(header)?.let {
                    adapter.bindPriceHeader(it, group)
                }
            }
        }

        // Measures only on a layout request or before the first measure. The width excludes the
        // parent's horizontal padding, matching the translate below.
        if (header.isLayoutRequested || header.height == 0) {
            val w = parent.width - parent.paddingLeft - parent.paddingRight
            val wSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
            val hSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val params = header.layoutParams
            header.measure(
                wSpec,
                ViewGroup.getChildMeasureSpec(hSpec, 0, params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            header.layout(0, 0, w, header.measuredHeight)
        }

        var translateY = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos != RecyclerView.NO_POSITION && adapter.isPriceHeader(pos)) {
                val next = child.top
                // Only a following header whose top lies in 1..height pushes the pinned one up.
                // For example, height 48 and top 30 give translateY -18. A top of 0 leaves the
                // header in place.
                if (next in 1..header.height) {
                    translateY = child.top - header.height
                    break
                }
            }
        }

        c.save()
        c.translate(parent.paddingLeft.toFloat(), translateY.toFloat())
        header.draw(c)
        c.restore()

        // Read by the touch handling. Continuing the example, -18 + 48 = 30 px is the tappable
        // strip.
        headerBottom = translateY + header.height
    }

    // -- RecyclerView.OnItemTouchListener: consume taps on the pinned header region ----------

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = when (e.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            // The down is never consumed. It only records whether it landed inside the drawn
            // header.
            headerPressed = headerBottom > 0 && e.y <= headerBottom
            false
        }
        MotionEvent.ACTION_UP -> {
            // Intercepts only a tap that started on the header while the list is idle, so the
            // items underneath do not get it as a click.
            headerPressed && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE
        }
        else -> false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
