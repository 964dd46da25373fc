/*
 * Routes printer connection checks and bitmap printing to a USB, Bluetooth or Wi-Fi backend chosen
 * by the "connection_type" preference, which falls back to "bluetooth" when unset. Backends come
 * from provider functions invoked at call time, not held as fields. Printing first confirms the
 * connection and returns that failure instead of printing.
 */
package repo.print

import android.content.SharedPreferences
import android.graphics.Bitmap

import repo.bluetooth.BluetoothPrintService
import repo.bluetooth.DeviceCheckResult
import repo.usb.BitmapPrinter
import repo.usb.UsbRepository
import repo.print.PrintFailure.NoPrinterConfiguredFailure

import unnamed.ServiceLocator

import dorneLio.repo.DorneLioRepository

class PrintServiceImpl(
    private val preferences: SharedPreferences,
    private val printerFactory: Function0<BitmapPrinter>,
    private val usbPrinterProvider: Function0<UsbRepository>,
    private val connectionFactory: Function0<ServiceLocator>,
    private val bluetoothPrinterProvider: Function0<BluetoothPrintService>,
    private val dorneLioProvider: Function0<DorneLioRepository>,
) : PrintRepository {
    /**
     * The preference is read on every call, so changing it takes effect at the next check without
     * rebuilding this object.
     */
    override suspend fun isPrinterConnected(): Result<DeviceCheckResult> {
        return when (preferences.getString("connection_type", "bluetooth")) {
            "bluetooth" -> {
                // The saved printer is looked up, reconnected when paired but not connected, and
                // searched for nearby otherwise.
                connectionFactory().getBluetoothManager().isDeviceConnected()
            }
            "wifi" -> {
                checkDorneLio()
            }
            "usb" -> usbPrinterProvider.invoke().checkDeviceConnection()
            else -> {
                // Any value other than the three known types counts as no configured printer.
                Result.failure(NoPrinterConfiguredFailure())
            }
        }
    }

    override suspend fun print(bitmap: Bitmap): Result<Unit> {
        when (preferences.getString("connection_type", "bluetooth")) {
            "usb" -> {
                // Only a failure matters here, since a successful check's result value is
                // discarded before printing.
                usbPrinterProvider().checkDeviceConnection().exceptionOrNull()?.let {
                    return Result.failure(it)
                }
                return printerFactory.invoke().printImage(bitmap)
            }
            "bluetooth" -> {
                // Getting the output stream serves as the connection check, and its failure is
                // returned unchanged.
                connectionFactory().getBluetoothManager().getOutputStream().exceptionOrNull()?.let {
                    return Result.failure(it)
                }
                return bluetoothPrinterProvider().printBitmap(bitmap)
            }
            else -> {
                return Result.failure(NoPrinterConfiguredFailure())
            }
        }
    }

    private suspend fun checkDorneLio(): Result<DeviceCheckResult> {
        val savedPrinter = dorneLioProvider.invoke().checkSavedPrinter()
        savedPrinter.getOrNull()?.let {
            // A saved printer with a null name still counts as found, with an empty message.
            return Result.success(DeviceCheckResult(message = it.name ?: ""))
        }
        // Neither a saved printer nor an error came back
        return Result.failure(savedPrinter.exceptionOrNull() ?: NoPrinterConfiguredFailure())
    }
}
