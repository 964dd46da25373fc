/*
 * Receives fragment results and routes them by the action fixed at construction: 0 updates the
 * barcode scan screen's cart state, and any other value handles the share channel picked on a
 * payment details screen. The fragment passed in must be the type its branch casts to. In the scan
 * branch the result's "action" integer picks the update. In the payment branch the request key and
 * the "value" string pick the share channel.
 */
package barcodeScan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment

class FragmentResultHandler(val fragment: BaseFragment, val action: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (action) {

            0 -> {
                val barcodeFragment = fragment as NativeScanItemSelFragment
                // getInt yields 0 when the key is missing, so a bundle without an action, or with
                // any value other than 1 or 2, changes nothing.
                when (result.getInt("action")) {
                    1 -> {
                        val discount = result.getString("discount")
                        barcodeFragment.viewModel.transactionDetails?.discount = discount
                        // Totals are recomputed right after the discount is stored so that they
                        // reflect the new value. updateReferenceVersion is passed as false.
                        barcodeFragment.viewModel.recalculateTotals(updateReferenceVersion = false)
                    }
                    2 -> {
                        // The details panel is hidden before the view model is reset. The scanner
                        // is then toggled, and the cart bar is redrawn last, from the reset state.
                        barcodeFragment.setDetailsVisible(false)
                        barcodeFragment.viewModel.resetDetails()
                        barcodeFragment.barcodeScanner?.toggleScanner()
                        barcodeFragment.updateCartBar()
                    }
                }
            }

            else -> {
                val detailsFragment = fragment as PaymentsDetailsFragment
                // Results under any other request key, or with no "value" string, are ignored.
                if (requestKey == "transaction_share_bottomsheet" && result.getString("value") != null) {
                    when (result.getString("value")) {
                        "transaction_share_mail" -> detailsFragment.openEmail()
                        "transaction_share_whatsapp" -> {
                            val paymentDetails = detailsFragment.mPresenter.paymentDetails
                            val args = Bundle()
                            args.putString("module", detailsFragment.mPresenter.entity)
                            args.putString("entity_id", detailsFragment.mPresenter.entityId)
                            // Payment details may be null, in which case the contact id and
                            // payment number are stored as null.
                            args.putString("contact_id", paymentDetails?.contactID)
                            args.putString("transaction_number", paymentDetails?.payment_number)
                            args.putString("wb_notification_type", detailsFragment.mPresenter.whatsappPermission?.notificationType)
                            val shareSheet = WhatsappBusinessShareBottomSheet()
                            shareSheet.arguments = args
                            shareSheet.show(detailsFragment.childFragmentManager, "")
                        }
                    }
                }
            }
        }
    }
}
