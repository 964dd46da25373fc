/*
 * Hands each check change of the button straight to the owning fragment's setTaxRegistered.
 */
package app.listeners

import android.widget.CompoundButton

class FragmentCheckedListener(val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        owner.setTaxRegistered(isChecked)
    }
}
