package actions

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.DialogHelper

/**
 * The delete button of a list's bulk-action bar: after the delete confirmation, the selected rows
 * are deleted and the selection is cleared. The kind value picks the screen; 4 is the list screen.
 */
class DeleteClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val fragment = target as ListFragment
                if (!fragment.mListPresenter.isSelectedIDsNotEmpty()) return
                DialogHelper.createDeleteDialog(fragment.mActivity, R.string.zohoinvoice_android_common_delete) { _, _ ->
                    fragment.mListPresenter.deleteSelectedEntities()
                    fragment.clearSelection()
                }.show()
            }
        }
    }
}
