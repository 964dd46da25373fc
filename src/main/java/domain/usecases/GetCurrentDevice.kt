package domain.usecases

import domain.UseCase
import repo.bluetooth.BluetoothSocketOps

class GetCurrentDevice(private val bluetoothRepository: BluetoothSocketOps) :
    UseCase<Unit, Boolean>() {

    /**
     * Reports whether the Bluetooth socket is currently connected; nothing else is checked.
     */
    override suspend fun run(params: Unit) = bluetoothRepository.isSocketConnected()
}
