/*
 * Forwards each checked-state change of a compound button to the given fragment's
 * setTaxRegistered, passing the new checked state unchanged.
 */
package app.listeners

import android.widget.CompoundButton

//region --------------------- listeners ------------------------------------------------------------------------------
class CheckedChangeListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setTaxRegistered(isChecked)
    }
}
