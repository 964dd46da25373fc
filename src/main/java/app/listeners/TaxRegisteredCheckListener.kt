/*
 * Passes each checked-state change straight to the fragment as its new tax-registered value.
 */
package app.listeners

import android.widget.CompoundButton

class TaxRegisteredCheckListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setTaxRegistered(isChecked)
    }

}
