/*
 * Routes a fragment result to one of three screens, chosen by actionId, and casts target to that
 * branch's type, so a mismatched pair throws ClassCastException. Branch 0 makes a retail checkout
 * fragment reload its cart and then redraw. Branch 1 runs a custom button carried in the bundle on
 * a contact details fragment. Any other value passes spinner bottom-sheet picks to an e-way bill
 * activity's view model.
 */
package checkout.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.model.EWayBillCommonSpinnerObj
import transaction.event.TransactionEvent
import app.ewaybill.SubTypeHelper

public class CheckoutBundleResultListener(public val target: Any, public val actionId: Int) :
  FragmentResultListener {
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    when (actionId) {
      0 -> {
        val fragment = target as RetailCheckoutFragment
        fragment.reloadCart()
        fragment.updateViews()
      }
      1 -> {
        val fragment = target as ContactDetailsFragment
        // API 33 added a class-checked getSerializable, so older releases use the untyped form
        // with a safe cast instead. With that cast, a value of another type becomes null rather
        // than throwing.
        val serializable: Any? = if (Build.VERSION.SDK_INT >= 33) {
          result.getSerializable("customButton", CustomButton::class.java)
        } else {
          result.getSerializable("customButton") as? CustomButton
        }
        val button = serializable as? CustomButton
        // A missing or wrongly typed button is ignored without any feedback.
        if (button != null) {
          fragment.mContactDetailsPresenter.executeCustomButton(button)
        }
      }
      else -> {
        val activity = target as CreateEWayBillActivity
        // Results under any other request key are ignored in this branch.
        if (requestKey == "common_spinner_bottomsheet") {
          val entity = result.getString("entity")
          if (entity != null) {
            when (entity) {
              "doc_type" -> {
                activity.viewModel.clearField("entity_number_field")
                // The entity number is cleared first, and then the document type is sent with the
                // id of the first sub-type item built for the chosen filter. buildSpinnerItems
                // must return at least one item, or the [0] lookup throws
                // IndexOutOfBoundsException. A missing selectedFilter is sent as an empty string.
                activity.viewModel.onEvent(
                  TransactionEvent.DocumentType(
                    result.getString("selectedFilter") ?: "",
                    (SubTypeHelper.buildSpinnerItems(
                      activity,
                      with(SubTypeHelper) { activity.resolveSubType(result.getString("selectedFilter")) },
                    )[0] as EWayBillCommonSpinnerObj).id,
                  ),
                  false,
                )
              }
              "delivery_challan_sub_type", "invoice_sub_type", "credit_note_sub_type" ->
                activity.viewModel.onEvent(
                  TransactionEvent.TransactionSubType(result.getString("selectedFilter") ?: ""),
                  false,
                )
            }
          }
        }
      }
    }
  }
}
