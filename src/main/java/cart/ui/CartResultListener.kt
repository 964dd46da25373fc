/*
 * Routes a fragment result bundle to one of three receivers chosen by kind: a retail cart fragment
 * handles the bundle itself, an e-way bill activity turns a location id and name into a location
 * event, and any other kind treats target as a serial number selection fragment. Each cast happens
 * when a result arrives, so the kind given at construction must match the target's real type or a
 * ClassCastException is thrown. The key argument is never read, so every result this listener
 * receives takes the same path.
 */
package cart.ui

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.util.DataUtil
import transaction.event.TransactionEvent
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import java.util.ArrayList

// Bundles carry these lists untyped; the element type comes from where the result is stored.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.asArrayList(): ArrayList<T>? = this as? ArrayList<T>

// Shared fragment result listener; kind selects what target is.
class CartResultListener(val target: Any, val kind: Int) :
  FragmentResultListener {
  override fun onFragmentResult(
    key: String,
    bundle: Bundle
  ) {
    when (kind) {
      0 -> (target as RetailCartFragment).handleResult(bundle)
      1 -> (target as CreateEWayBillActivity).let { activity ->
        val id = bundle.getString("location_id", "")
        val name = bundle.getString("location_name", "")
        val location = TransactionEvent.Location(id, name)
        activity.viewModel.onEvent(location, true)
      }
      else -> (target as SerialNumberSelectionFragment).let { viewController ->
        (if (bundle.getBoolean(
            "select_all_serial_number",
            false
          )
        ) {
          // Select-all replaces the selection with the full list and saves at once, skipping the
          // storages and the incremental update below.
          viewController.serialNumbers = viewController.allSerialNumbers
          viewController.onSaveClicked()
        } else {
          // API 33 and later use the typed getSerializable overload, and older versions use the
          // untyped one with a safe cast, so a missing or non-list value gives null either way.
          val serialNumbers = (if (SDK_INT >= TIRAMISU) bundle.getSerializable(
            "serial_numbers",
            ArrayList::class.java
          )
          else bundle.getSerializable("serial_numbers") as?
              ArrayList<*>).asArrayList<String>()
          // Storages are overwritten, possibly with null, while received serial numbers are
          // appended to the existing selection.
          viewController.storages = (if (SDK_INT >= TIRAMISU) bundle.getSerializable(
            "storages",
            ArrayList::class.java
          )
          else bundle.getSerializable("storages") as? ArrayList<*>).asArrayList()
          // Example: with 3 serial numbers already selected and 2 received, the selection grows to
          // 5 and the list scrolls to position 4, the last entry.
          serialNumbers?.let { list ->
            viewController.serialNumbers?.addAll(list)
            viewController.updateSelectionUi()
            if (DataUtil.isNotEmpty(viewController.serialNumbers)) {
              viewController.binding?.selectedSerialNumbersLayout?.serialNumbersList?.smoothScrollToPosition((viewController.serialNumbers?.size ?: 0) - 1)
            }
          }
        })
      }
    }
  }
}
