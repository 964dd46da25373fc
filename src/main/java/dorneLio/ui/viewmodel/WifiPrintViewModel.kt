/*
 * Downloads an invoice PDF and prints it, exposing progress as a PrintState flow. Each
 * downloadAndPrint call records its entity id and downloads in viewModelScope, and sendToPrinter
 * then tries printPdf. A failure for the current entity becomes PrintFailed; otherwise
 * printDocument runs and the state returns to Idle. Updates from the asynchronous steps go through
 * updatePrintState's entity check, so results of a superseded request are dropped.
 */
package dorneLio.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.LoadResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dorneLio.handler.WifiPrintHandler

class WifiPrintViewModel @Inject constructor(
  val repository: WifiPrintHandler,
) : ViewModel() {
  private val mutableState = MutableStateFlow<PrintState>(PrintState.Idle)
  val state: StateFlow<PrintState> = mutableState.asStateFlow()
  private var entityId: String? = null

  /** The PDF last downloaded for printing; cleared when the sale it belongs to is done. */
  var downloadedPdf: LoadResult.Success? = null

  fun downloadAndPrint(entityId: String?, jobName: String?) {
    // Printing is a singleton object, so any call made while a job runs is ignored.
    if (mutableState.value == PrintState.Printing) return
    this.entityId = entityId
    if (entityId.isNullOrBlank()) {
      WifiPrintHandler.logPrintFailure(null)
      // This update is unchecked, since there is no id to compare.
      updatePrintState(PrintState.Error(null), null, false)
      return
    }
    // Example: a null jobName with entityId "42" names the job "42".
    val name = jobName ?: entityId
    updatePrintState(PrintState.Printing, null, false)
    viewModelScope.launch {
      val result = repository.downloadPdf("invoices", entityId, name)
      when (result) {
        is LoadResult.Success -> {
          downloadedPdf = result
          sendToPrinter(result.path, result.uri, name, entityId)
        }
        is LoadResult.Error -> {
          WifiPrintHandler.logPrintFailure(result.message)
          updatePrintState(PrintState.Error(result.message), entityId, true)
        }
      }
    }
  }

  private suspend fun sendToPrinter(pdfPath: String, uri: Uri?, jobName: String, entityId: String?) {
    val original = repository.printPdf(pdfPath, uri, jobName).exceptionOrNull()
    if (original != null && entityId != null && entityId == this.entityId) {
      updatePrintState(PrintState.PrintFailed(original, pdfPath, uri), entityId, true)
    } else {
      repository.printDocument(uri, pdfPath)
      updatePrintState(PrintState.Idle, entityId, true)
    }
  }

  fun updatePrintState(newState: PrintState, entityId: String?, checkEntity: Boolean) {
    // With checkEntity set, a null id always drops the update.
    if (checkEntity && (entityId == null || entityId != this.entityId)) return
    mutableState.value = newState
  }
}
