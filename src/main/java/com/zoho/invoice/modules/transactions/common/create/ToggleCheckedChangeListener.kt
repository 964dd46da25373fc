/*
 * Reacts to a toggle in one of two ways picked by viewId, with ref cast to the type that branch
 * expects. 0 drives a payment gateway row's options, and any other value reports the new state
 * through the attachment fragment's onPortalChanged callback.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.widget.CompoundButton
import attachment.AttachmentFragment
import app.databinding.PaymentGatewayItemBinding

class ToggleCheckedChangeListener(private val ref: Any, private val viewId: Int):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (viewId) {
            0 -> {
                val binding = ref as PaymentGatewayItemBinding
                // Turning the toggle on selects the default option, and turning it off clears the
                // whole group. Both options stay enabled only while the toggle is on.
                if (isChecked) {
                    binding.defaultOption.isChecked = true
                } else {
                    binding.optionsGroup.clearCheck()
                }
                binding.defaultOption.isEnabled = isChecked
                binding.secondaryOption.isEnabled = isChecked
            }
            else -> {
                val fragment = ref as AttachmentFragment
                // A missing docId is passed as an empty string, and nothing happens when no
                // callback is set.
                fragment.onPortalChanged?.invoke(fragment.docId ?: "", isChecked)
            }
        }
    }
}
