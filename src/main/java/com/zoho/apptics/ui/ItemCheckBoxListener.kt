/*
 * Kind 0 treats target as an AppticsWidget and only asks it to persist its tracking state,
 * ignoring isChecked. Any other kind treats target as an ItemCreateFragment and finds which box
 * fired by comparing buttonView against the fragment's binding views by reference. A buttonView
 * that matches none of them, or a null binding, changes nothing.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.FabAnimationUtil

class ItemCheckBoxListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val widget = target as AppticsWidget
                widget.persistTrackingState()
            }
            else -> {
                val fragment = target as ItemCreateFragment
                if (buttonView == fragment.optionsBinding?.checkBox)
                    // The second argument picks the section for setLayoutVisibility: true for the
                    // options checkbox and false for the purchase checkbox.
                    fragment.setLayoutVisibility(isChecked, true)
                else if(buttonView == fragment.purchaseInfoBinding?.purchaseCheckbox)
                    fragment.setLayoutVisibility(isChecked, false)
                else if(buttonView == fragment.optionsBinding?.inventoryCheckBox){
                    if (isChecked) {
                        FabAnimationUtil.expand(fragment.optionsBinding?.inventoryLayout)
                        fragment.setInventoryEnabled(true)
                    }
                    else {
                        FabAnimationUtil.collapse(fragment.optionsBinding?.inventoryLayout)
                        fragment.setInventoryEnabled(false)
                    }
                    // This runs after either branch, so the bottom view is updated once inventory
                    // is on or off.
                    fragment.updateBottomViewVisibility()
                }else if(buttonView == fragment.optionsBinding?.warehouseCheckBox){
                    // The warehouse box ignores isChecked. It resets the locations and applies a
                    // null selection on both check and uncheck.
                    fragment.resetWarehouseLocations()
                    fragment.applyWarehouseSelection(null)
                }
            }
        }
    }
}
