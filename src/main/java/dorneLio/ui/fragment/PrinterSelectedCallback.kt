/*
 * Handles a chosen device by showing the overlay and running a connect task for the same-named
 * printer in the view's lifecycle scope.
 */
package dorneLio.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import model.DeviceEntity
import kotlinx.coroutines.launch

class PrinterSelectedCallback(private val fragment: DorneLioFragment) : (DeviceEntity) -> Unit {

    override fun invoke(device: DeviceEntity) {
        // Devices are matched by name alone, so an unknown name does nothing.
        val match = fragment.printers.firstOrNull { it.name == device.name } ?: return
        fragment.pendingIp = null
        fragment.binding?.overlayLayout?.visibility = View.VISIBLE
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PrinterConnectTask(match, fragment).run()
        }
    }
}
