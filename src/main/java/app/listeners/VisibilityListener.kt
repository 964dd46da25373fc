/*
 * Shows the tax details layout while the box is checked and hides it, removing its space, when
 * unchecked.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton

class VisibilityListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.taxRegistrationLayout?.taxDetailsLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

}
