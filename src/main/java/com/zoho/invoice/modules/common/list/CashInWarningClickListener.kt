package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils

/**
 * Cash in tapped while cash transactions are not allowed: the warning the list was opened with is
 * shown instead. The kind value picks the screen; only 0 (the list screen) exists.
 */
class CashInWarningClickListener(private val fragment: ListFragment, private val warningMsg: String, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> DialogUtils.showMessageDialog(fragment.mActivity, "", warningMsg, R.string.zohoinvoice_android_common_ok, null)
        }
    }
}
