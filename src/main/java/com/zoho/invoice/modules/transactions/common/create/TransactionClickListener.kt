/*
 * Handles clicks on the transaction form. viewId 0 forwards to the fragment's general click
 * handler. Any other value opens the transaction number dialog with the module's auto-numbering
 * settings and sets the fragment as the dialog's callback.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.handler.dialog.TransactionNumberDialog

class TransactionClickListener(transactionsFragment: BaseTransactionsFragment, id: Int): View.OnClickListener {
    private val fragment = transactionsFragment
    private val viewId = id

    override fun onClick(v: View) {
        when (viewId) {
            0 -> {
                fragment.onViewClick(v)
            }
            else -> {
                val transactionsPresenter = fragment.presenter
                val mSettings = transactionsPresenter.getTransactionSettings()
                // The prefix and next number come from the fragment as a pair and are destructured
                // here.
                val (prefix, nextNumber) = fragment.getAutoNumberPrefixAndNext()
                // The last flag is true only for invoices or credit notes with the presenter's
                // preference flag set; a missing module name is passed as an empty string.
                TransactionNumberDialog.showTransactionNumberDialog(fragment.mActivity,
                    mSettings?.getAuto_generate(),
                    prefix,
                    nextNumber,
                    transactionsPresenter.moduleName ?: "",
                    transactionsPresenter.documentSubType,
                    transactionsPresenter.transactionDetails?.isIgnoreAutoNumberGeneration() ?: false,
                    transactionsPresenter.isPreferenceFlagSet() && (transactionsPresenter.moduleName == "invoices" || transactionsPresenter.moduleName == "credit_notes")
                )
                // The callback is a member of the dialog helper rather than of a dialog instance,
                // so it holds whichever fragment opened the dialog most recently.
                TransactionNumberDialog.callback = fragment
            }
        }
    }
}
