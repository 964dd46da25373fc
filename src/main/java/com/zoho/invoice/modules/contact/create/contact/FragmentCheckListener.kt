/*
 * Reacts to a button's checked state for one of two hosts chosen by mode. Mode 0 shows the contact
 * form's rowContent view when checked and sets it to GONE otherwise. Any other mode hands the
 * button and its state to updateCheckedButtonColors on a TelriTecBottomSheetFragment.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.telritec.TelriTecBottomSheetFragment

class FragmentCheckListener(
    private val mode: Int,
    private val fragment: Fragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                (fragment as ContactCreateFragment).contactBindings?.rowContent.let { viewAndroid ->
                    viewAndroid?.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
                return
            }

            else -> {
                (fragment as TelriTecBottomSheetFragment).updateCheckedButtonColors(
                    buttonView,
                    isChecked
                )
                return
            }
        }
    }
}
