/*
 * For kind 0, fills the e-invoicing number warning with the transaction type name built from
 * moduleName and documentSubType, then hides the clicked view. Any other kind opens the info
 * dialog for the clicked view.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import app.telvevan.TransactionTaxHelper
import com.zoho.erp.retail.R

class TransactionClickListener2(private val fragment: BaseTransactionsFragment, private val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val transactionTypeName = TransactionTaxHelper.getTransactionTypeName(fragment.mActivity, fragment.presenter.moduleName, fragment.presenter.documentSubType)
                fragment.taxHelper?.invoiceNumberWarningDesc?.text = fragment.getString(R.string.zohoinvoice_android_einvoicing_number_warning, transactionTypeName)
                v.visibility = View.GONE
            }
            else -> fragment.showInfoDialog(v)
        }
    }
}
