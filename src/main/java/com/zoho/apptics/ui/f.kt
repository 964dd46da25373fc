package com.zoho.apptics.ui

import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged check-change listeners over [b]; [a] selects the body. Kind 1 is the item form's batch /
 * serial number tracking boxes: the item's tracking flags follow the boxes and the tracking details
 * are shown again as for the current opening stock.
 */
class f(@JvmField val b: Any?, @JvmField val a: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (a) {
            1 -> {
                val fragment = b as BaseItemFragment
                val tracking = fragment.advancedTrackingBinding() ?: return
                fragment.presenter.itemDetails?.let {
                    it.track_batch_number = tracking.batchTracking.isChecked
                    it.track_serial_number = tracking.serialNumberTracking.isChecked
                }
                val openingStock = fragment.inventoryFormBinding()?.openingStock ?: return
                fragment.openingStockWatcher.afterTextChanged(openingStock.text)
            }
        }
    }
}
