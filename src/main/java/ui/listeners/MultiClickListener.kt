/*
 * Dispatches clicks for many screens through one View.OnClickListener keyed by an integer action,
 * and each branch casts target to the type it expects. The secondary constructor fixes action 12
 * for a price-include row binding, which the final else branch handles by incrementing its
 * quantity. The longest branch validates a retail cart before checkout: negative total, required
 * customer, serial-count mismatch and mandatory custom fields, in that order. Only after all four
 * pass does it refresh a coupon or submit the sale. Other branches open or dismiss sheets and
 * dialogs, launch an email screen, or hide the keyboard.
 */
package ui.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.databinding.ItemPriceIncludeBinding
import app.listeners3.EmailUpdateClickListener
import app.einvoice.TrackingHelper
import app.listeners4.ChargeNewCardFragment
import app.dornelio.DorneLioIpFragment
import bankaccount.BankAccountFragment
import cart.ui.RetailCartFragment
import com.google.android.material.search.SearchView
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.list.TransactionBottomSheet
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxController
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import payments.gateway.presentation.PaymentGatewayFragment
import payments.ui.RetailCashDenominationFragment
import retail.denomination.ui.RetailCashDenominationSheet

/** Click listener shared by several screens; [action] selects the handling for [target]. */
class MultiClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Passes the binding as target with action 12. No branch matches 12 explicitly, so its clicks
     * fall to the else branch.
     */
    constructor(binding: ItemPriceIncludeBinding, fragment: RetailCashDenominationFragment) : this(binding, 12)

    /**
     * A target whose type does not match its action throws ClassCastException on click.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as SearchFragment

                TransactionBottomSheet()

                val presenter = fragment.presenter
                // Sort column and order are passed as empty strings when the presenter has no
                // sortDetails.
                val bottomSheetFragment = TransactionBottomSheet.newInstance(
                    presenter.getSubEntity(),
                    presenter.sortDetails?.sortColumn ?: "",
                    presenter.sortDetails?.sortOrder ?: ""
                )

                // The sheet is shown through the fragment's childFragmentManager, so it belongs to
                // the search fragment rather than directly to the activity.
                bottomSheetFragment.show(
                    fragment.childFragmentManager,
                    "bottomSheetTag"
                )
            }
            1 -> {
                val fragment = target as RetailCartFragment
                val viewModel = fragment.getInvoiceViewModel()
                // First serial-tracked line whose serial count doesn't fit its unit conversion.
                val item = viewModel.lineItems.firstOrNull { line ->
                    line.track_serial_number &&
                        !line.unit_conversion_id.isNullOrBlank() &&
                        viewModel.unitConversion.hasUnitConversions(line) &&
                        TrackingHelper.isSerialCountMismatch(
                            line.serial_numbers?.size ?: 0,
                            line.unitConversionRate
                        )
                }
                // Checks run in order and only the first failure is reported. A missing total
                // counts as 0.0 and passes, while a total of -5.0 stops with a toast before the
                // customer and serial checks run.
                if ((fragment.getInvoiceViewModel().transactionDetails?.total ?: 0.0) < 0) {
                    Toast.makeText(
                        fragment.mActivity,
                        R.string.zb_total_less_than_zero,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if ((fragment.getInvoiceViewModel().isCustomerMandatory || fragment.getInvoiceViewModel().isSalesApprovalRequired) && fragment.getInvoiceViewModel().transactionDetails?.contact_id.isNullOrBlank()) {
                    // A contact is required when either isCustomerMandatory or
                    // isSalesApprovalRequired is set, and a null or blank contact_id fails the
                    // check.
                    Toast.makeText(
                        fragment.mActivity,
                        R.string.zb_customer_mandatory_message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (item != null) {
                    // item was found before the checks began, so the first mismatching line
                    // supplies the unit-mismatch message.
                    Toast.makeText(fragment.mActivity, TrackingHelper.getUnitMismatchMessage(fragment.mActivity, UnitConversions(item)), Toast.LENGTH_LONG).show()
                } else if (fragment.customFieldsHandler?.validateMandatoryFields() == false) {
                    // When mandatory custom fields fail, the cart list is resubmitted to the
                    // adapter in a posted runnable and checkout stops. A null customFieldsHandler
                    // yields null rather than false and passes.
                    fragment.binding?.rootView?.post {
                        fragment.getCartAdapter()?.submitList(fragment.lineItemList)
                    }
                } else {
                    // The keyboard is hidden before either the coupon refresh or the submission.
                    fragment.mActivity.hideKeyboard()
                    // With a coupon code set, checkout goes to getCouponDetail whenever the coupon
                    // request JSON differs from pendingCustomerId. Otherwise submitSale runs
                    // directly.
                    if (!fragment.getInvoiceViewModel().transactionDetails?.couponDetail?.coupon_code.isNullOrBlank() &&
                        fragment.getInvoiceViewModel().transactionDetails?.constructCouponRequestJSON() != fragment.getInvoiceViewModel().pendingCustomerId) {
                        fragment.getInvoiceViewModel().transactionDetails?.let { transaction ->
                            fragment.getCartViewModel().getCouponDetail(
                                transaction,
                                transaction.couponDetail?.coupon_code
                            )
                        }
                    } else {
                        fragment.submitSale()
                    }
                }
            }
            2 -> {
                val searchView = target as SearchView
                searchView.show()
            }
            3 -> {
                val deleteDialog = target as AlertDialog
                deleteDialog.dismiss()
            }
            4 -> {
                val fragment = target as ContactDetailsFragment
                // The title appends a question mark to the cancel-invite string, and
                // EmailUpdateClickListener(1, fragment) is passed as the dialog's click listener.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.requireContext(),
                    fragment.getString(R.string.zb_cancel_invite) + "?",
                    fragment.getString(
                        R.string.cancel_vendor_invite_dialog_message),
                    R.string.zb_cancel_invite,
                    R.string.zb_close_back,
                    EmailUpdateClickListener(1,fragment),
                    null)
            }
            5 -> {
                val fragment = target as ItemOtherDetailsFragment

                // A GONE container is expanded via FabAnimationUtil with 50L, and the arrow is
                // swapped. Any other visibility, including a null binding, takes the scroll
                // branch.
                if (fragment.binding?.detailsContainer?.visibility == View.GONE) {
                    FabAnimationUtil.expand(
                        fragment.binding?.detailsContainer,
                        fragment.scrollToViewListener,
                        50L
                    )
                    fragment.binding?.arrowImage?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.mActivity,
                            R.drawable.rotate_down_arrow_single_line
                        )
                    )
                } else {
                    // The rectangle spans the anchor's height: 120 px gives Rect(0, 0, 0, 120),
                    // asking the parents to scroll the whole anchor into view. With a null binding
                    // the height is 0 and the request is skipped.
                    val last = (fragment.binding?.scrollAnchor?.height ?: 0)
                    val rect = Rect(0, 0, 0, last)
                    fragment.binding?.scrollAnchor?.requestRectangleOnScreen(rect, false)
                }
            }
            6 -> {
                val dialogBox = target as TdsTcsTaxController
                dialogBox.bottomSheetDialog?.dismiss()
            }
            7 -> {
                val activity = target as PayViaICICIActivity

                // The sheet's arguments carry a bankAccount entry set to null, and it is shown
                // from the activity's supportFragmentManager.
                val bankAccountFragment = BankAccountFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("bankAccount", null)
                    }
                }
                bankAccountFragment.show(
                    activity.supportFragmentManager,
                    "createBankAccountFragment"
                )
            }
            8 -> {
                val fragment = target as DorneLioIpFragment
                val activity = fragment.mActivity
                val editText = fragment.binding?.ipEditText

                // Without the IP field, the keyboard is hidden using whichever view has focus, if
                // any. With the field, it is hidden using the field's window token, and in both
                // cases the window's soft-input state is set to hidden. The fragment is dismissed
                // in every case.
                if (editText == null) {
                    val v = activity.currentFocus
                    if (v != null) {
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    }
                } else {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                fragment.dismiss()
            }
            9 -> {
                val cashDenominationSheet = target as RetailCashDenominationSheet
                cashDenominationSheet.dismiss()
            }
            10 -> {
                val fragment = target as ChargeNewCardFragment
                // Contact id and name come from the fragment's arguments and may be null. The
                // launch goes through activityLauncher, so any result returns to that launcher's
                // callback.
                val intent = Intent(fragment.mActivity, EmailTransactionActivity::class.java)
                intent.putExtra(
                    "entity",
                    "request_pmt_method"
                )
                intent.putExtra(
                    "entity_id",
                    fragment.arguments?.getString("contact_id")
                )
                intent.putExtra(
                    "contact_name",
                    fragment.arguments?.getString("contact_name")
                )
                fragment.activityLauncher.launch(intent)
            }
            11 -> {
                val fragment = target as PaymentGatewayFragment
                fragment.handleBackPress()
            }
            else -> {
                val priceIncludeBinding = target as ItemPriceIncludeBinding
                // The field text is parsed, incremented and written back with formatNumber. For
                // example, "2" parses to 2, becomes 3, and is shown as 3.
                val quantity =
                    StringUtils.parseNumber(priceIncludeBinding.quantityField.text?.toString()) + 1
                priceIncludeBinding.quantityField.setText(StringUtils.formatNumber(quantity))
            }
        }
    }
}
