/*
 * For the WhatsApp Business share result key only, asks the details presenter for the transaction
 * PDF with flags false and true; any other key is ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class WhatsappShareResultListener(private val fragment: DetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "whatsapp_business_share_fs_key" -> {
                fragment.mPresenter.getTransactionPdf(false, true)
            }
        }
    }
}
