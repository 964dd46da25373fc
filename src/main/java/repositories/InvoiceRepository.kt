package repositories

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.LoadResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import moreactions.BulkApprovalResponse
import result.Result2

/**
 * Bulk actions on the transactions selected in a list, through the app's API layer: their PDF
 * (one file for all, optionally with a number of copies) and their submission / approval. Each
 * call is a flow that emits Loading, then the outcome, and ends.
 */
class InvoiceRepository(private val context: Context) {

    /**
     * Downloads the PDF of [selectedIds] of [moduleName] into [folderName] as "[title].pdf" (the
     * customer's name when there is no title); [action] "print_pdf" asks for the printable PDF.
     */
    fun download(
        numberOfCopies: String?,
        title: String,
        folderName: String,
        action: String,
        moduleName: String,
        appName: String,
        customerName: String,
        selectedIds: ArrayList<String>,
        activity: AppCompatActivity,
    ): Flow<Result2<LoadResult>> = request { controller ->
        val params = StringBuilder("&${idsParam(moduleName)}=").append(selectedIds.joinToString(","))
        params.append("&accept=pdf")
        if (action == "print_pdf") params.append("&print=true")
        if (!numberOfCopies.isNullOrEmpty()) params.append("&copies=").append(numberOfCopies)
        val fileName = title.ifEmpty { customerName.ifEmpty { appName } }
        controller.downloadFile(
            REQUEST_DOWNLOAD, null, ".pdf", "", fileName,
            hashMapOf("folderName" to folderName), "$moduleName/pdf", params.toString(),
        )
    }

    /** Submits ([action] "submit") or approves ([action] "approve") [selectedIds] of [moduleName]. */
    fun approve(
        action: String,
        moduleName: String,
        customerName: String,
        selectedIds: ArrayList<String>,
    ): Flow<Result2<BulkApprovalResponse>> = request { controller ->
        controller.sendPOSTRequest(
            REQUEST_APPROVE,
            additionalParams = "&${idsParam(moduleName)}=${selectedIds.joinToString(",")}",
            module = "$moduleName/$action",
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> request(send: (ZIApiController) -> Unit): Flow<Result2<T>> = callbackFlow {
        trySend(Result2.Loading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                val holder = response as ResponseHolder
                val result: Any = when (requestCode) {
                    REQUEST_DOWNLOAD -> {
                        val path = holder.dataHash?.get("filePath") as? String
                        if (path.isNullOrEmpty()) LoadResult.Error(holder.message.orEmpty())
                        else LoadResult.Success((holder.dataHash?.get("fileUri") as? String)?.let(Uri::parse), path)
                    }
                    else -> BaseAppDelegate.gson.fromJson(holder.jsonString ?: "{}", BulkApprovalResponse::class.java)
                }
                trySend(Result2.Success(result as T, 0))
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
                val holder = response as? ResponseHolder
                trySend(Result2.Error(holder?.errorCode ?: 0, holder?.message.orEmpty()))
                close()
            }
        })
        send(controller)
        awaitClose { controller.setNetworkCallback(null) }
    }

    /** The query parameter naming the selected ids: "invoice_ids" for "invoices", and so on. */
    private fun idsParam(moduleName: String) = moduleName.removeSuffix("s") + "_ids"

    private companion object {
        const val REQUEST_DOWNLOAD = 644
        const val REQUEST_APPROVE = 645
    }
}
