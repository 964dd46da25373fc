/*
 * Reacts to a checkbox change in one of two fragments, chosen by type. For type 0, toggling the
 * PMS bills checkbox while the transaction already has line items opens a confirmation dialog;
 * confirming selects or clears the PMS bills, and cancelling puts the checkbox back. With no line
 * items, the selection or clearing happens at once. Any other type drives the record-payment form:
 * checking fills the amount received with the full balance and locks the field, unchecking empties
 * and unlocks it, and either way every invoice or bill is refreshed with its amount_due before
 * totals are recomputed.
 */
package app.listeners3

import android.content.DialogInterface
import android.widget.CompoundButton
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import app.payment.RecordPaymentFragment

class FormCheckedChangeListener(
    private val target: BaseFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {

        when (type) {

            0 -> {
                (target as CreateTransactionFragment).also {
                    if (z) {
                        // Null details or a null line-item list count as zero items, so the bills
                        // are selected without asking.
                        if ((it.presenter.transactionDetails?.line_items?.size ?: 0) > 0) {
                            // The same pms_uncheck_info_title resource is used as the title for
                            // both the check and uncheck dialogs.
                            DialogUtils.showAlertDialogWithResIds(
                                it.mActivity,
                                (target).getString(R.string.pms_uncheck_info_title),
                                (target).getString(R.string.pms_check_info),
                                R.string.zb_clear_all,
                                R.string.zb_cancel,
                                DialogInterface.OnClickListener { _, _ ->
                                    (target).selectPmsBills()
                                },
                                DialogInterface.OnClickListener { _, _ ->
                                    button.setOnCheckedChangeListener(null)
                                    // The listener is detached before the checkbox is reverted, so
                                    // setting isChecked does not call onCheckedChanged again and
                                    // reopen the dialog. It is reattached right after.
                                    target.binding?.lineItemsSection?.pmsBillsToggle?.toggleCheckbox?.isChecked = false
                                    button.setOnCheckedChangeListener(this@FormCheckedChangeListener)
                                },
                                false,
                                null
                            )
                        } else it.selectPmsBills()
                    } else {
                        if ((it.presenter.transactionDetails?.line_items?.size ?: 0) > 0) {
                            DialogUtils.showAlertDialogWithResIds(
                                it.mActivity,
                                (target).getString(R.string.pms_uncheck_info_title),
                                target.getString(R.string.pms_uncheck_info),
                                R.string.zb_clear_all,
                                R.string.zb_cancel,
                                DialogInterface.OnClickListener { _, _ ->
                                    (target).clearPmsSelection()
                                },
                                DialogInterface.OnClickListener { _, _ ->
                                    button.setOnCheckedChangeListener(null)
                                    // This mirrors the check case in reverse: cancelling an
                                    // uncheck restores the tick with the listener detached, so no
                                    // second dialog appears.
                                    target.binding?.lineItemsSection?.pmsBillsToggle?.toggleCheckbox?.isChecked = true
                                    button.setOnCheckedChangeListener(this@FormCheckedChangeListener)
                                },
                                false,
                                null
                            )
                        } else it.clearPmsSelection()
                    }
                }
            }

            else -> {
                (target as RecordPaymentFragment).also {
                    // The focus listener is removed while the field is changed from code, so it
                    // does not react to these edits; it is restored only after the totals are
                    // recomputed.
                    it.taxBinding?.etAmountReceived?.onFocusChangeListener = null
                    val amountText =
                        if (z) StringUtils.doubleToDisplayValueString(it.mPresenter.balance) else ""
                    it.taxBinding?.etAmountReceived?.setText(amountText)
                    // The amount field is editable only while the checkbox is unchecked.
                    it.taxBinding?.etAmountReceived?.isEnabled = !z
                    var index = 0
                    if (it.mPresenter.isPaymentsReceived()) {
                        it.mPresenter.paymentDetails?.invoices?.forEach { invoice ->
                            invoice as InvoiceList
                            // Every entry is given its full amount_due together with the checked
                            // flag, in list order.
                            it.setPaymentAmountText(invoice.amount_due, index++, z)
                        }
                    } else if (it.mPresenter.isVendorPayment()) {
                        it.mPresenter.paymentDetails?.bills?.forEach { invoice ->
                            invoice as BillsList
                            it.setPaymentAmountText(invoice.amount_due, index++, z)
                        }
                    }
                    it.recalculateTotals()
                    it.taxBinding?.etAmountReceived?.onFocusChangeListener =
                        it.onFocusChangeListener
                }
            }
        }

    }
}
