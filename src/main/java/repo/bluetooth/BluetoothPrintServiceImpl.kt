/*
 * Prints a bitmap over the Bluetooth socket that the socket service holds. printBitmap gets the
 * socket's output stream and stores it in bluetoothOutput, then rasterizes the bitmap and writes
 * the bytes. Any exception from these steps comes back as a failed Result and is not thrown.
 */
package repo.bluetooth

import android.graphics.Bitmap
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import repo.print.PrintFailure
import template.rasterize

class BluetoothPrintServiceImpl(
    internal val socketService: SocketService,
) : BluetoothPrintService {
    internal var bluetoothOutput: OutputStream? = null

    override suspend fun printBitmap(bitmap: Bitmap): Result<Unit> {
        val outputStream = socketService.getOutputStream()
        outputStream.onFailure { return Result.failure(it) }
        // The failure case has already returned, so onSuccess runs at once and resumes right away,
        // after storing the stream that printByteArray writes to.
        suspendCancellableCoroutine<Unit> { continuation ->
            outputStream.onSuccess {
                bluetoothOutput = it
                continuation.resume(Unit)
            }
        }
        return try {
            printBitmaps(bitmap)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(PrintFailure.PrinterInterruptedFailure(e.message.toString()))
        }
    }

    private suspend fun printBitmaps(bitmap: Bitmap) {
        val printData = bitmap.rasterize()
        // The bitmap is recycled right after rasterizing, so callers must not draw or reuse it
        // after printBitmap.
        bitmap.recycle()
        printByteArray(printData)
    }

    private suspend fun printByteArray(byteArray: ByteArray) {
        try {
            withContext(Dispatchers.IO) {
                bluetoothOutput?.write(byteArray)
            }
        } catch (ex: IOException) {
            // The message becomes the text "null" when the IOException has none; printBitmap then
            // wraps this failure again with its own message.
            throw PrintFailure.PrinterInterruptedFailure(ex.message.toString())
        }
    }
}
