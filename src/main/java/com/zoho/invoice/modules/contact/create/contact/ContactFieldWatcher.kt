/*
 * Acts as a text watcher whose behaviour depends on kind. Kind 0 picks a GST registration type on
 * a ContactCreateFragment from the length of the trimmed input. Kind 1 stores the text as a reason
 * on a RequestRejectContactBottomSheet's view model after each edit. Any other kind asks a
 * RecordPaymentFragment to refresh its amount display.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import app.payment.RecordPaymentFragment

class ContactFieldWatcher(
    private val kind: Int,
    private val fragment: Fragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val contactFragment = fragment as ContactCreateFragment
                val input = s?.trim()
                // The spinner position is shifted down by one before the lookup, so position 0 or
                // a missing binding gives index -1 and a null type, while position 3 reads
                // taxFactors[2].
                val gstinType = contactFragment.mPresenter.taxFactors?.getOrNull(
                    (contactFragment.contactBindings?.taxFactorSpinner?.selectedItemPosition ?: 0) - 1
                )?.value

                // Only lengths 12 and 13 act; a null input or any other length leaves the
                // registration type unchanged.
                when (input?.length) {
                    12 -> contactFragment.setGstRegistrationType("business", gstinType)
                    13 -> contactFragment.setGstRegistrationType("individual", gstinType)
                }
            }
            1 -> {}
            else -> (fragment as RecordPaymentFragment).updateAmountDisplay()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> {
                val bottomSheetFragment = fragment as RequestRejectContactBottomSheet

                val submitLiveData = bottomSheetFragment.viewModel.submitEnabled
                bottomSheetFragment.viewModel.reason = s?.toString().orEmpty()
                submitLiveData.value = false
            }
        }
    }
}
