/*
 * Routes one dialog button press to an action chosen by the integer type given at construction,
 * casting the held fragment to the class that type expects, so a mismatched type and fragment
 * throws ClassCastException only when the button is clicked. Types 0, 1 and 2 untick the PMS bills
 * checkbox, signal a list refresh or finish the activity. Any other type spreads the amount
 * received across the payment's outstanding invoices or bills in list order and then recomputes
 * the totals.
 */
package app.listeners3

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.modules.common.list.EntityMoreFragment
import com.zoho.invoice.util.StringUtils
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.payment.RecordPaymentFragment

class DialogClickHandler(private val type: Int, private val fragment: Fragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        when (type) {
            0 -> {
                (fragment as CreateTransactionFragment).binding?.lineItemsSection?.pmsBillsToggle?.toggleCheckbox?.isChecked = false
                // The dialog argument is force-unwrapped, so a null dialog throws here after the
                // checkbox has already been unticked.
                di!!.dismiss()
            }

            1 -> {
                (fragment as EntityMoreFragment).also {
                    // The result goes to the parent fragment manager under "_list_fragment" with
                    // refresh_list set to true, so a listener registered there under that key can
                    // reload its list; it is sent before this fragment is dismissed.
                    it.parentFragmentManager.setFragmentResult(
                        "_list_fragment", Bundle().apply {
                            putBoolean("refresh_list", true)
                        }
                    )
                    it.dismiss()
                }
            }

            2 -> (fragment as SerialNumberSelectionFragment).mActivity.finish()

            else -> {
                (fragment as RecordPaymentFragment).also {
                    with(StringUtils) {
                        val taxPrecision =
                            parseDouble(it.taxBinding?.etAmountReceived?.text?.toString())
                        var totalPaymentAmount = taxPrecision
                        var index = 0
                        // Spread the received amount over the outstanding entries in order
                        if (it.mPresenter.isPaymentsReceived()) {
                            it.mPresenter.paymentDetails?.invoices?.forEach { invoice ->
                                invoice as InvoiceList
                                // Each entry takes the smaller of the remaining amount and its
                                // amount_due. For example, 150 received against dues of 100 and 80
                                // gives 100 and then 50, leaving 0 for any later entries.
                                val amount = if (totalPaymentAmount >= invoice.amount_due) {
                                    invoice.amount_due
                                } else totalPaymentAmount
                                // Index rises once per entry, so the position passed matches the
                                // entry's place in the list.
                                it.setPaymentAmountText(amount, index++, true)
                                totalPaymentAmount -= amount
                            }
                        } else if (it.mPresenter.isVendorPayment()) {
                            it.mPresenter.paymentDetails?.bills?.forEach { invoice ->
                                invoice as BillsList
                                val amount = if (totalPaymentAmount >= invoice.amount_due) {
                                    invoice.amount_due
                                } else totalPaymentAmount
                                it.setPaymentAmountText(amount, index++, true)
                                totalPaymentAmount -= amount
                            }
                        }
                    }
                    // Totals are recomputed even when the payment is neither payments-received nor
                    // a vendor payment.
                    it.recalculateTotals()
                }
            }
        }
    }
}
