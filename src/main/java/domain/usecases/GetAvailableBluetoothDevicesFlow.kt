package domain.usecases

import domain.UseCase
import repo.bluetooth.BluetoothSocketOps

class GetAvailableBluetoothDevicesFlow(private val bluetoothRepository: BluetoothSocketOps) :
        UseCase<UseCase.Companion, Boolean>() {

    /**
     * Closes the Bluetooth socket; params carries no data and is ignored.
     */
    override suspend fun run(params: Companion) = bluetoothRepository.close()
}
