/*
 * Passes fragment results to one of two receivers by kind: a retail cart fragment just refreshes
 * its item list and ignores the bundle, while any other kind sends the chosen transporter to an
 * e-way bill view model.
 */
package cart.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import transaction.event.TransporterEvent

// Shared fragment result listener; kind selects what target is.
class TransporterResultListener(val target: Any, val kind: Int) :
  FragmentResultListener {
  override fun onFragmentResult(key: String, bundle: Bundle) {
    when (kind) {
      0 -> (target as RetailCartFragment).refreshItemList()
      else -> (target as CreateEWayBillActivity).let { activity ->
       val name = bundle.getString("selected_transporter_name").orEmpty()
       val id = bundle.getString("selected_transporter_id").orEmpty()
       // A missing name or id reaches the event as an empty string; the event takes id before
       // name.
       activity.viewModel.onEvent(TransporterEvent.TransportedIdValueChanged(id, name))
      }
    }
  }
}
