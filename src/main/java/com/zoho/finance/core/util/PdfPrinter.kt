package com.zoho.finance.core.util

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Sends a downloaded PDF to the system print service. The file at [filePath] is printed as is;
 * the job is named after the file, or after [fileUrl] when the file has no name.
 */
object PdfPrinter {

    fun print(context: Context, filePath: String?, fileUrl: String?) {
        val file = filePath?.takeIf { it.isNotBlank() }?.let { File(it) }
        // Only a file already on the device can be printed; without one there is nothing to send.
        if (file == null || !file.exists()) {
            return
        }
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val jobName = file.name.ifBlank { fileUrl?.substringAfterLast('/') ?: "document.pdf" }
        printManager.print(jobName, PdfFileAdapter(file, jobName), PrintAttributes.Builder().build())
    }

    /** Hands the PDF file's bytes to the print framework unchanged. */
    private class PdfFileAdapter(private val file: File, private val name: String) : PrintDocumentAdapter() {

        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes?,
            cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback,
            extras: Bundle?
        ) {
            if (cancellationSignal?.isCanceled == true) {
                callback.onLayoutCancelled()
                return
            }
            val info = PrintDocumentInfo.Builder(name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>?,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback
        ) {
            try {
                FileInputStream(file).use { input ->
                    FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                }
                if (cancellationSignal?.isCanceled == true) {
                    callback.onWriteCancelled()
                } else {
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            } catch (e: Exception) {
                callback.onWriteFailed(e.message)
            }
        }
    }
}
