/*
 * Handles fragment results for three receivers picked by kind: a retail cart fragment refreshes
 * one changed cart line, a customer selection handler fetches the customer when something was
 * selected, and any other kind adds a returned contact person to a payment link presenter. Only
 * the last branch checks the result key; the others act on any key.
 */
package cart.ui

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import cart.uiHandler.RetailCustomerSelectionHandler
import com.zoho.invoice.model.contact.ContactPerson
import java.util.ArrayList
import app.paymentlinks.PaymentLinkDetailsFragment
import app.constants.AppConstants

// Shared fragment result listener; kind selects what target is.
class ContactResultListener(val target: Any, val kind: Int) :
  FragmentResultListener {
  override fun onFragmentResult(
    key: String,
    bundle: Bundle
  ) {
    when (kind) {
      0 -> (target as RetailCartFragment).let { activity ->
        when (bundle.getBoolean("update_line_item")) {
          true -> {
            val index = activity.viewModel
              .indexOfCartLine(bundle.getString("cart_line_item_id"))
            // -1 means the cart line id is not in the cart, so totals are not recomputed and no
            // row is redrawn.
            if (index != -1) {
              activity.viewModel.recalculateTotals(updateReferenceVersion = false)
              activity.binding?.recyclerView?.adapter?.notifyItemChanged(index)
              activity.notifyItemListRefresh()
            }
          }

          else -> {}
        }
      }
      1 -> (target as RetailCustomerSelectionHandler).let { viewController ->
        val isSelected = bundle.getBoolean("is_selected", false)
        // An absent is_selected flag counts as not selected, so no fetch happens.
        if (isSelected) viewController.fetchCustomerIfNeeded()
      }
      else -> (target as PaymentLinkDetailsFragment).let { activity ->
        if (key == "contact_person_bottomsheet_frag_key") {
          val person = if (SDK_INT >= TIRAMISU) bundle.getSerializable(
            AppConstants.contactPersonKey, ContactPerson::class.java
          ) else bundle.getSerializable(AppConstants.contactPersonKey) as? ContactPerson

          // A null presenter list is replaced by a new one holding just this person, which is then
          // assigned back.
          person?.let { contactPerson ->
            val list = activity.mPaymentLinkDetailsPresenter.contactPersons ?: ArrayList()
            list.add(contactPerson)
            activity.mPaymentLinkDetailsPresenter.contactPersons = list
          }
        }
      }
    }
  }
}
