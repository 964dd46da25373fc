/*
 * Watches a text field and reacts to what was typed, in one of two modes chosen by type. Mode 0
 * sets the taxpayer type of a TaxSettingsFragment from the trimmed length while the text changes.
 * Every other mode checks a bank code in a BankAccountEditFragment after the text changes, and
 * starts validation once the code is complete.
 */
package app.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import bankaccount.BankAccountEditFragment

class BankCodeTextWatcher : TextWatcher {
    /**
     * Fragment to act on. It is cast per mode, so it must be a TaxSettingsFragment for mode 0 and
     * a BankAccountEditFragment for any other mode.
     */
    val target: BaseFragment
    val type: Int

    constructor(fragment: BaseFragment, type: Int) {
        this.type = type
        this.target = fragment
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only mode 0 acts here; other modes do nothing until afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                val fragment = target as TaxSettingsFragment
                val trimmed = s?.trim()
                // The length of the entered number decides the taxpayer type
                if (trimmed != null && trimmed.length == 12) {
                    fragment.setTaxpayerType("business")
                } else if (trimmed != null && trimmed.length == 13) {
                    fragment.setTaxpayerType("individual")
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            // Mode 0 is fully handled in onTextChanged, so nothing more happens after the change.
            0 -> {}
            else -> {
                val fragment = target as BankAccountEditFragment
                val code = s?.toString() ?: ""
                // Bank details are hidden on every edit, before any validation, so details shown
                // for an earlier code are cleared.
                fragment.binding?.bankDetailsLayout?.visibility = View.GONE
                if (!TextUtils.isEmpty(code)) {
                    // Only a complete 11-character code is sent for validation
                    if (code.length == 11) {
                        fragment.binding?.ifscErrorText?.visibility = View.GONE
                        fragment.binding?.ifscValidationLayout?.progressBar?.visibility = View.VISIBLE
                        fragment.mPstr.validateIfSCCode(code)
                    } else {
                        fragment.binding?.ifscErrorText?.text = fragment.getString(R.string.zohoinvoice_bank_ifsc_characters_error)
                        fragment.binding?.ifscErrorText?.visibility = View.VISIBLE
                    }
                } else {
                    // An empty field clears the error rather than reporting one.
                    fragment.binding?.ifscErrorText?.visibility = View.GONE
                }
            }
        }
    }
}
