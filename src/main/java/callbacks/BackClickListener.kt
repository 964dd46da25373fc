package callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged back / close click listeners over [target]; [kind] selects the body. Kind 16 is the item
 * form's back: it asks before leaving, and leaving goes through the form's exit dialog listener.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            16 -> {
                val fragment = target as BaseItemFragment
                AlertDialog.Builder(fragment.mActivity)
                    .setMessage(R.string.zohoinvoice_android_discard_changes_msg)
                    .setPositiveButton(R.string.zohoinvoice_android_common_ok, fragment.exitDialogListener)
                    .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                    .show()
            }
        }
    }
}
