package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.base.BaseFragment
import app.payment.RecordPaymentFragment

/**
 *  Same pattern as [ContactFieldWatcher]:
 *  one class, multiple behaviours driven by [kind].
 *
 *  Kind 0 updates the contact's display name; any other kind refreshes
 *  the amounts shown in a [RecordPaymentFragment].
 */
class DisplayNameWatcher(
    private val fragment: BaseFragment,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    /**
     * Runs on every keystroke before afterTextChanged; TDS is updated before the unused amount and
     * totals are recalculated.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}
            else -> {
                // Any kind other than 0 requires a RecordPaymentFragment.
                val f = fragment as RecordPaymentFragment
                f.updateTdsAmount()
                val amountText = f.taxBinding?.taxAmountInput?.text?.toString()
                f.showUnusedAmount(amountText)
                f.recalculateTotals()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // Kind 0 requires a ContactCreateFragment despite the BaseFragment parameter type.
                val contactPresenter = (fragment as ContactCreateFragment).mPresenter
                contactPresenter.updateContactField("display_name", s?.toString()?.trim().orEmpty())
            }
        }
    }
}
