/*
 * Handles a dialog button press by running one of several actions chosen by an integer type, each
 * tied to the screen passed as target. The caller must pair each type with a target of the
 * matching class, since every branch casts it unchecked and a mismatch throws ClassCastException.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import android.content.Intent
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.ui.AddCreditDebitActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import saleshistory.ui.SalesHistoryDetailsFragment

internal class DialogActionListener(
    private val target: Any,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> InvoiceUtil.rateApp(target as MainActivity)
            1 -> {
                (target as AddCreditDebitActivity).run {
                    finish()
                }
            }
            2 -> (target as CreateProjectActivity).run {
                TrackingUtils.trackEventWithProperties("upgrade_info", "settings", hashMapOf("source" to "subscribe"))
                startActivity(Intent(this, InfoActivity::class.java).apply { putExtra("is_upgrade_faq", true) })
            }
            3 -> (target as GeneralPreferenceActivity).run {
                // Both safe calls make this a no-op when the binding or label is not set.
                binding?.einvoiceSwitchLabel?.setChecked(true)
            }
            4 -> (target as VendorFundTransferActivity).run {
                IntentHelper.sendFeedbackEmail(this, getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), "Error - BANK_INTEGRATION\nErrorCode - 80050")
                // The dialog is dismissed explicitly after the feedback email is started; a null
                // dialog skips it.
                dialog?.dismiss()
            }
            else -> {
                (target as SalesHistoryDetailsFragment).run {
                    // Any type outside 0 to 4 lands here, and the screen closes only when it has
                    // no shared view model.
                    if (!hasSharedViewModel) {
                        closeScreen()
                    }
                }
            }
        }
    }
}
