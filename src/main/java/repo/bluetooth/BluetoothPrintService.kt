package repo.bluetooth

import android.graphics.Bitmap

/**
 * Prints a bitmap on the connected Bluetooth printer.
 */
interface BluetoothPrintService {
    suspend fun printBitmap(bitmap: Bitmap): Result<Unit>
}
