/*
 * Handles dialog button clicks in one listener whose action depends on kind, and owner is cast to
 * the type that kind expects. Kind 0 clears the address error state. Kind 1 tracks an upgrade
 * event and opens the upgrade FAQ screen. Kind 2 shows progress and sends a deactivate request.
 * Any other value writes the picker's time into a time row, and the secondary constructor always
 * uses kind 3. An owner of the wrong type for its kind throws ClassCastException on click.
 */
package com.zoho.invoice.address.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.compose.runtime.State
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.viewmodel.AddressUIState
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.TimePickerHelper
import app.databinding.PickerBinding
import java.util.Locale

class DialogClickHandler(val owner: Any, val kind: Int) : DialogInterface.OnClickListener {

    // Time picker dialog; [view] is not read
    constructor(binding: PickerBinding, view: TextView) : this(binding, 3)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val viewState = owner as State<AddressUIState>
                // This sets the field on the current state's apiState object in place rather than
                // assigning a new AddressUIState to the State.
                viewState.value.apiState.errorState = null
            }
            1 -> {
                val context = owner as Context
                val infoMap = hashMapOf<String, String>()
                infoMap["source"] = "purchase_already_associated"
                // The event is tracked before the info screen is started, tagged with the source
                // of this dialog.
                TrackingUtils.trackEventWithProperties("upgrade_info", "settings", infoMap)
                val intent = Intent(context, InfoActivity::class.java)
                intent.putExtra("is_upgrade_faq", true)
                context.startActivity(intent)
            }
            2 -> {
                val activity = owner as EwayBillsSettingsActivity
                // The progress dialog is shown before the request is sent; the dialog only starts
                // the request here.
                activity.showProgressDialog()
                ApiRequestHelper.sendRequest(
                    activity.mAPIRequestController,
                    106,
                    null,
                    null,
                    null,
                    null,
                    "deactivate",
                    null,
                    null,
                    478
                )
                return
            }
            else -> {
                val binding = owner as PickerBinding
                // Each part is zero-padded to two digits. For example, hour 7, minute 5 and second
                // 30 give "07:05:30".
                val hour = String.format(Locale.getDefault(), "%02d", binding.hourPicker.value)
                val minute = String.format(Locale.getDefault(), "%02d", binding.minutePicker.value)
                val second = String.format(Locale.getDefault(), "%02d", binding.secondPicker.value)
                val helper = TimePickerHelper.sharedInstance
                // If there is no shared helper, or the owner has no time row, the chosen time is
                // dropped with no error.
                if (helper != null) {
                    val time = "$hour:$minute:$second"
                    val row = helper.owner.getTimeRow()
                    row?.secondText?.text = time
                }
            }
        }
    }

}
