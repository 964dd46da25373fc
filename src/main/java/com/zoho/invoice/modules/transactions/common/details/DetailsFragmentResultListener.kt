/*
 * Serves two screens, chosen by listenerType. Type 0 treats the fragment as a DetailsFragment and
 * maps the value chosen in a share bottom sheet to the matching send action. Any other type treats
 * it as a CardPaymentFragment and either refreshes it or finishes its activity. The dialog-click
 * path acts only for type 1. Because each branch casts the fragment, the fragment passed in must
 * match the type.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.listeners4.CardPaymentFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment

class DetailsFragmentResultListener(private val fragment: BaseFragment, private val listenerType: Int) : FragmentResultListener,
    DialogInterface.OnClickListener {

    /** As a confirmation's positive button, type 1: the credit note is created from the details screen. */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (listenerType == 1) {
            (fragment as DetailsFragment).openCreditNotesForReturn()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (listenerType) {
            0 -> {
                (fragment as DetailsFragment)
                // Only the share bottom sheet key is handled; other keys and unknown values are
                // ignored.
                when (requestKey) {
                    "transaction_share_bottomsheet" -> {
                        val selectedAction = result.getString("value")
                        when (selectedAction) {
                            "transaction_share_mail" ->
                                fragment.handleTransactionAction(R.id.send_mail_layout)
                            "transaction_share_whatsapp" ->
                                fragment.handleTransactionAction(R.id.send_whatsapp_layout)
                            "transaction_share_sms" ->
                                fragment.handleTransactionAction(R.id.send_sms_layout)
                        }
                    }
                }
            }
            else -> {
                (fragment as CardPaymentFragment)
                // A missing flag reads as false, so the activity finishes unless
                // refresh_and_show_details is explicitly true.
                if (result.getBoolean("refresh_and_show_details")) {
                    fragment.refresh()
                } else {
                    fragment.mActivity.finish()
                }
            }
        }
    }
}
