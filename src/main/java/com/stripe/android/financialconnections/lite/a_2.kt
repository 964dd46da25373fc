package com.stripe.android.financialconnections.lite

import android.content.DialogInterface
import app.listeners.SettingsCheckListener
import com.zoho.invoice.ui.EwayBillsSettingsActivity

/**
 * Dialog button listener; [kind] selects what runs on [target]. Kind 3: the e-way bill disable
 * confirmation was cancelled, so the switch goes back on. Its listener is detached while it is
 * reset (as the activity does when it refreshes the switch), so no enable request is sent.
 */
class a_2(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            else -> {
                val activity = target as EwayBillsSettingsActivity
                activity.binding?.ewayBillSwitchCompat?.let { switch ->
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = true
                    switch.setOnCheckedChangeListener(SettingsCheckListener(activity, 1))
                }
                dialog?.dismiss()
            }
        }
    }
}
