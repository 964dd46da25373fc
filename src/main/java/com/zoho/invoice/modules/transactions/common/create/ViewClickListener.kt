/*
 * Routes a click to the transaction fragment: viewId 0 opens the line item editor for the clicked
 * view, and any other value shows its info dialog.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View

class ViewClickListener(transactionsFragment: BaseTransactionsFragment, id: Int):
    View.OnClickListener {
    private val fragment = transactionsFragment
    private val viewId = id
    override fun onClick(v: View) {
        when (viewId) {
            0 -> { fragment.launchLineItemEditor(v) }
            else -> { fragment.showInfoDialog(v) }
        }
    }
}
