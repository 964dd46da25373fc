/*
 * Connects the given device through the Bluetooth socket operations and returns that call's Result
 * unchanged.
 */
package domain.usecases

import domain.UseCase
import model.DeviceEntity
import repo.bluetooth.BluetoothSocketOps

class ConnectBluetoothDevice(
	val bluetoothRepository: BluetoothSocketOps
) : UseCase<Unit, DeviceEntity>() {
	override suspend fun run(params: DeviceEntity): Result<Unit> {
		return bluetoothRepository.connectDevice(params)
	}
}
