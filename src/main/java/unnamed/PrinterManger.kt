package unnamed

import com.zoho.finance.util.TrackingUtils
import domain.usecases.ConnectBluetoothDevice
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import dorneLio.handler.PdfPageRenderer
import dorneLio.repo.DorneLioDiscovery
import dorneLio.repo.DorneLioRepository
import dorneLio.repo.failures.DorneLioFailure
import model.DeviceEntity
import printer.PrinterInfo
import printers.ConnectResult
import repo.print.PrintFailure

object PrinterManger {

    // Holds the instances of all printing related dependencies.
    lateinit var printerMainModule: ServiceLocator

    /** The printing services to print on, or null while the printer module is not set up. */
    val connectedPrinter: ServiceLocator?
        get() = if (::printerMainModule.isInitialized) printerMainModule else null

    // This function is used to connect to the given Bluetooth device and report the result.
    @JvmStatic
    fun printOnDevice(device: DeviceEntity, function: (Result<Unit>) -> Unit) {
        val scope = MainScope()
        // When printerMainModule is not set, function receives a NoPrinterConfigured failure.
        if (!::printerMainModule.isInitialized) {
            function(Result.failure(PrintFailure.NoPrinterConfiguredFailure()))
            return
        }
        // Create an instance of ConnectBluetoothDevice use case.
        val connectBluetoothDevice = ConnectBluetoothDevice(
            bluetoothRepository = printerMainModule.getBluetoothManager()
        )
        // Invoke the use case with the given device entity.
        connectBluetoothDevice(
            params = device,
            scope = scope,
            onResult = function
        )
    }

    // Deletes print files older than an hour from the "ipp_print" directory.
    suspend fun deleteLeftoverWifiPrintFiles() {
        if (!::printerMainModule.isInitialized) return
        withContext(Dispatchers.IO) {
            val renderer = printerMainModule.contextLazy.value as PdfPageRenderer

            val stalePrintDir = File(renderer.workingDirectory, "ipp_print").apply { mkdirs() }
            // One hour is 60 * 60 * 1000 = 3,600,000 ms; the L keeps the arithmetic in Long.
            val expiryTimestamp = System.currentTimeMillis() - 60L * 60 * 1000

            // listFiles returns null if the directory could not be read or created, which skips
            // cleanup; files modified within the last hour are kept.
            stalePrintDir.listFiles()?.forEach { file ->
                if (file.lastModified() < expiryTimestamp) {
                    // The delete result is ignored, so a file that cannot be removed is simply
                    // retried on the next call.
                    file.delete()
                }
            }
        }
    }

    /**
     * Connects to the given printer, failing with [DorneLioFailure.PrinterNotConfigured]
     * when the printer module has not been set up.
     */
    suspend fun connectDorneLio(printer: PrinterInfo): Result<ConnectResult> {
        if (!::printerMainModule.isInitialized) return Result.failure(DorneLioFailure.PrinterNotConfigured())
        return connectWithPlainFallback(printer)
    }

    /**
     * Looks up the printer's address when neither an IP address nor a service name is known,
     * then verifies it. If verification fails for a printer without a service name but with
     * a plain address, the plain address is looked up and verified once more.
     */
    private suspend fun connectWithPlainFallback(printer: PrinterInfo): Result<ConnectResult> {
        val discovery = printerMainModule.cacheLazy.value as DorneLioDiscovery
        val repository = printerMainModule.receiptLazy.value as DorneLioRepository

        val discovered = when {
            // A printer with either an IP address or a service name skips lookup entirely.
            printer.ipAddress != null || printer.serviceName != null -> printer
            else -> discovery.lookUpAddress(printer)
        }

        // A lookup that returns null becomes a PrinterUnreachable failure.
        var result = discovered
            ?.let { repository.verifyPrinter(it) }
            ?: Result.failure(DorneLioFailure.PrinterUnreachable("Printer didn't answer the address lookup"))

        // Retry over the plain address when verification failed and no service name is known.
        if (result.isFailure && discovered != null && discovered.serviceName == null && discovered.url != null) {
            // If the plain lookup returns null, the first failure is returned unchanged.
            discovery.lookUpPlainAddress(discovered)?.let { plainPrinter ->
                result = repository.verifyPrinter(plainPrinter)
            }
        }

        return result
    }

    /** The value a succeeded [result] (a Result, as Java code holds it) carries; null after a failure. */
    @JvmStatic
    fun successValue(result: Any?): Any? = (result as Result<*>).getOrNull()

    /** The error a failed [result] (a Result, as Java code holds it) carries; null after a success. */
    @JvmStatic
    fun failureOf(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

    /** A failed Result carrying [error], as Java code hands it on to a result callback. */
    @JvmStatic
    fun failedResult(error: Throwable): Any = Result.failure<Unit>(error)

    // This function is used to get the current Bluetooth device.
    suspend fun getCurrentBluetoothDevice(): Result<DeviceEntity> {
        // Unlike the other members there is no isInitialized check, so this throws
        // UninitializedPropertyAccessException if printerMainModule was never set.
        val bluetoothManager = printerMainModule.getBluetoothManager()
        return bluetoothManager.getCurrentDevice()
    }

    // Sends the given PDF to the Wi-Fi printer and tracks a successful print.
    suspend fun printPdfOnDorneLio(pdfFile: File, jobName: String): Result<Unit> {
        val result = if (::printerMainModule.isInitialized) {
            (printerMainModule.receiptLazy.value as DorneLioRepository).printPdf(pdfFile, jobName)
        } else {
            Result.failure(DorneLioFailure.PrinterNotConfigured())
        }

        // Only successes are tracked, including none when the module is not configured.
        if (result.isSuccess) TrackingUtils.trackEvent("wifi_print_success", "wifi_printer")
        return result
    }

}
