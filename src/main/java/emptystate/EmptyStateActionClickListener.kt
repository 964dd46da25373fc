package emptystate

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The action button of an empty list creates the first record of the list's entity. The kind value
 * picks the screen; 2 is the list screen.
 */
class EmptyStateActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as ListFragment).let { it.openEntity(it.mListPresenter.entity) }
        }
    }
}
