/*
 * Handles view clicks for two hosts chosen by type. Type 0 passes the id of a MoreActions payload
 * to CashTransactionDetailsFragment.onActionSelected. Any other value treats the fragment as
 * RetailCheckoutFragment and the payload as a PaymentTender. Once the entered amount passes
 * validation, the tender's processing_type decides the next screen. integrated_terminal and
 * dynamic_qr open PaymentGatewayFragment, while manual_entry opens either a manual confirmation
 * dialog or a cash payment dialog. Every dialog receives the entered amount under amount and the
 * tender under payment_tender.
 */
package tormeTor.cashTransaction.ui.screen

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import checkout.ui.RetailCheckoutFragment
import tormetor.model.MoreActions
import com.zoho.invoice.util.StringUtils
import common.data.model.paymentTender.PaymentTender
import payments.gateway.presentation.PaymentGatewayFragment
import payments.ui.RetailCashPaymentFragment
import payments.ui.RetailManualPaymentConfirmationFragment

class CashTransactionViewClickListener(private val fragment: Fragment, private val payload: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as CashTransactionDetailsFragment).onActionSelected((payload as MoreActions).id)
            }

            else -> {
                with(fragment as RetailCheckoutFragment) {
                    val paymentTender = (payload as PaymentTender)
                    // If validation fails, nothing opens. A processing_type other than the three
                    // listed also does nothing.
                    if (validateEnteredAmount()) {
                        when (paymentTender.processing_type) {
                            "integrated_terminal", "dynamic_qr" -> {
                                val amount = fragment.getEnteredAmount()
                                val dialogFragment = PaymentGatewayFragment()
                                val bundle = Bundle()
                                bundle.putDouble("amount", amount)
                                bundle.putSerializable("payment_tender", paymentTender)
                                dialogFragment.arguments = bundle
                                // The dialog is shown on the activity's fragment manager, not the
                                // fragment's child manager, so it belongs to the activity.
                                dialogFragment.show(requireActivity().supportFragmentManager, "payment_gateway_fragment")
                            }

                            "manual_entry" -> {
                                // A manual-entry tender with an empty name, or a name exactly
                                // equal to Cash, goes to the cash dialog. The comparison is
                                // case-sensitive, so a tender named cash opens the confirmation
                                // dialog instead.
                                if (StringUtils.isNotEmpty(paymentTender.payment_mode_name) && paymentTender.payment_mode_name != "Cash") {
                                    val bundle = bundleOf(
                                        "amount" to fragment.getEnteredAmount(),
                                        "payment_tender" to paymentTender
                                    )
                                    // The tag lookup means a repeated tap does not stack a second
                                    // confirmation dialog while one is already attached.
                                    if (requireActivity().supportFragmentManager.findFragmentByTag("retail_manual_payment_confirmation_fragment") == null) {
                                        RetailManualPaymentConfirmationFragment().apply {
                                            arguments = bundle
                                            show(fragment.requireActivity().supportFragmentManager, "retail_manual_payment_confirmation_fragment")
                                        }
                                    }
                                } else {
                                    val args = bundleOf(
                                        "amount" to fragment.getEnteredAmount(),
                                        "payment_tender" to paymentTender
                                    )

                                    RetailCashPaymentFragment().apply {
                                        args?.let { bundle ->
                                            arguments = bundle
                                        }
                                        show(fragment.requireActivity().supportFragmentManager, "retail_cash_payment_fragment")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
