package com.zoho.invoice.modules.common.details.transactionList

import android.widget.ArrayAdapter
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

/**
 * The filter spinner of the transaction list: one row per filter option title, in the order of
 * the presenter's filterOptions, so a spinner position is an index into them.
 */
class CrashTrackingCheckListener(
    titles: ArrayList<String>,
    private val fragment: TransactionListFragment,
    activity: BaseActivity,
) : ArrayAdapter<String>(activity, R.layout.zf_spinner_item, titles) {
    init {
        setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
    }
}
