/*
 * Passes each checked-state change to the fragment, so the button's colors always match its state.
 */
package app.telritec

import android.widget.CompoundButton

class TelriTecCheckedListener (private var fragment: TelriTecBottomSheetFragment): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateCheckedButtonColors(buttonView, isChecked)
    }
}
