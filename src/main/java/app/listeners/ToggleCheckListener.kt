/*
 * Shows or hides the tax views of a TaxSettingsFragment to match a compound button's checked
 * state.
 */
package app.listeners

import android.widget.CompoundButton

// lambda -> setTaxViewsVisible(isCheck)
class ToggleCheckListener(val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isCheck: Boolean) {
        owner.setTaxViewsVisible(isCheck)
    }
}
