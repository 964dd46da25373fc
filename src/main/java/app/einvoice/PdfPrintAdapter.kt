/*
 * Feeds an already rendered PDF, read through a content Uri, to the Android print framework. The
 * framework calls onLayout first, which reports a document named by fileName and marks the layout
 * as changed. It then calls onWrite, which copies the source bytes unchanged into the destination
 * descriptor, and finally onFinish, which runs the optional onFinished callback.
 */
package app.einvoice

import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.zoho.invoice.base.BaseActivity
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class PdfPrintAdapter(private val activity: BaseActivity, private val uri: Uri, private val fileName: String, private val onFinished: (() -> Unit)?) : PrintDocumentAdapter() {

	override fun onFinish() {
		super.onFinish()
		onFinished?.invoke()
	}

	override fun onLayout(oldAttributes: PrintAttributes, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal, callback: LayoutResultCallback, extras: Bundle) {
		// Respond to cancellation request
		if (cancellationSignal.isCanceled) {
			callback.onLayoutCancelled()
			return
		}
		// Return print information to print framework
		val info = PrintDocumentInfo.Builder(fileName)
				.build()
		// Content layout reflow complete
		cancellationSignal.isCanceled
		// Passing true tells the framework the content changed, so it goes on to request onWrite.
		callback.onLayoutFinished(info, true)
	}

	override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal, callback: WriteResultCallback) {
		var inputStream: InputStream? = null
		var outputStream: OutputStream? = null

		try {
			inputStream = activity.contentResolver.openInputStream(uri)
			outputStream = FileOutputStream(destination.fileDescriptor)
			val buf = ByteArray(1024)
			var bytesRead: Int
			// read returns -1 at end of stream, and a null stream from openInputStream yields 0,
			// so the loop ends at once and onWriteFinished follows.
			while ((inputStream?.read(buf) ?: 0).also { bytesRead = it } > 0) {

				// Respond to cancellation request
				if (cancellationSignal.isCanceled) {
					callback.onWriteCancelled()
					inputStream?.close()
					outputStream.close()
					return
				}
				outputStream.write(buf, 0, bytesRead)
			}

			// Return print information to print framework
			callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))

		} catch (e: Exception) {
			// Catch any exceptions while copying
			callback.onWriteFailed(e.toString())
		} finally {
			// A failure while closing the input leaves the output as it is
			try {
				inputStream?.close()
				outputStream?.close()
			} catch (e: Exception) {
			}
		}
	}
}
