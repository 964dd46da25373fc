/*
 * Print job states; failures carry either a message or the cause, PDF path and URI.
 */
package dorneLio.ui.viewmodel

import android.net.Uri

sealed class PrintState {
    data object Idle : PrintState()
    data object Printing : PrintState()
    class Error(val message: String?) : PrintState()
    class PrintFailed(val cause: Throwable, val pdfPath: String, val uri: Uri?) : PrintState()
}
