/*
 * Forwards a checked-state change to one of two fragments: kind 0 sets tax registration on a
 * TaxSettingsFragment, and any other kind passes it to an AttachmentsFragment's edit-mode
 * listener.
 */
package app.listeners

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.documents.AttachmentsFragment

// Routes a checked-state change to the fragment selected by kind.
class CheckChangeDispatcher(
    val kind: Int,
    val target: Fragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // A target of the wrong fragment type throws ClassCastException.
            0 -> (target as TaxSettingsFragment).setTaxRegistered(isChecked)
            else -> (target as AttachmentsFragment).listener?.onEditModeChanged(isChecked)
        }
    }
}
