/*
 * Reacts to a switch change in one of two ways chosen by kind: kind 0 shows or hides the tax
 * settings details container, and every other kind handles the e-invoicing switch of the general
 * preferences screen. There, a demo-mode flag cached in DemoModeState is checked first, and in
 * demo mode the signup sheet appears instead. Otherwise turning the switch on sends the enable
 * request at once, while turning it off only opens a confirmation dialog.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import com.zoho.erp.retail.R
import com.zoho.invoice.launcher.DialogActionListener
import com.zoho.invoice.modules.item.details.DialogClickListener as ItemDialogClickListener
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.util.DemoModeState

/** Checked-change listener whose behaviour is chosen by [kind] and applied to [target]. */
class SwitchedCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as TaxSettingsFragment
                val binding = fragment.binding
                val view = binding?.detailsContainer
                // With no binding or no container nothing changes; checked shows the details, and
                // unchecked hides them with GONE so they take no layout space.
                if (view != null) {
                    view.visibility = if (!isChecked) View.GONE else View.VISIBLE
                }
            }
            else -> {
                val activity = target as GeneralPreferenceActivity
                // The demo-mode flag is cached after the first read from preferences
                if (DemoModeState.isDemoMode == null) {
                    // Mode 0 is MODE_PRIVATE, and a missing key reads as false; once the cache
                    // holds a value, later changes skip this preference read.
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
                }
                val share = DemoModeState.isDemoMode
                // This is non-null here because the block above fills it whenever it is empty.
                if (share!!) {
                    activity.showDemoSignupSheet()
                } else {
                    if (isChecked) {
                        val entityName = activity.getResources().getString(R.string.constant_entity_einvoicing)
                        // Enabling needs no confirmation, so the request is sent with the entity
                        // name straight away.
                        activity.sendEInvoiceToggleRequest(entityName, true)
                    } else {
                        val entityName = activity.getResources().getString(R.string.constant_entity_einvoicing)
                        val title = ""
                        val titleStringRes = activity.getString(R.string.zohoinvoice_android_einvoice_disable_warning)
                        val titleStringRes2 = R.string.zohoinvoice_android_einvoice_disable_text
                        val titleStringRes3 = R.string.zohoinvoice_android_common_cancel
                        // Disabling sends nothing from this branch; the confirm listener is given
                        // the entity name with kind 1, and the cancel listener is built with kind
                        // 3.
                        val confirmListener = ItemDialogClickListener(activity, entityName, 1)
                        val cancelListener = DialogActionListener(activity, 3)
                        val includeSubScriptionsOption = false
                        DialogUtils.showAlertDialogWithResIds(activity, title, titleStringRes, titleStringRes2, titleStringRes3, confirmListener, cancelListener, includeSubScriptionsOption)
                    }
                }
            }
        }
    }
}
