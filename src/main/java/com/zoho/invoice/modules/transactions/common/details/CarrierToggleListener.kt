/*
 * Forwards each checked-state change of the watched button to
 * ShipmentSectionHelper.showShipmentSection, passing the new state. Unlike
 * CarrierCheckChangeListener, it changes no visibility itself.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.widget.CompoundButton
import app.databinding.OverrideSoCycleLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CarrierToggleListener(
    private val views: OverrideSoCycleLayoutBinding,
    private val bottomSheet: BottomSheetDialog,
    private val helper: ShipmentSectionHelper,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ShipmentSectionHelper.showShipmentSection(views, bottomSheet, helper, isChecked)
    }
}
