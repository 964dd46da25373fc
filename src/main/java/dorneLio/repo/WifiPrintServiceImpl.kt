/*
 * Speaks IPP to a network printer in two flows. getCapabilities sends Get-Printer-Attributes and
 * maps the reply into PrinterCapabilities. printPdf sends one Print-Job per file, first rendering
 * every PDF page to its own image when the format is image/jpeg. Both run their blocking work on
 * Dispatchers.IO and wrap any thrown exception, DorneLioFailure included, in a Result. The shared
 * checkStatus turns any IPP status of 0x100 or higher into PrintFailed.
 */
package dorneLio.repo

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.printing.RetryStatusCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URI
import java.util.Locale
import printers.PrinterCapabilities
import dorneLio.handler.PdfPageRenderer
import dorneLio.repo.failures.DorneLioFailure

/** A small IPP client for network printers. */
class WifiPrintServiceImpl(
  private val converter: PdfPageRenderer,
  private val requestingUserName: String,
) {
  suspend fun getCapabilities(
    printerUri: String,
    certSha256Hex: String?,
    behavesAsIppsPrinter: Boolean,
  ) = withContext(Dispatchers.IO) {
    runCatching { queryPrinter(printerUri, certSha256Hex, behavesAsIppsPrinter) }
  }

  suspend fun printPdf(
    printerUri: String,
    certSha256Hex: String?,
    documentFormat: String,
    pdfFile: File,
    jobName: String,
  ) = withContext(Dispatchers.IO) {
    runCatching { sendPdf(printerUri, certSha256Hex, documentFormat, pdfFile, jobName) }
  }

  private fun queryPrinter(
    printerUri: String,
    certSha256Hex: String?,
    behavesAsIppsPrinter: Boolean,
  ): PrinterCapabilities {
    val endpoint = PrinterInfo(certSha256Hex, behavesAsIppsPrinter)
    // Queries get 10 seconds, while print jobs, which carry a document body, get 60.
    val client = IppClient(endpoint, timeoutMillis = 10_000)
    // 0x0B: Get-Printer-Attributes
    val request = IppRequest(0x0B, printerUri, requestingUserName)
    // Narrows the reply to the five attributes read below, sent as one multi-valued keyword
    // attribute.
    request.addAttribute(
      valueTag = 0x44, // keyword
      name = "requested-attributes",
      values =
        arrayOf(
          "printer-name",
          "printer-make-and-model",
          "document-format-supported",
          "media-ready",
          "media-default",
        ),
    )

    val response = client.print(URI.create(printerUri), request, body = null)
    // A refused status throws here, before any attribute is read.
    checkStatus(response)
    // Single-valued fields take the first value, or null when none came back. List fields keep
    // only String values.
    return PrinterCapabilities(
      name = response.getValues("printer-name").firstOrNull() as String?,
      makeAndModel = response.getValues("printer-make-and-model").firstOrNull() as String?,
      documentFormats = response.getValues("document-format-supported").filterIsInstance<String>(),
      usesTls = endpoint.enabled,
      readyMediaSizes = response.getValues("media-ready").filterIsInstance<String>(),
      defaultMedia = response.getValues("media-default").firstOrNull() as String?,
      certFingerprint = endpoint.label,
    )
  }

  @Suppress("NestedBlockDepth")
  private fun sendPdf(
    printerUri: String,
    certSha256Hex: String?,
    documentFormat: String,
    pdfFile: File,
    jobName: String,
  ) {
    val jpegPages: List<File>
    // A printer that accepts PDF gets the caller's file unchanged, and the cleanup below never
    // deletes it.
    if (documentFormat == "application/pdf") {
      jpegPages = listOf(pdfFile)
    } else {
      if (documentFormat != "image/jpeg") {
        // Any format other than PDF or JPEG is rejected before anything is rendered or sent.
        throw DorneLioFailure.UnsupportedPrinter(listOf(documentFormat))
      }

      // Render each page to its own image file.
      val taken = System.currentTimeMillis()
      val rendered = ArrayList<File>()
      var descriptor: ParcelFileDescriptor? = null
      val document =
        try {
          descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
          PdfRenderer(descriptor)
        } catch (e: Exception) {
          // If PdfRenderer fails after the descriptor opened, the descriptor is closed here. On
          // success the renderer owns it, and closing the renderer releases it.
          descriptor?.close()
          throw DorneLioFailure.PrintFailed(
            String.format("Couldn't open the invoice PDF: %s", e.javaClass.simpleName)
          )
        }
      try {
        if (document.pageCount == 0)
          throw DorneLioFailure.PrintFailed("The invoice PDF has no pages")

        val pageCount = document.pageCount
        for (index in 0 until pageCount) {
          val page = converter.getPageFile(index, taken)
          // The file is recorded before rendering, so a page that fails mid-render is still
          // deleted by the catch.
          rendered.add(page)
          PdfPageRenderer.renderPage(document, index, page)
        }
      } catch (e: Exception) {
        PdfPageRenderer.deletePages(rendered)
        throw e
      } finally {
        document.close()
      }
      jpegPages = rendered
    }

    try {
      val client =
        IppClient(
          PrinterInfo(certSha256Hex, false),
          timeoutMillis = 60_000,
        )

      // Pages go out in order, one Print-Job each. A page that fails throws, and no later page is
      // sent.
      jpegPages.forEach { pageToBePrinted ->
        var pageResponse =
          sendPrintJob(client, printerUri, jobName, documentFormat, pageToBePrinted)
        // Resend while the printer reports a status worth retrying.
        for (attempt in 1 until 30) {
          // One send plus up to 29 resends, 3 seconds apart, so a page can wait about 87 seconds
          // before its final status is checked.
          if (pageResponse.version !in RetryStatusCodes.codes) break
          Thread.sleep(3_000)
          pageResponse =
            sendPrintJob(client, printerUri, jobName, documentFormat, pageToBePrinted)
        }
        // Whatever status is left after retrying, even a still-retryable one, must be below 0x100
        // or the job fails.
        checkStatus(pageResponse)
      }
    } finally {
      // Only the rendered page images are temporary.
      if (documentFormat == "image/jpeg") PdfPageRenderer.deletePages(jpegPages)
    }
  }

  private fun sendPrintJob(
    client: IppClient,
    printerUri: String,
    jobName: String,
    format: String,
    file: File,
  ): BinaryTable {
    // 0x02: Print-Job
    val printJob = IppRequest(0x02, printerUri, requestingUserName)
    printJob.addAttribute(0x42, "job-name", jobName) // nameWithoutLanguage
    printJob.addAttribute(0x49, "document-format", format) // mimeMediaType

    // The file stream is closed whether the request returns or throws.
    val pdfStream = file.inputStream()
    try {
      return client.print(URI.create(printerUri), printJob, pdfStream)
    } finally {
      pdfStream.close()
    }
  }

  private fun checkStatus(response: BinaryTable) {
    // IPP status codes 0x0000 to 0x00FF are the successful range. Anything higher fails the call.
    // The parsed header keeps the response status code under version.
    if (response.version >= 0x100) {
      // Locale.ROOT keeps the hex text the same on every device; for example, status 0x400 reads
      // "IPP status 0x400".
      throw DorneLioFailure.PrintFailed(
        String.format(Locale.ROOT, "Printer refused the request, IPP status 0x%x", response.version)
      )
    }
  }
}
