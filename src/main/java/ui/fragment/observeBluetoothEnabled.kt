/*
 * Watches the Bluetooth manager's connection flow and, on the main thread, reports a permission
 * denial to the listener whenever it emits false.
 */
package ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import unnamed.PrinterManger

suspend fun ThermalBluetoothFragment.observeBluetoothEnabled(){
    PrinterManger.printerMainModule.getBluetoothManager().isBluetoothConnected().collect {
        withContext(Dispatchers.Main) {
         if (!it){
             bottomSheetListener?.onPermissionDenied()
         }
        }

    }
}
