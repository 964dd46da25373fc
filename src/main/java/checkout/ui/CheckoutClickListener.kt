/*
 * Handles clicks for several screens, picking the work by actionId and casting target and payload
 * to that branch's types, so a mismatch throws ClassCastException. Branch 0 returns the chosen
 * payment tender to the parent fragment manager and closes the sheet. Branch 1 shows a note in a
 * popup under the clicked view, and branch 2 expands a contact form section. Branch 3 shows a
 * reverse-charge info dialog, and any other value reloads details before closing a bottom sheet
 * dialog. Only branch 1 uses the clicked view, as the popup's anchor.
 */
package checkout.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragmentRefHolder
import common.data.model.paymentTender.PaymentTender

public class CheckoutClickListener(
  public val actionId: Int,
  public val target: Any,
  public val payload: Any?,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (actionId) {
      0 -> {
        val sheet = target as PaymentMethodsBottomSheet
        val tender = payload as PaymentTender
        val parentFragmentManager = sheet.parentFragmentManager
        val bundle = Bundle()
        bundle.putSerializable("payment_tender", tender)
        // CheckoutResultListener branch 0 reads the tender back under the same payment_tender key.
        parentFragmentManager.setFragmentResult("payment_method_selected", bundle)
        sheet.dismiss()
      }
      1 -> {
        val context = target as Context
        val text = payload as SpannedString
        val root = LayoutInflater.from(context).inflate(R.layout.note_single_textview, null, false)
        // missingId tracks the lookup that has not yet succeeded, so the exception names the
        // absent view. It starts as root_view and moves to value once root_view is found.
        var missingId = R.id.root_view
        val rootView = ViewBindings.findChildViewById<LinearLayout>(root, R.id.root_view)
        if (rootView != null) {
          missingId = R.id.value
          val valueView = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.value)
          if (valueView != null) {
            val layout = root as LinearLayout
            rootView.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_bg)
            valueView.text = text
            // Each -2 is WRAP_CONTENT, and true makes the popup focusable, so it takes key events
            // such as back.
            PopupWindow(layout, -2, -2, true).showAsDropDown(view)
            return
          }
        }
        // This is reached only when root_view or value is absent from the inflated layout.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      2 -> {
        val fragment = target as ContactCreateFragment
        val layout = payload as LinearLayout
        fragment.updateSectionVisibility(layout, true)
      }
      3 -> {
        val fragment = target as AddLineItemFragment
        val configuration = payload as ReverseChargeConfiguration?
        val activity = fragment.mActivity
        val info = configuration?.reverseChargeInfo
        // If either the configuration or its info is null, the dialog shows an empty message.
        val dialog = AlertDialog.Builder(activity).setMessage(info ?: "").create()
        // -1 is the positive button slot, AlertDialog.BUTTON_POSITIVE.
        dialog.setButton(-1, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
        try {
          dialog.show()
        } catch (e: WindowManager.BadTokenException) {
          // The dialog is skipped when the window token is no longer valid.
        }
      }
      else -> {
        val holder = target as DetailsFragmentRefHolder
        val dialog = payload as BottomSheetDialog
        val listener = holder.fragmentRef
        // If the fragment reference is already gone, the details are not reloaded, but the dialog
        // is still dismissed.
        if (listener != null) {
          listener.fragment.mPresenter.loadDetails(true)
        }
        dialog.dismiss()
      }
    }
  }
}
