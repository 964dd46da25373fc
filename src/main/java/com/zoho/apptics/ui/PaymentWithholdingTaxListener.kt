/*
 * Kind 0 treats target as AppticsAnalyticsSettingsActivity and forwards isChecked to the view
 * model's remote-logging setting. Any other kind treats target as RecordPaymentFragment and
 * matches the withholding-tax views to the toggle. These are a switch row, a TDS row and one
 * tagged layout per invoice or bill in the presenter's payment details. Null bindings or lists are
 * skipped through safe calls.
 */
package com.zoho.apptics.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.util.FeatureGates
import app.payment.RecordPaymentFragment

class PaymentWithholdingTaxListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AppticsAnalyticsSettingsActivity
                activity.viewModel.settingAction.setRemoteLoggingEnabled(isChecked)
            }
            else -> {
                val fragment = target as RecordPaymentFragment
                fragment.taxInfoBinding?.apply {
                    // The switch row needs both the accounts feature gate and a checked toggle.
                    // Unchecking always hides it.
                    withholdingSwitchRow.visibility =
                        if (FeatureGates.isAccountsEnabled() && isChecked) View.VISIBLE else View.GONE
                }
                val presenter = fragment.mPresenter
                fragment.taxInfoBinding?.apply {
                    tdsRow.visibility =
                        if ((presenter.isInvoicePayment() || presenter.entityType == "bill_payment")) {
                            if (isChecked) View.VISIBLE else View.GONE
                        } else
                            View.GONE
                }
                presenter.paymentDetails?.invoices?.apply {
                    this.forEachIndexed { index, _ ->
                        fragment.addressBinding?.apply {
                            // Each line's layout is found by a tag built from the withholding
                            // string resource plus the list index, so index 2 gives that string
                            // followed by "2". A line with no such view is skipped.
                            val invoiceWithholding = addressContainer.findViewWithTag<LinearLayout>(fragment.getString(R.string.customer_payments_withholdingtax) + index.toString())
                            if (invoiceWithholding != null) {
                                invoiceWithholding.visibility = if (isChecked) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
                // Bills use the same tag scheme as invoices, so index i in either list reaches the
                // same tagged view.
                presenter.paymentDetails?.bills?.apply {
                    this.forEachIndexed { index, _ ->
                        fragment.addressBinding?.apply {
                            val invoiceWithholding = addressContainer.findViewWithTag<LinearLayout>(fragment.getString(R.string.customer_payments_withholdingtax) + index.toString())
                            if (invoiceWithholding != null) {
                                invoiceWithholding.visibility = if (isChecked) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
