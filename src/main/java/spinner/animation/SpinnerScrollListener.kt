package spinner.animation

import android.widget.AbsListView
import android.widget.ListView
import com.zoho.invoice.ui.BaseListActivity

/**
 * Scroll listener of a list screen's list. The pull-to-refresh spinner may start only while the
 * list shows its first row with that row's top at least [offset] px down; scrolled further, a pull
 * scrolls the list instead. Every event is passed on to [delegate] (paging).
 * [isInitialized]: the screen has set up its views; before that the spinner is left alone.
 */
class SpinnerScrollListener(
    private val activity: BaseListActivity,
    private val isInitialized: Boolean
) : AbsListView.OnScrollListener {

    var delegate: AbsListView.OnScrollListener? = null
    var listView: ListView? = null
    var offset: Int = 0

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        delegate?.onScrollStateChanged(view, scrollState)
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (isInitialized) {
            val firstRow = listView?.getChildAt(0)
            activity.swipeRefreshLayout?.isEnabled =
                firstRow == null || (firstVisibleItem == 0 && firstRow.top >= offset)
        }
        delegate?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
    }
}
