/*
 * Applies a tax basis picked on another screen: a usable "tax_basis_type" is stored on the
 * transaction details, and its label is shown in the tax basis row.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class TaxBasisResultListener(private val fragment: BaseTransactionsFragment): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val selectedValue = result.getString("tax_basis_type")

        // A missing, empty or blank value is ignored, leaving the earlier basis and label in
        // place.
        if (!selectedValue.isNullOrBlank()) {
            fragment.presenter.transactionDetails?.taxBasisType = selectedValue

            val binding = fragment.taxBasisBinding
            // Nothing is shown when the tax basis row has no binding, though the value has already
            // been stored.
            binding?.vatBasisValue?.text = fragment.getAccountingMethodLabel(selectedValue)
        }
    }
}
