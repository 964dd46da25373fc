/*
 * Resets the transaction's action state to draft before a toolbar item is handled, then lets the
 * host's ActionMenuListener handle it and returns that listener's answer.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import callbacks.ActionMenuListener

class TransactionMenuItemClickListener(transactionsFragment: BaseTransactionsFragment): Toolbar.OnMenuItemClickListener {
    private val fragment = transactionsFragment
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Clears the pending next action and other status and marks the details as a draft, so the
        // listener always starts from draft state.
        fragment.presenter.transactionDetails?.nextAction = ""
        fragment.presenter.otherStatus = ""
        fragment.presenter.transactionDetails?.isDraft = true
        // The host must implement ActionMenuListener, or this cast throws ClassCastException.
        return (fragment.baseInterfaceListener as ActionMenuListener).onToolbarItemSelected(item)
    }
}
