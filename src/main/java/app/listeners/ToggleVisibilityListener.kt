/*
 * Shows the sales-tax container when the switch is checked and hides it when unchecked, doing
 * nothing while the host's binding is null.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton

class ToggleVisibilityListener(
    val host: TaxSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        host.binding
            ?.taxFields
            ?.salesTaxContainer
            ?.let { it.visibility = if (isChecked) View.VISIBLE else View.GONE }
    }
}
