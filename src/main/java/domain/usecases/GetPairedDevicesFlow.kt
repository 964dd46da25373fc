package domain.usecases

import domain.UseCase
import repo.bluetooth.BluetoothSocketOps

class GetPairedDevicesFlow(private val bluetoothRepository: BluetoothSocketOps) :
    UseCase<UseCase.Companion, Boolean>() {

    /**
     * Disconnects through the Bluetooth socket operations; params is ignored.
     */
    override suspend fun run(params: Companion) = bluetoothRepository.disconnect()
}
