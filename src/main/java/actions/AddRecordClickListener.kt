package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/** The add button (and the list's FAB) of a list starts a new record of the list's own entity. */
class AddRecordClickListener(private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openEntity(fragment.mListPresenter.entity)
    }
}
