/*
 * Routes clicks from views on many unrelated screens through one View.OnClickListener. The
 * constructor stores a target object and an integer action. onClick switches on action, casts
 * target to the type that branch expects, and calls into it. No state is kept beyond those two
 * values, so the pairing of action and target type chosen at construction is the whole contract. A
 * mismatch throws ClassCastException on click, and any action outside 0 to 12 falls to the last
 * branch, which treats target as the terms bottom sheet.
 */
package ui.listeners

import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.d0_2
import app.payment.RecordPaymentFragment
import app.telritec.TelriTecBottomSheetFragment
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.list.AdvanceSearchManager
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsDialog
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheetFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import dashboard.PlanBannerFragment

/** Click listener shared by several screens; [action] selects the handling for [target]. */
class DispatchClickListener2(val target:Any, val action:Int) : View.OnClickListener {

    /**
     * Every branch casts target with as before using it. The clicked view itself is used only by
     * actions 3 and 4.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as SearchFragment
                fragment.collapseAdvanceSearch()
            }
            1 -> {
                val fragment = target as RetailCartFragment

                // Returns with no effect when the fragment has no binding or no customer-details
                // binding, so a click after the views are gone changes nothing.
                val binding = fragment.binding ?: return

                val customerBinding = binding.customerDetailsBinding ?: return

                val detailsLayout = customerBinding.detailsLayout
                val toggleText = customerBinding.toggleText

                // Toggles the details panel. If it is visible, it is hidden and the label flips to
                // the view prompt with a down arrow. Otherwise it is shown with the hide prompt
                // and an up arrow.
                if (detailsLayout.visibility == View.VISIBLE) {
                    detailsLayout.visibility = View.GONE
                    toggleText.text = fragment.getString(R.string.zb_view_customer_details)
                    toggleText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_new_down_arrow,
                        0
                    )
                    // The 3 dp drawable padding is set only on collapse. The expand branch leaves
                    // whatever padding the text view already has.
                    toggleText.compoundDrawablePadding = DensityUtils.dpToPx(3f)
                } else {
                    detailsLayout.visibility = View.VISIBLE
                    toggleText.text = fragment.getString(R.string.zb_hide_customer_details)
                    toggleText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_new_up_arrow,
                        0
                    )
                }
            }
            2 -> {
                val fragment = target as NewAddressBottomSheetFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = target as AdvanceSearchManager
                // The picker is anchored to the clicked view. The search manager is then set as
                // DatePickerHelper.callback, so the chosen date is delivered to it.
                DatePickerHelper.showDatePicker(
                    view,
                    fragment.activity
                )
                DatePickerHelper.callback = fragment
            }
            4 -> {
                val fragment = target as ContactCreateFragment
                // view must be non-null here, because the !! throws NullPointerException
                // otherwise.
                fragment.handleClick(view!!)
            }
            5 -> {
                val fragment = target as ContactOtherDetailsFragment
                fragment.openOpeningBalanceSheet(false)
            }
            6 -> {
                val fragment = target as ItemOtherDetailsFragment
                InvoiceUtil.openHelpPage(
                    fragment.context,
                    "items/item-details.html#stock-tracking-methods"
                )
            }
            7 -> {
                // runOrShowDemoSignup decides whether the block runs. The block builds d0_2 from
                // the fragment and 14 and invokes the result.
                val fragment = target as SettingsFragment
                (fragment as BaseFragment).runOrShowDemoSignup { d0_2(fragment, 14).invoke() }
            }
            8 -> {
                val fragment = target as BaseTransactionsFragment
                // The dialog is built from the presenter's contactDetails as they are at click
                // time.
                val dialog = ContactDetailsDialog(
                    fragment.mActivity,
                    fragment.presenter.contactDetails
                )
                dialog.show()
            }
            9 -> {
                val fragment = target as DetailsFragment
                // Calls the companion handler with the fixed arguments 3 and false and the current
                // fragment.
                DetailsFragment.handleTransactionAction(
                    3,
                    fragment,
                    false
                )
            }
            10 -> {
                val fragment = target as ReceiveToBillBottomSheetFragment
                fragment.updateViewState(true)
            }
            11 -> {
                val recordPaymentFragment = target as RecordPaymentFragment
                // The current date text is read through a fully null-safe chain. A missing
                // binding, layout or text therefore passes null instead of throwing.
                DatePickerHelper.showDatePicker(
                    recordPaymentFragment.getContactBinding()?.dateView,
                    recordPaymentFragment.mActivity,
                    recordPaymentFragment.taxInfoBinding?.dateLayout?.dateEditText?.text?.toString(),
                    true
                )
                // As in action 3, the fragment becomes DatePickerHelper.callback after the picker
                // is shown, so the picked date reaches the payment screen.
                DatePickerHelper.callback = recordPaymentFragment
            }
            12 -> {
                val fragment = target as PlanBannerFragment

                // The progress dialog is shown first. The request with code 38 is sent only when
                // apiController is non-null.
                fragment.mActivity.showAndCloseProgressDialogBox(true)

                fragment.apiController?.let { controller ->
                    ApiRequestHelper.sendRequest(controller, 38)
                }
            } else ->{
                // Reached for every action not matched above, including negative values.
                val fragment = target as TelriTecBottomSheetFragment
                val binding = fragment.binding
                // The accept-all check blocks closing only when a binding exists. With a null
                // binding the else branch runs, and both draft flags default to false.
                if (binding != null && !binding.acceptAll.isChecked) {
                    DialogUtils.showMessageDialog(
                        fragment.mActivity,
                        "",
                        fragment.getString(R.string.zb_terms_and_cond_text),
                        R.string.zohoinvoice_android_common_ok,
                        null
                    )
                } else {
                    val result =  Bundle()
                    // Each flag falls back to false when the binding or checkbox is null. For
                    // example, draftInvoice checked and draftSo absent gives true and false.
                    result.putBoolean("update_draft_invoice", fragment.binding?.draftInvoice?.isChecked ?: false)
                    result.putBoolean("update_draft_so", fragment.binding?.draftSo?.isChecked ?: false)
                    // The bundle is posted under tax_update_details on the parent fragment manager
                    // before dismiss, so a listener registered there for that key receives it.
                    fragment.parentFragmentManager.setFragmentResult("tax_update_details",result)
                    fragment.dismiss()
                }

            }
        }
    }
}
