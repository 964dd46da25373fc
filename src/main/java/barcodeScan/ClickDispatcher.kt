/*
 * Serves one View.OnClickListener class for many screens. The arity given at construction picks a
 * branch, and t is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on the first click rather than at construction. Each branch calls into its
 * receiver to post a fragment result, start an activity, or show a dialog, popup or sheet. Any
 * arity outside 0 to 11 falls to the last branch, which expects a TelriTecBottomSheetFragment.
 */
package barcodeScan

import app.dialog.ButtonClickListener
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.gallelia.GalleLiaFragment
import cards.CardCreationSheet
import app.listeners4.ChargeNewCardFragment
import app.payment.RecordPaymentFragment
import app.telritec.TelriTecBottomSheetFragment
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.fragment.DialogClickListener
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.AdvanceSearchManager
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.details.FragmentResultHandler
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.details.PaymentOptionsConfigureFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import payments.gateway.presentation.PaymentGatewayIntent
import payments.gateway.presentation.PaymentGatewayFragment

class ClickDispatcher(private val t: Any, private val arity: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (arity) {
            // Behaves like the batch sheet's close button: it sends a null batch result, then
            // dismisses.
            0 -> {
                val receiver = t as BatchSelectionBottomSheet
                receiver.selectBatch(null as BatchDetails?)
            }
            // Both salesperson fields are cleared only when the cart has transaction details.
            // updateSalesperson runs either way.
            1 -> {
                val receiver = t as RetailCartFragment
                val s = receiver.viewModel.transactionDetails
                if (s != null) {
                    s.salesperson_name = null as String?
                    s.salesperson_id = null as String?
                }
                receiver.updateSalesperson()
            }
            // Opens the app's store page through the market: scheme. If no app handles it, the
            // click still records the tracking event below.
            2 -> {
                val receiver = t as MainNavigationActivity
                try {
                    receiver.startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + receiver.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the market scheme; nothing is opened.
                }
                TrackingUtils.trackEvent("Rate_us", "Grow_Plan_Banner")
            }
            // The popup is shown first and the callback is set afterward.
            // DatePickerHelper.callback is set on the helper itself, not per popup, so each click
            // replaces the previous receiver.
            3 -> {
                val receiver = t as AdvanceSearchManager
                DatePickerHelper.showPopup(view, receiver.menuItems)
                DatePickerHelper.callback = receiver
            }
            // The create screen is launched through the fragment's own launcher, so its result
            // comes back to this list fragment.
            4 -> {
                val receiver = t as ListFragment
                val intent = Intent(receiver.mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "inventory_counting")
                intent.putExtra("sub_module", "counting_in_progress_items")
                receiver.createTransactionLauncher.launch(intent)
                TrackingUtils.trackEvent("pending_items_to_be_counted_header_click", "inventory_counting")
            }
            5 -> (t as ContactOtherDetailsFragment).openOpeningBalanceSheet(false)
            // Closes a Material bottom sheet dialog directly.
            6 -> (t as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            // The result is set on the parent fragment manager before dismiss, asking the parent
            // to show the UPI configuration.
            7 -> {
                val receiver = t as PaymentOptionsConfigureFragment
                receiver.getParentFragmentManager().setFragmentResult("payment_option_key",
                    bundleOf("payment_option_result" to "show_upi_configuration"))
                receiver.dismiss()
            }
            8 -> {
                val receiver = t as GalleLiaFragment
                receiver.mActivity.showExitConfirmationDialog(DialogClickListener(4, receiver))
            }
            // The card creation sheet gets this fragment's own arguments and is shown as a child.
            // Its dismissal listener uses this fragment as the lifecycle owner, so the listener is
            // removed when the fragment is destroyed.
            9 -> {
                val receiver = t as ChargeNewCardFragment
                val arguments = receiver.arguments
                val sheet = CardCreationSheet()
                sheet.arguments = arguments
                sheet.show(receiver.childFragmentManager, null)
                receiver.childFragmentManager.setFragmentResultListener("is_card_creation_bottom_sheet_dismissed",
                    receiver, FragmentResultHandler(2, receiver))
            }
            // The module name is receipts on the customer side and vendor payments otherwise.
            // Button id -1 is DialogInterface.BUTTON_POSITIVE.
            10 -> {
                val receiver = t as RecordPaymentFragment
                val presenter = receiver.mPresenter
                val string = receiver.getString(if (presenter.isCustomerSide()) R.string.zb_receipts else R.string.zb_banking_vendorpayment)
                val mActivity = receiver.mActivity
                val string1 = receiver.getString(R.string.zb_txn_posting_date_for_module_info, StringUtils.formatModuleName(string))
                val dialog: AlertDialog = AlertDialog.Builder(mActivity).setMessage(string1 ?: "").create()
                dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The window is gone; the dialog is skipped.
                }
            }
            11 -> {
                val receiver = t as PaymentGatewayFragment
                val paymentViewModel = receiver.vm
                // The sheet's primary (cancel) button: closes the payment, as the fragment wires it.
                paymentViewModel.handleIntent(PaymentGatewayIntent.CloseIntent)
            }
            else -> {
                // Every other arity, including negatives and values above 11, shows the tax terms
                // message with an empty title.
                val receiver = t as TelriTecBottomSheetFragment
                DialogUtils.showMessageDialog(receiver.mActivity, "", receiver.getString(R.string.zb_tax_terms_cond_msg), R.string.zohoinvoice_android_common_ok, null)
            }
        }
    }
}
