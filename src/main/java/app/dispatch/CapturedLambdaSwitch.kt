/*
 * One Function1 object serves as several callbacks: the selector fixed at construction picks the
 * body, and the captured target and the single argument are cast to the types that body expects.
 * Selector 4 handles menu action strings for a payments details fragment, 5 forwards a boolean
 * preference toggle to a view model, 6 navigates to a delete-email route, and any other selector
 * asks for exit confirmation on a record-creation fragment. Every branch returns Unit, and a wrong
 * target or argument type fails with ClassCastException at the cast.
 */
package app.dispatch

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavHostController

import callback.CapturedCallbackSwitch
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.payment.details.PaymentDeleteDialogListener
import com.zoho.invoice.modules.payment.details.PaymentDetailsView
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.ApprovalHistoryHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.senderEmailPreference.ui.DeleteEmailRoute
import app.exit.CreateCmRecordFragment



/** Shared one-argument lambda body with a captured [target]; [selector] picks the body, any unknown selector handles back presses. * Kinds 0, 1, 2, 3, 7 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 */
public class CapturedLambdaSwitch(
  val selector: Int,
  val target: Any?,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg0: Any?): Any? = when (selector) {
    4 -> {
      val fragment = target as PaymentsDetailsFragment
      // Unmatched action strings, including null, fall to the empty else branch and do nothing.
      when (arg0 as String?) {
        "view_approval_history" -> {
          val activity = fragment.mActivity
          ApprovalHistoryHelper(activity, fragment.mPresenter.paymentDetails).showApprovalHistory()
        }
        "delete_refund" -> {
          // The refund id is read before the dialog is built, so a null id throws
          // NullPointerException and no dialog appears.
          val refundId = fragment.refundDetails.refundId!!
          val activity = fragment.mActivity
          DialogUtils.showAlertDialogWithResIds(
            activity,
            "",
            fragment.getString(
              R.string.common_delete_message,
              StringUtils.toMessageText(fragment.getString(R.string.zb_invoice_creditNotes_Refund)),
            ),
            R.string.zohoinvoice_android_common_delete,
            R.string.zohoinvoice_android_common_cancel,
            PaymentDeleteDialogListener(fragment, refundId, 0),
            null,
          )
        }
        "open_template_picker" -> fragment.openTemplates()
        "refresh_details" -> fragment.mPresenter.loadDetails(true)
        "available_stamps" -> {
          // The loading state is set after the request is sent, and the safe call skips it when
          // the presenter has no view.
          val presenter = fragment.mPresenter
          // Request 119 loads the available stamps
          presenter.mAPIRequestController.sendRequest(119)
          (presenter.mView as PaymentDetailsView?)?.setLoadingState(true, true)
        }
        "edit_refund" -> fragment.openRefund(fragment.refundDetails.refundId!!)
        else -> {}
      }
      Unit
    }
    5 -> {
      val handler = target as GeneralPreferenceViewHandler
      // A null argument throws here because the cast is to a non-null Boolean.
      val booleanValue = arg0 as Boolean
      handler.mViewModel.onEvent(GeneralPreferenceEvent.AttachPDFInPaymentsChanged(booleanValue))
      Unit
    }
    6 -> {
      val controller = target as NavHostController
      controller.navigate(arg0 as DeleteEmailRoute)
      Unit
    }
    else -> {
      val fragment = target as CreateCmRecordFragment
      // The argument is only checked to be an OnBackPressedCallback and is not otherwise used.
      arg0 as OnBackPressedCallback
      // The dialog gets a new CapturedCallbackSwitch built from the same fragment with 7 as its
      // second argument.
      fragment.mActivity.showExitConfirmationDialog(CapturedCallbackSwitch(fragment, 7))
      Unit
    }
  }
}
