/*
 * Prints a bitmap by rasterizing it, appending a paper-cut command and sending everything in one
 * bulk transfer over the connection and endpoint supplied by the connection service. printImage
 * fetches the connection first and stores it in a field that printBitmaps then uses. A short
 * transfer becomes a PrinterInterruptedFailure.
 */
package repo.usb

import android.graphics.Bitmap
import android.hardware.usb.UsbDeviceConnection
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import repo.print.PrintFailure
import template.rasterize

internal class UsbPrintServiceImpl(
    private val connectionService: UsbConnectionService
) : BitmapPrinter {

    private var connection: UsbDeviceConnection? = null

    override suspend fun printImage(bitmap: Bitmap): Result<Unit> {
        val connectionResult = connectionService.getConnection()
        connectionResult.onFailure {
            return Result.failure(it)
        }
        // Failure has already returned above, so this resumes at once and only stores the
        // connection.
        suspendCancellableCoroutine<Unit> { continuation ->
            connectionResult.onSuccess {
                connection = it
                continuation.resume(Unit)
            }
        }
        try {
            printBitmaps(bitmap)

        } catch (e: Exception) {
            return Result.failure(PrintFailure.PrinterInterruptedFailure(e.message.toString()))
        }
        return Result.success(Unit)
    }

    private suspend fun printBitmaps(bitmap: Bitmap) {
        val data = bitmap.rasterize()
        // The bitmap is recycled here, so callers must not use it again after printImage.
        bitmap.recycle()
        val endpointResult = connectionService.getEndpoint()
        endpointResult.onFailure { }
        var transferIncomplete = false
        try {
            // ESC/POS paper cut command appended after the image data
            val dataToSend = data + byteArrayOf(0x1D, 0x56, 0x30, 0x00)
            endpointResult.onSuccess {
                // bulkTransfer returns the number of bytes sent or a negative value, and waits up
                // to 5000 ms. For example, 8192 of 10004 bytes counts as incomplete, and so does a
                // null connection, through -1.
                val sent = connection?.bulkTransfer(it, dataToSend, dataToSend.size, 5000)
                transferIncomplete = (sent ?: -1) < dataToSend.size
            }
        } catch (e: Exception) {
            // Exceptions thrown during the transfer are swallowed here. They are reported to Apptics only when the app
            // runs in debug mode.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        if (transferIncomplete) {
            // This is thrown outside the try, so it reaches printImage's catch and becomes a
            // PrinterInterruptedFailure.
            error("USB bulk transfer did not send all print data")
        }
    }

}
