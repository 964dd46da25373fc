package com.zoho.invoice.modules.item.create.common

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.model.items.WarehouseLocation
import app.databinding.ItemSpinnerHolder

class WarehouseLocationSelectedListener(
    private val fragment: ItemCreateFragment,
    private val holder: ItemSpinnerHolder,
) : AdapterView.OnItemSelectedListener {
    /**
     * When a location is picked in one warehouse row's spinner, the row index is found from where
     * the spinner's container sits inside the warehouse container. The picked location is copied
     * into the presenter's warehouse entry at that index, the row view is removed and
     * updateWarehouseLocationView is called for the same row.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinnerLayout = holder.container
        // A null view model or container falls back to row 0, while indexOfChild returns -1 for a
        // layout it doesn't hold, and getOrNull(-1) then skips the update.
        val rowIndex = fragment.taxRulesViewModel?.warehouseContainer?.indexOfChild(spinnerLayout) ?: 0
        // The first spinner entry is not a location, so positions are shifted by one
        val location: WarehouseLocation? = fragment.presenter.itemDetails?.getLocationList()?.getOrNull(position - 1)
        // Picking the first entry (position 0) looks up index -1, so the location is null and the
        // row's id and name are cleared.
        fragment.presenter.warehouseLocations?.getOrNull(rowIndex)?.apply {
            this.locationId = location?.locationId
            this.locationName = location?.locationName
            this.isStorageLocationEnabled = location?.isStorageLocationEnabled == true
            // Serial numbers, storages and batches chosen for the previous location are dropped.
            this.serialNumbers = arrayListOf()
            this.storages = arrayListOf()
            this.batches = arrayListOf()
        }
        fragment.removeLocationView(spinnerLayout)
        fragment.updateWarehouseLocationView(rowIndex, null)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
