/*
 * Fetches the paired devices from BluetoothSocketOps in one call and returns them as a plain list,
 * not a stream.
 */
package domain.usecases

import domain.UseCase
import model.DeviceEntity
import repo.bluetooth.BluetoothSocketOps

class GetPairedDevicesFlow(private val bluetoothRepository: BluetoothSocketOps) :
    UseCase<List<DeviceEntity>, UseCase.None>() {

    /**
     * The paired printers; params is ignored.
     */
    override suspend fun run(params: UseCase.None) = bluetoothRepository.getPairedDevices()
}
