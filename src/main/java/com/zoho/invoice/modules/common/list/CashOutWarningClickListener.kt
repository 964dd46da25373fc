package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils

/** Cash out tapped while cash transactions are not allowed: the warning is shown instead. */
class CashOutWarningClickListener(private val fragment: ListFragment, private val warningMsg: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showMessageDialog(fragment.mActivity, "", warningMsg, R.string.zohoinvoice_android_common_ok, null)
    }
}
