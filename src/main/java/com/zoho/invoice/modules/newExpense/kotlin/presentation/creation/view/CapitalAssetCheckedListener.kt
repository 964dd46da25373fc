/*
 * Forwards the capital-asset switch to the line item view model as the "isCapitalAsset" toggle.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.widget.CompoundButton
import expense.intent.ExpenseIntent

class CapitalAssetCheckedListener(val fragment: ExpenseLineItemFragment): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only changes made while the button is pressed are sent, so a checked state set from code
        // is not echoed back.
        if(buttonView?.isPressed == true){
            fragment.viewModel.onIntent(
                ExpenseIntent.SetToggleValue(
                    "isCapitalAsset",
                    isChecked
                )
            )
        }
    }
}
