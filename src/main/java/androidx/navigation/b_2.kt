/*
 * Routes a view click to one action, picked by the integer kind, on a target object that is cast
 * to the type that kind expects. An instance holds only the target and the kind. onClick switches
 * on kind, casts the target and calls into it: it may navigate, show a dialog, set a fragment
 * result, edit a quantity field or change visibility. If the target does not match its kind, the
 * click throws ClassCastException. Any kind with no branch, including 1 and anything above 19,
 * falls to the last branch and is treated as a record-details fragment.
 */
package androidx.navigation

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zoho.erp.retail.R
import com.zoho.finance.util.PermissionHelper
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view.InputTaxCreditFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment
import com.zoho.invoice.ui.DialogDismissListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import common.ui.BaseItemSelectionFragment
import app.click.handlers.GalleLiaAdapter
import viewholder.ViewHolderWrapper
import analytics.ModuleNavigator
import dashboard.BusinessDashboardFragment
import app.authorize.setup.PaytmSetupFragment
import app.authorize.setup.PaymentGatewayFragment2
import stripe.setup.StripeSetupFragment
import network.callbacks.PaymentModeFragment
import ui.bottomsheet.PrinterDetailsBottomSheetFragment
import app.dialog.CmRecordDetailsFragment

/**
 * The target must be the type cast in the branch for this kind; nothing checks this when the
 * listener is built.
 */
class b_2(val target: Any, val kind: Int) : View.OnClickListener {

  /**
   * The clicked view is used only by kinds 0 and 9.
   */
  override fun onClick(it: View) {
    when (kind) {
      // Navigates with the given directions from the clicked view's controller.
      0 -> Navigation.findNavController(it).navigate(target as NavDirections)
      // The dialog is built from the activity and a message string, then gets an OK label before
      // it is shown.
      2 -> (target as ListMoreActionsFragment).apply {
        val alertDialog = p2_2.d(this.mActivity, this.getString(R.string.etims_fetch_bills_from_web)?:"")
        a_2.f(alertDialog, DialogInterface.BUTTON_POSITIVE,
          mActivity.getString(R.string.zohoinvoice_android_common_ok))
        // BadTokenException is caught so that a click arriving after the activity's window is gone
        // does not crash; the dialog simply does not appear.
        try {
          alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
      }
      3 -> (target as ContactCreateFragment).apply {
        // The contact number details come back as two values: the contacts and the company name.
        // They are passed with the auto-generate setting, which may be null, and the entity type.
        val (contacts, companyname) = getContactNumberDetails()
        TransactionNumberDialog.showTransactionNumberDialog(
          mActivity,
          mPresenter.contactSettings?.auto_generate,
          contacts,
          companyname,
          mPresenter.entityType
        )
        // The callback is a shared field on the dialog, assigned after every show, so the fragment
        // whose click came last receives the result.
        TransactionNumberDialog.callback = this
      }
      4 -> (target as AddContactPersonBottomSheetFragment).apply {
        // The !! throws if the fragment has no activity. With the permission granted the picker
        // opens at once; otherwise only the permission dialog is shown.
        val permission = ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.READ_CONTACTS)
        if (permission == PackageManager.PERMISSION_GRANTED) {
          openContactPicker()
        } else {
          PermissionHelper.showPermissionDialogForFragment(1,this)
        }
      }
      5 -> (target as ContactOtherDetailsFragment).apply {
        // The binding is read once into a local; either view passed below may still be null.
        val binding = binding
          FabAnimationUtil.toggleArrow(
          binding?.notesValue,
          binding?.notesArrow,
          mActivity
        )
      }
      6 -> (target as InputTaxCreditFragment).dismiss()
      7 -> (target as SettingsFragment).apply {
        // Navigation is given as a block to runOrShowDemoSignup, which decides whether it runs.
        runOrShowDemoSignup { findNavController().navigate(R.id.organizationPrefFragment) }
      }
      8 -> (target as OrganizationProfileFragment).handleActionClick()
      9 -> (target as BaseTransactionsFragment).showInfoDialog(it)
      10 -> (target as OtherDetailsFragment).getViewModel().sendEvent("push_to_irp","")
      11 -> (target as TaxOverrideBottomSheetFragment).apply {
        // The result is set before dismiss, so a listener on the parent fragment manager under
        // "tax_override_result" receives the "taxes" bundle.
        parentFragmentManager.setFragmentResult(
          "tax_override_result",
          bundleOf("taxes" to taxes)
        )
        dismiss()
      }
      12 -> (target as BaseItemSelectionFragment).confirmExit()
      13 -> (target as GalleLiaAdapter.BatchViewHolder).apply {
        // The quantity drops by one but never below zero. For example, 3 becomes 2, 1.5 becomes
        // 0.5, and 1 or 0.5 becomes 0.
        val qty = StringUtils.parseDouble(binding.quantityLayout.quantityInput.text?.toString())
        val updatedQty = if (qty > 1.0) qty - 1 else 0
        binding.quantityLayout.quantityInput.setText(StringUtils.formatNumber(updatedQty))
      }
      14 -> (target as ViewHolderWrapper).apply {
        // If the binding is null, both visibility changes do nothing.
        binding?.placeholderImage?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.VISIBLE
      }
      15 -> ModuleNavigator.navigateToModule(null, "customers", target as BusinessDashboardFragment)
      16 -> (target as PaytmSetupFragment).apply {
        PaymentGatewayFragment2.showDeleteConfirmation(this, getString(R.string.zb_delete_pg_confirmation_text))
      }
      17 -> (target as StripeSetupFragment).apply {
        // Each click creates and shows a new bottom sheet in the child fragment manager under the
        // tag "payments_mode_bottom_sheet".
        PaymentModeFragment().show(childFragmentManager, "payments_mode_bottom_sheet")
      }
      18 -> (target as PrinterDetailsBottomSheetFragment).apply {
        // The dialog has an empty title. deletePrinter runs only from the delete button; cancel
        // and dismiss do nothing more.
        DialogUtils.showAlertDialogWithResIds(
          mActivity,
          "",
          mActivity.getString(R.string.delete_printer_confirmation),
          R.string.zohoinvoice_android_common_delete,
          R.string.zohoinvoice_android_common_cancel,
          DialogInterface.OnClickListener { _, _ -> deletePrinter() },
          DialogDismissListener()
        )
      }
      19 -> (target as CustomSpinnerInputLayout).apply {
        // Clicks are forwarded only while the layout is disabled, and only if a handler is set; an
        // enabled layout ignores them here.
        if (isDisabled) {
          onDisabledClick?.invoke()
        }
      }
      else -> (target as CmRecordDetailsFragment).mActivity.finish()
    }
  }

}
