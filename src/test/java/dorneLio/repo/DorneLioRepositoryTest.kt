/*
 * Runs the repository, built over the app's ServicePrefs preferences and a Wi-Fi print service,
 * against an in-process IPP printer that records the jobs it takes. printPdf reads the printer
 * address and document format from the wifi_printer_uri and wifi_printer_document_format
 * preferences, and these tests write both themselves. The refusal test changes those keys between
 * its checks, so the checks depend on their order.
 */
package dorneLio.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.erp.retail.R
import com.zoho.erp.retail.stubserver.IppPrinter
import dorneLio.handler.PdfPageRenderer
import dorneLio.repo.failures.DorneLioFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import printer.PrinterInfo
import java.io.File

/** The Wi-Fi printer job: set up a network printer by address, then print a receipt on it. */
@RunWith(RobolectricTestRunner::class)
class DorneLioRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    /**
     * The printer lists PDF first and JPEG second; the first test expects verification to pick
     * application/pdf.
     */
    private val printer = IppPrinter("Front desk", listOf("application/pdf", "image/jpeg"))

    // Built as ServiceLocator builds it.
    private val repository = DorneLioRepository(
        prefs, WifiPrintServiceImpl(PdfPageRenderer(context.cacheDir), context.getString(R.string.app_name))
    )

    @After
    fun stop() = printer.stop()

    @Test
    fun printerSetUpByAddressThenReceiptPrints() = runBlocking {
        val found = repository.verifyPrinter(PrinterInfo(name = "Front desk", secureUrl = null, url = printer.uri(), color = false, duplex = false))
        val capabilities = found.getOrThrow().capabilities
        assertEquals("Front desk", capabilities.name)
        assertEquals("application/pdf", capabilities.getDocumentFormat())

        // The test stores the address and the chosen format by hand under the keys printPdf reads.
        // commit writes them before the print starts.
        prefs.edit().putString("wifi_printer_uri", printer.uri())
            .putString("wifi_printer_document_format", capabilities.getDocumentFormat()).commit()
        val receipt = File(context.cacheDir, "receipt.pdf").apply { writeBytes("%PDF-1.4 receipt INV-000001".toByteArray()) }
        repository.printPdf(receipt, "INV-000001").getOrThrow()

        val job = printer.jobs.single()
        assertEquals("INV-000001", job.name)
        // The job must carry the invoice number as its name and the file's bytes unchanged.
        assertArrayEquals(receipt.readBytes(), job.document)
    }

    @Test
    fun printingIsRefusedWithoutAPrinterOrAFormatThePrinterTakes() = runBlocking {
        val receipt = File(context.cacheDir, "receipt.pdf").apply { writeBytes("%PDF-1.4".toByteArray()) }
        // Nothing has been stored yet in this test, so printing must fail as not configured.
        assertTrue(repository.printPdf(receipt, "INV-1").exceptionOrNull() is DorneLioFailure.PrinterNotConfigured)

        prefs.edit().putString("wifi_printer_uri", printer.uri()).putString("wifi_printer_document_format", "image/pwg-raster").commit()
        assertTrue(repository.printPdf(receipt, "INV-1").exceptionOrNull() is DorneLioFailure.UnsupportedPrinter)

        val jpegOnly = IppPrinter("Kitchen", listOf("image/jpeg"))
        prefs.edit().putString("wifi_printer_uri", jpegOnly.uri()).putString("wifi_printer_document_format", "application/pdf").commit()
        val refused = repository.printPdf(receipt, "INV-1").exceptionOrNull()
        jpegOnly.stop()
        // This printer takes only JPEG, so that printer refuses the PDF job: the failure must
        // mention 0x40a, and the printer must record no job.
        assertTrue(refused is DorneLioFailure.PrintFailed && refused.message!!.contains("0x40a"))
        assertTrue(jpegOnly.jobs.isEmpty())
    }
}
