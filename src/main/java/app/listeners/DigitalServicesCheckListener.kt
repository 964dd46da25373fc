/*
 * Sets the digital-services note text whenever its switch toggles: checked shows the disable note,
 * unchecked the enable note, and nothing changes while the fragment's binding is null.
 */
package app.listeners

import android.widget.CompoundButton
import com.zoho.erp.retail.R

class DigitalServicesCheckListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.digitalServicesSection?.noteText?.text =
            if (isChecked) {
                fragment.getString(R.string.zb_digital_services_disable_note)
            } else {
                fragment.getString(R.string.zb_digital_services_enable_note)
            }

    }
}
