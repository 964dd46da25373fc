package app.ui.click

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils

/**
 * Clicks of the delivery challan form; [kind] says which. Kind 0: the help icon beside the challan
 * type explains the challan types.
 */
class ChallanClickListener(private val fragment: CreateRaltaTraFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> DialogUtils.showErrorDialog(fragment.mActivity, "", fragment.getString(R.string.zb_delivery_challan_type_info))
        }
    }
}
