/*
 * Handles switch toggles for three screens, chosen by the integer kind, with the target cast to
 * the matching type. Kind 0 sets tax registration. Kind 1 turns e-way bills on through an API
 * request, or asks for confirmation before turning them off. Any other kind swaps two views in a
 * return dialog.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import app.tax3.ReturnDialogListener
import com.stripe.android.financialconnections.lite.a_2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.util.DialogHelper

class SettingsCheckListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as TaxSettingsFragment).setTaxRegistered(isChecked)
            1 -> {
                val activity = target as EwayBillsSettingsActivity
                if (isChecked) {
                    activity.showProgressDialog()
                    // Turning on sends the request at once behind a progress dialog, with no
                    // confirmation step. Turning off below only opens a dialog and sends nothing
                    // here.
                    ApiRequestHelper.sendRequest(activity.mAPIRequestController, 106, urlPath = "enable")
                } else {
                    val label = activity.getString(R.string.bankbiz_disable_ewaybill_msg)
                    // When the current settings are active the longer message is used. A null
                    // settings object counts as inactive and gets the plain label.
                    val message = if (activity.ewayBillSettings?.isActive == true) activity.getString(R.string.bankbiz_disable_ewaybill_and_setup_msg) else label
                    DialogHelper.createCustomButtonDialog(activity, message, R.string.bankbiz_disable_text, ActionClickListener(activity, 4), a_2(activity, 3)).show()
                }
            }
            else -> {
                val binding = (target as ReturnDialogListener).binding?.section
                // The two views always take opposite visibility: checked shows the secondary view,
                // and unchecked shows the primary view.
                binding?.primaryView?.visibility = if (isChecked) View.GONE else View.VISIBLE
                binding?.secondaryView?.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
