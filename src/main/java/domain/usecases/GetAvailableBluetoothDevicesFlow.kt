package domain.usecases

import domain.UseCase
import kotlinx.coroutines.flow.Flow
import model.DeviceEntity
import repo.bluetooth.BluetoothSocketOps

class GetAvailableBluetoothDevicesFlow(private val bluetoothRepository: BluetoothSocketOps) :
        UseCase<Flow<List<DeviceEntity>>, UseCase.None>() {

    /**
     * Starts a discovery scan for nearby printers; params carries no data and is ignored.
     */
    override suspend fun run(params: UseCase.None) = bluetoothRepository.getAvailableDevicesFlow()
}
