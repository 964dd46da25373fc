/*
 * Switches form sections on and off as a compound button changes state; the constructor's type
 * picks which screen is updated, and each branch writes visibility on views the target already
 * holds. Nothing is kept between calls, so each event sets the final state from isChecked alone.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.ui.CreateManualJournalsActivity

/**
 * Type 0 needs a ContactCreateFragment as target, any other type a CreateManualJournalsActivity; a
 * different target fails the cast.
 */
class CheckedChangeListener(val target:Any,
                            val type:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type){
            0->{
                val fragment = target as ContactCreateFragment
                // When contactBindings is null, every safe call below is skipped and the event
                // changes nothing on screen.
                if(isChecked){
                    fragment.contactBindings?.taxTreatmentLayout?.visibility = View.VISIBLE
                    fragment.contactBindings?.businessDetailsLayout?.visibility = View.VISIBLE
                }else{
                    // Falls back to the second entry when no tax treatments are loaded
                    val position = fragment.mPresenter.getTaxTreatments()?.indexOfFirst { it.value == "business_none" } ?: 1
                    // Unchecking first points the spinner at the business_none entry, then hides
                    // the registration number and business sections.
                    fragment.contactBindings?.taxTreatmentSpinner?.setSelection(position)
                    fragment.contactBindings?.taxRegistrationNumberLayout?.visibility = View.GONE
                    fragment.contactBindings?.businessDetailsLayout?.visibility = View.GONE
                }
            }
            else->{
                val activity = target as CreateManualJournalsActivity
                // Each branch sets both layouts, so exactly one of journal date and fiscal year is
                // shown and the other is gone.
                if (isChecked) {
                    activity.journalDateLayout.visibility = View.GONE
                    activity.fiscalYearLayout.visibility = View.VISIBLE
                } else {
                    activity.journalDateLayout.visibility = View.VISIBLE
                    activity.fiscalYearLayout.visibility = View.GONE
                }
            }
        }
    }
}
