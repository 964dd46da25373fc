/*
 * Kind 0 treats target as AppticsWidget and forwards isChecked to its remote-logging setting. Any
 * other kind treats it as CreateManualJournalsActivity and copies isChecked into
 * includeInVatReturn. Because target is typed as KeyEvent.Callback, both casts are checked only at
 * run time.
 */
package com.zoho.apptics.ui

import android.view.KeyEvent
import android.widget.CompoundButton
import com.zoho.invoice.ui.CreateManualJournalsActivity

class ManualJournalFlagListener(val target: KeyEvent.Callback, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(kind){
            0 -> {
                val widget = target as AppticsWidget
                widget.settingAction.setRemoteLoggingEnabled(isChecked)
            }
            else -> {
                val activity = target as CreateManualJournalsActivity
                if(isChecked){
                    activity.includeInVatReturn = true
                } else {
                    activity.includeInVatReturn = false
                }
            }
        }
    }
}
