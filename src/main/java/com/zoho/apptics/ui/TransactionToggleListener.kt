/*
 * Kind 0 treats target as AppticsAnalyticsSettingsActivity and saves the usage setting. Any other
 * kind treats target as BaseTransactionsFragment. That path recalculates or clears tax through
 * CreateTransactionTaxHandler, then shows the shipping charge tax layout when checked and hides it
 * otherwise.
 */
package com.zoho.apptics.ui

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionTaxHandler

class TransactionToggleListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AppticsAnalyticsSettingsActivity
                activity.viewModel.usageEnabled.value = isChecked
                activity.viewModel.persist()
            }
            else -> {
                val fragment = target as BaseTransactionsFragment
                if (isChecked) {
                    // Checking requests tax only when calculationMode is "automated". In other
                    // modes nothing is recalculated, though the layout below still appears.
                    if (fragment.presenter.calculationMode == "automated") {
                        CreateTransactionTaxHandler
                                .requestTaxCalculation(fragment.presenter,
                                        false,
                                        false,
                                        false,
                                        false,
                                        fragment.presenterHelper?.shippingChargesInput?.text.toString())
                    }
                } else {
                    // Unchecking calls applyFilters with three empty strings whatever the
                    // calculationMode.
                    CreateTransactionTaxHandler
                            .applyFilters(fragment.presenter,"","","")
                }
                val taxDetailsRow = fragment.presenterHelper?.shippingChargeTaxLayout
                taxDetailsRow?.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
