/*
 * Kind 0 treats target as AppticsWidget and asks it to persist its tracking state, ignoring
 * isChecked. Any other kind treats it as SignatureDetailsBottomSheet and passes the sheet, the
 * button and the new state to its static onCheckedChange.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton
import com.zoho.invoice.model.SignatureDetailsBottomSheet

class SignatureToggleListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val widget = target as AppticsWidget
                widget.persistTrackingState()
            }
            else -> {
                val bottomSheet = target as SignatureDetailsBottomSheet
                SignatureDetailsBottomSheet.onCheckedChange(bottomSheet, buttonView, isChecked)
            }
        }
    }
}
