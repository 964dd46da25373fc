package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

/**
 * The OK of the France payment confirmation: the action that asked for it ([actionId], opened
 * from the menu or not) continues on the default path of handleAction.
 */
class RecordPaymentConfirmListener(
    private val actionId: Int,
    private val fragment: DetailsFragment,
    private val fromMenu: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DetailsFragment.handleActionClick(fragment, actionId, fromMenu, 4)
    }
}
