package domain.usecases

import domain.UseCase
import model.DeviceEntity
import repo.bluetooth.BluetoothSocketOps

class GetCurrentDevice(private val bluetoothRepository: BluetoothSocketOps) :
    UseCase<DeviceEntity, Unit>() {

    /**
     * The printer that last connected; fails when none is saved.
     */
    override suspend fun run(params: Unit) = bluetoothRepository.getCurrentDevice()
}
