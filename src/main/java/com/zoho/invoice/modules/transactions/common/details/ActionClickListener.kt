/*
 * On any dialog button press, has the details fragment's presenter perform its action for the
 * stored entry ID.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class ActionClickListener(
    private val fragment: DetailsFragment,
    private val entryId: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.performAction(entryId)
    }
}
