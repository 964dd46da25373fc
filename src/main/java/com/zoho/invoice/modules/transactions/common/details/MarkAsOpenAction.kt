/*
 * A callable action that handles a mark-as-open request through the DetailsFragment's presenter.
 * If markAsOpen is true, or if the presenter's canMarkAsOpen returns false, it calls
 * setMarkAsOpen(false) directly. Otherwise it shows a confirmation dialog whose button clicks go
 * to a FragmentClickListener built with the fragment and 2.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.FragmentClickListener
import com.zoho.invoice.util.DialogUtils

class MarkAsOpenAction(
    private val fragment: DetailsFragment,
    private val markAsOpen: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (markAsOpen) {
            fragment.mPresenter.setMarkAsOpen(false)
        } else {
            if (fragment.mPresenter.canMarkAsOpen()) {
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    fragment.getString(R.string.zb_invoice_mark_as_open_confirmation_title),
                    fragment.getString(R.string.zb_france_mark_as_open_confirmation_body),
                    R.string.zb_mark_as_open,
                    R.string.zohoinvoice_android_common_cancel,
                    FragmentClickListener(fragment, 2),
                    null
                )
            } else {
                fragment.mPresenter.setMarkAsOpen(false)
            }
        }
    }
}
