package androidx.room

import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import android.bluetooth.BluetoothDevice
import app.retail.batch.BatchAdapter
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.io.sentry.ISentryExecutorService
import com.stripe.stripeterminal.io.sentry.Scopes
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import java.util.ArrayList

class f(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
      1 -> (target as BatchSelectionWithQtyBSFragment).apply {
        val selected = argument as ArrayList<BatchDetails>
        adapter?.let { adapter1 ->
          // Refresh the row of the scanned batch
          val selectedId = selected[0].batch_id
          val items = adapter1.items
          val index = items.indexOfFirst {
            it is BatchAdapter.ListItem.Batch && it.batchDetails.batch_id == selectedId
          }
          // A batch not shown in the list gets no refresh.
          if (index != -1) {
            // The payload lets the row bind only the quantity change instead of a full rebind.
            adapter1.notifyItemChanged(index, listOf("increase_quantity"))
          }
        }
        // The event is tracked even when the adapter is null or no row matched.
        TrackingUtils.trackEvent("batch_selected_using_external_scanner", "batches")
      }
      2 -> BBDeviceController.B(
        target as BBDeviceController,
        argument as SCPExternalUsbChannelInterface.DisconnectReason,
      )
      3 -> BBDeviceController.R(target as BBDeviceController, argument as BluetoothDevice)
      else -> Scopes.c(target as Scopes, argument as ISentryExecutorService)
    }
  }

}
