package dorneLio.repo

import android.content.SharedPreferences
import java.io.File
import printers.ConnectResult
import printers.PrinterCapabilities
import printer.PrinterInfo
import dorneLio.repo.failures.DorneLioFailure

class DorneLioRepository(
  val preferences: SharedPreferences,
  private val client: WifiPrintServiceImpl,
) {
  /** Re-checks the printer the user has saved. */
  suspend fun checkSavedPrinter(): Result<PrinterCapabilities> {
    // With no saved URI, this fails without touching the network.
    val printerUri = preferences.getString("wifi_printer_uri", null)
    if (printerUri != null) {
      val sha256 = preferences.getString("wifi_printer_cert_fingerprint", null)
      return client.getCapabilities(printerUri, sha256, behavesAsIppsPrinter = false)
    }
    return Result.failure(DorneLioFailure.PrinterNotConfigured())
  }

  /** Prints a PDF on the saved printer; see [WifiPrintServiceImpl.sendPdf] for how it is sent. */
  suspend fun printPdf(pdfFile: File, jobName: String): Result<Unit> {
    val printerUri = preferences.getString("wifi_printer_uri", null)
    val documentFormat = preferences.getString("wifi_printer_document_format", null)

    if (printerUri == null)
      return Result.failure(DorneLioFailure.PrinterNotConfigured())

    if (documentFormat == null)
      // A missing format is reported as unsupported with an empty list of formats.
      return Result.failure(DorneLioFailure.UnsupportedPrinter(emptyList()))

    return client.printPdf(
      printerUri = printerUri,
      certSha256Hex = preferences.getString("wifi_printer_cert_fingerprint", null),
      documentFormat = documentFormat,
      pdfFile = pdfFile,
      jobName = jobName,
    )
  }

  /** Confirms whether [printer] answers an IPP request, and captures what it can do. */
  suspend fun verifyPrinter(printer: PrinterInfo): Result<ConnectResult> {
    // Try the TLS address first and fall back to the plain one only if that fails.
    val tlsResult = printer.secureUrl?.let { client.getCapabilities(it, null, true) }
    val tls = tlsResult?.getOrNull()

    // The plain address is tried only when there is no TLS address or the TLS query failed.
    val tcpResult = printer.url?.takeIf { tls == null }?.let {
        client.getCapabilities(it, null, false)
      }
    val tcp = tcpResult?.getOrNull()

    return when {
      // A successful TLS result always wins over a plain one.
      printer.secureUrl != null && tls != null ->
        Result.success(ConnectResult(printer, printer.secureUrl, tls))

      printer.url != null && tcp != null ->
        Result.success(ConnectResult(printer, printer.url, tcp))

      else -> {
        // The plain attempt's error is preferred because it ran last. PrinterUnreachable is used
        // only when neither address exists.
        val failure =
          tcpResult?.exceptionOrNull()
            ?: tlsResult?.exceptionOrNull()
            ?: DorneLioFailure.PrinterUnreachable(null)

        Result.failure(failure)
      }
    }
  }
}
