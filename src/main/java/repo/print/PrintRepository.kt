package repo.print

import android.graphics.Bitmap
import repo.bluetooth.DeviceCheckResult

/**
 * Prints receipts on whichever printer is configured (Bluetooth, USB or Wi-Fi).
 */
interface PrintRepository {
    suspend fun isPrinterConnected(): Result<DeviceCheckResult>

    suspend fun print(bitmap: Bitmap): Result<Unit>
}
