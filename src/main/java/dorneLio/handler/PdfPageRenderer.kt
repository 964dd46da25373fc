/*
 * Renders one PDF page into a JPEG file on disk. getPageFile builds the output path inside an
 * ipp_print folder under the working directory, named by a run stamp and a one-based page number.
 * renderPage opens the page and draws it onto a white bitmap at 300 dpi, capped near 12 million
 * pixels. It closes the page, writes the bitmap as a quality-90 JPEG to that file and then
 * recycles the bitmap. Allocation and compression problems surface as DorneLioFailure.PrintFailed,
 * and deletePages removes written page files.
 */
package dorneLio.handler

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.sqrt
import dorneLio.repo.failures.DorneLioFailure

class PdfPageRenderer(val workingDirectory: File) {

    fun getPageFile(currentPage: Int, runStamp: Long): File {
        val folderName = "ipp_print"
        // mkdirs runs on every call and its result is ignored, so a folder that already exists is
        // fine.
        val finalFolder = File(workingDirectory, folderName).apply { mkdirs() }
        // The page index is zero-based but the file name is one-based: runStamp 5 with currentPage
        // 0 gives print_5_page_1.jpg.
        val fileName = String.format(Locale.ROOT, "print_%d_page_%d.jpg", runStamp, currentPage + 1)
        return File(finalFolder, fileName)
    }

    companion object {
        @JvmStatic
        fun deletePages(pages: List<File>) {
            pages.forEach { it.delete() }
        }

        @JvmStatic
        fun renderPage(renderer: PdfRenderer, currentPage: Int, imageFile: File) {
            val pdfPage = renderer.openPage(currentPage)
            val nextPageBitmap = try {
                // PdfRenderer page sizes are in points (1/72 inch), so 300/72 gives 300 dpi: a
                // 612×792 letter page becomes 2550×3300, and the multiply runs before the integer
                // divide.
                val targetWidth = pdfPage.width * 300 / 72
                val targetHeight = pdfPage.height * 300 / 72

                // Scale down so the bitmap stays at or below 12 million pixels.
                val pixelCount = targetWidth.toLong() * targetHeight
                // A square root shrinks both sides by one factor so the area lands at about 12M:
                // 2550×3300 (8.4M) keeps scale 1.0, while 5000×5000 (25M) gets about 0.693, giving
                // 3464×3464.
                val scale = if (pixelCount > 12_000_000L) sqrt(1.2E7 / pixelCount) else 1.0

                val safeWidth = (targetWidth * scale).toInt()
                val safeHeight = (targetHeight * scale).toInt()

                val nextBitmap = try {
                    Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.ARGB_8888)
                } catch (_: OutOfMemoryError) {
                    throw DorneLioFailure.PrintFailed(
                        String.format(Locale.ROOT, "Not enough memory to prepare page %d", currentPage + 1)
                    )
                }

                // JPEG has no alpha channel, so the background is painted white before rendering
                // rather than left transparent.
                nextBitmap.eraseColor(Color.WHITE)
                pdfPage.render(nextBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                nextBitmap
            } finally {
                // The page is closed whether rendering succeeds or throws, because PdfRenderer
                // allows only one open page at a time.
                pdfPage.close()
            }

            try {
                val compressionOk = FileOutputStream(imageFile).use { outputStream ->
                    nextPageBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        90,
                        outputStream
                    )
                }
                // compress signals failure by returning false instead of throwing, so that case is
                // turned into PrintFailed here.
                if (!compressionOk) {
                    throw DorneLioFailure.PrintFailed(
                        String.format(Locale.ROOT, "Couldn't save page %d as JPEG", currentPage + 1)
                    )
                }
            } finally {
                // Recycle the bitmap even if writing the page fails.
                nextPageBitmap.recycle()
            }
        }
    }
}
