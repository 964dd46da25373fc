/*
 * Downloads an entity's PDF from the API, sends it to a printer and removes the saved copy
 * afterwards. downloadPdf fetches the body with accept=pdf and hands it to saveResponse on the IO
 * dispatcher, turning exceptions from the save into LoadResult.Error. printPdf passes the saved
 * file to PrinterManger and reports failures to tracking. If the coroutine is cancelled during
 * printing, printPdf opens the file through printDocument before rethrowing. deletePdfFile removes
 * the download by its content uri or by its path.
 */
package dorneLio.handler

import android.content.Context
import android.net.Uri
import app.constants.AppConstants
import app.actionurl.UrlActionHelper
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.LoadResult
import com.zoho.invoice.util.executeApiCall
import com.zoho.invoice.util.saveResponse
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.EntityApi
import unnamed.PrinterManger

class WifiPrintHandler @Inject constructor(
    private val mApiService: EntityApi,
    private val mContext: Context
) {
    /**
     * The uri is passed as a string, or as null when absent.
     */
    fun printDocument(uri: Uri?, pdfPath: String) {
        AttachmentUtils.openFile(mContext, pdfPath, uri?.toString())
    }

    /**
     * Removes a downloaded PDF: through the content resolver when it was saved under a content
     * uri, else the file at pdfPath.
     */
    fun deletePdfFile(uri: Uri?, pdfPath: String) {
        if (uri != null && uri.scheme == "content") {
            mContext.contentResolver.delete(uri, null, null)
        } else {
            File(pdfPath).delete()
        }
    }

    suspend fun downloadPdf(entity: String, entityId: String, fileName: String): LoadResult {
        val folderName = UrlActionHelper.buildUrl("print_pdf", entity)
        val headerParams = hashMapOf("action" to "print_pdf", "folderName" to folderName)
        // The fetch runs through executeApiCall on IO, and only exceptions thrown inside
        // saveResponse are caught below.
        val apiResponse = executeApiCall(Dispatchers.IO) {
            mApiService.fetchEntity(entity, entityId, mapOf("accept" to "pdf"))?.body()
        }
        return withContext(Dispatchers.IO) {
            try {
                saveResponse(
                    mContext,
                    apiResponse,
                    fileName,
                    "print_pdf",
                    folderName,
                    mContext.applicationInfo.loadLabel(mContext.packageManager).toString(),
                    headerParams
                )
            } catch (e: Exception) {
                // An exception with no message becomes an error with an empty string.
                LoadResult.Error(e.message.orEmpty())
            }
        }
    }

    suspend fun printPdf(pdfPath: String, uri: Uri?, fileName: String): Result<Unit> {
        return try {
            val file = File(pdfPath)
            val result = PrinterManger.printPdfOnDorneLio(file, fileName)
            // Failures come back inside the Result rather than as exceptions, so the Result is
            // only checked for logging and then returned unchanged to the caller.
            if (result.isFailure) logPrintFailure(result.exceptionOrNull()?.message)
            result
        } catch (e: CancellationException) {
            printDocument(uri, pdfPath)
            throw e
        }
    }

    companion object {
        @JvmStatic
        fun logPrintFailure(error: String?) {
            // A null error is recorded as "unknown".
            TrackingUtils.trackEventWithProperties(
                "wifi_print_failure",
                "wifi_printer_failure",
                hashMapOf(
                    AppConstants.errorKey to (error ?: "unknown")
                )
            )
        }
    }
}
