/*
 * Shows each printer list emitted to it in the USB fragment's UI. A non-empty list goes to the
 * adapter and replaces the empty view; an empty list shows the empty view instead.
 */
package ui.fragment

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import model.DeviceEntity

class PrintersCollector(
    private val fragment: ThermalUSBFragment
) : FlowCollector<List<DeviceEntity>> {
    override suspend fun emit(printers: List<DeviceEntity>) {
        // Emissions can arrive on any dispatcher, and the view and adapter updates must run on the
        // main thread.
        withContext(Dispatchers.Main) {
            if (printers.isNotEmpty()) {
                fragment.binding?.emptyView?.visibility = View.GONE
                fragment.binding?.listView?.visibility = View.VISIBLE
                fragment.adapter.submitList(
                    printers.map {
                        DeviceEntity(
                            name = it.name,
                            address = it.address,
                            isPaired = it.isPaired
                        )
                    }
                )
            } else {
                // The adapter keeps its last submitted items here; the list is only hidden.
                fragment.binding?.emptyView?.visibility = View.VISIBLE
                fragment.binding?.listView?.visibility = View.GONE
            }
        }
    }
}
