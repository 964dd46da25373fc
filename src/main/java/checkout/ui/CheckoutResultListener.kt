/*
 * Handles fragment results for three screens by actionId and never checks requestKey. Branch 0
 * replaces the retail checkout's payment method with the tender stored under payment_tender, which
 * CheckoutClickListener branch 0 sends. Branch 1 reloads contact details. Any other value adds the
 * returned employee to an expense form and refreshes its employee views.
 */
package checkout.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.expense.Employee
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.ui.CreateExpenseActivity
import common.data.model.paymentTender.PaymentTender

public class CheckoutResultListener(public val target: Any, public val actionId: Int) :
  FragmentResultListener {
  public override fun onFragmentResult(requestKey: String, result: Bundle) {
    when (actionId) {
      0 -> {
        val fragment = target as RetailCheckoutFragment
        val serializable: Any? = if (Build.VERSION.SDK_INT >= 33) {
          result.getSerializable("payment_tender", PaymentTender::class.java)
        } else {
          result.getSerializable("payment_tender") as? PaymentTender
        }
        val tender = serializable as PaymentTender?
        if (tender != null) {
          // Without a tender, the current payment method stays as it was.
          fragment.viewModel.replacePaymentMethod(tender)
        }
      }
      1 -> {
        val fragment = target as ContactDetailsFragment
        fragment.loadContactDetails()
      }
      else -> {
        val activity = target as CreateExpenseActivity
        // This cast is unchecked, so a value of another type throws, and a missing entry yields
        // null.
        val employee = result.getSerializable("employee") as Employee?
        activity.employeeList.add(employee)
        activity.updateEmployeeViews(true)
      }
    }
  }
}
