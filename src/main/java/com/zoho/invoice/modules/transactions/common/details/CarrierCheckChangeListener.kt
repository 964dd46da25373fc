/*
 * Shows the create-shipment box while the watched button is checked and hides it otherwise. It
 * then passes ShipmentSectionHelper.showShipmentSection either the box's current checked state or,
 * once the box is hidden, false.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import android.widget.CompoundButton
import app.databinding.OverrideSoCycleLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CarrierCheckChangeListener(
    private val views: OverrideSoCycleLayoutBinding,
    private val bottomSheet: BottomSheetDialog,
    private val helper: ShipmentSectionHelper,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            views.createShipment.visibility = View.VISIBLE
            ShipmentSectionHelper.showShipmentSection(views, bottomSheet, helper, views.createShipment.isChecked)
        } else {
            views.createShipment.visibility = View.GONE
            // A hidden shipment box counts as unchecked here, whatever its own checked state.
            ShipmentSectionHelper.showShipmentSection(views, bottomSheet, helper, false)
        }
    }
}
