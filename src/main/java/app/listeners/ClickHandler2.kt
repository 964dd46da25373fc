/*
 * Dispatches a click to fragment-specific behaviour chosen by the integer action code fixed at
 * construction. Codes 0 to 12 have their own branches and any other code falls to the mileage
 * sheet branch. Each branch casts the fragment to the one type it handles, so a mismatched pair
 * throws a ClassCastException on click. The branches that open a date picker also point the shared
 * DatePickerHelper.callback at their fragment, so the last picker opened decides which fragment
 * receives the chosen date.
 */
package app.listeners

import app.dialog.ButtonClickListener
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.contextmenu.t
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.dialogs.ScheduleDemoRequestFragment
import analytics.ModuleNavigator
import cart.moreAction.ClickActionListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.ContactDialogClickListener
import com.zoho.invoice.modules.contact.details.ContactsCommentFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil
import dorveDex.batch.selection.common.BatchSelectionBottomSheet
import app.forms.SplitPaymentFragment
import java.util.Calendar
import mileage.MileageSpoofBottomSheet
import modules.dashboard.presentation.HomeSpinnerFragment
import network.callbacks.PaymentModeFragment
import payments.gateway.presentation.dialogs.DynamicQrBottomSheet

class ClickHandler2(val action: Int, val fragment: Fragment): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> ModuleNavigator.navigateToModule(null, "settings", fragment as TaxPreferencesFragment2)
            1 -> (fragment as ScheduleDemoRequestFragment).let {
                val cal = Calendar.getInstance()
                // Today's date is formatted with the user's date format preference and passed as
                // the picker's starting value.
                val currentDate = DensityUtils.formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), PreferenceUtil.getDateFormat(it.requireContext()))
                DatePickerHelper.showDatePicker(it.binding?.phoneLabel, it.requireContext(), currentDate)
                // The callback is set after the picker is shown, and it replaces whatever callback
                // an earlier picker left behind.
                DatePickerHelper.callback = it
            }

            // The search is reset in full: the text is cleared, the keyboard is hidden, the clear
            // button is hidden, and then the search field itself is hidden.
            2 -> (fragment as CommonSpinnerBottomSheet).let {
                it.binding?.searchEdit?.text?.clear()
                it.hideKeyboard()
                it.binding?.clearButton?.visibility = View.GONE
                it.setSearchVisible(false)
            }

            3 -> (fragment as ContactCreateFragment).apply {
                hideKeyboardIfShown()
                // Leaving goes through a confirmation dialog, and listener code 0 decides what
                // happens once the user confirms.
                mActivity.showExitConfirmationDialog(ContactDialogClickListener(this, 0))
            }

            4 -> (fragment as ContactsCommentFragment).let {
                val commentText = it.commentListFragment?.getCommentText()
                // TextUtils.isEmpty treats null the same as an empty string, so the !! below
                // cannot throw.
                if (!TextUtils.isEmpty(commentText)) {
                    it.binding?.emptyView?.visibility = View.GONE
                    it.binding?.contentView?.visibility = View.VISIBLE
                    it.commentListFragment?.addComment(it.commentsInput?.text.toString(), commentText!!)
                    // The input is emptied only after the comment has been added, so the text
                    // passed to addComment is still intact.
                    it.commentsInput?.setText("")
                    it.clearInput()
                }
            }

            5 -> {
                val settingsFragment = fragment as SettingsFragment
                val spinnerFragment = HomeSpinnerFragment()
                // Preselect the role the user currently has, if it is known
                val selectedRole = settingsFragment.switchRoleViewModel.stateHolder.switchRoleUI.value
                val roleId = selectedRole?.roleId
                val roleName = selectedRole?.roleName
                // An entry is built only when both the id and the name are known; otherwise null
                // is passed as the preselection.
                val entry = if (roleId != null && roleName != null) SpinnerListItem.Entry(roleId, roleName) else null
                spinnerFragment.arguments = bundleOf("expenseSpinnerProps" to SpinnerProps("user_roles_spinner", entry))
                // The spinner is shown through the settings fragment's child manager, which ties
                // its lifecycle to that fragment.
                spinnerFragment.show(settingsFragment.childFragmentManager, "home_spinners")
            }

            // This branch needs a non-null view and throws if onClick is called with null.
            6 -> (fragment as BaseTransactionsFragment).onViewClick(view!!)

            7 -> (fragment as LineItemHandler2).let { handler ->
                DatePickerHelper.showDatePicker(handler.binding?.toDateLayout?.dateText, handler.mActivity)
                DatePickerHelper.callback = handler
            }
            8 -> (fragment as AddLineItemFragment).mActivity.showExitConfirmationDialog(ClickActionListener(fragment, 3))//confirm exit
            9 -> (fragment as BatchSelectionBottomSheet).dismiss()
            10 -> (fragment as SplitPaymentFragment).confirmExit()
            // The cancelling flag keeps onCancel from firing a second time while a cancel is
            // already under way, and the safe call skips it when no handler is set.
            11 -> (fragment as DynamicQrBottomSheet).apply { if (!cancelling) onCancel?.invoke() }
            12 -> (fragment as PaymentModeFragment).apply {
                    // Only refuse to save when none of the three boxes is ticked
                    if (binding?.middleCheckBox?.isChecked == true || binding?.thirdCheckBox?.isChecked == true || binding?.firstCheckBox?.isChecked == true) {
                        // The checkboxes map to flags as follows: third to isIdeal, middle to
                        // isCreditCard and first to isBank, and an unticked box clears its flag.
                        presenter?.paymentMethods?.isIdeal = binding?.thirdCheckBox?.isChecked == true
                        presenter?.paymentMethods?.isCreditCard = binding?.middleCheckBox?.isChecked == true
                        presenter?.paymentMethods?.isBank = binding?.firstCheckBox?.isChecked == true
                        presenter?.let {
                            // The view is notified before the request is sent.
                            it.mView?.onStatusChanged(true)
                            val dataMap: HashMap<String, String> = HashMap()
                            dataMap["json"] = it.paymentMethods.toJson()
                            // The serialised methods travel under the "json" key, and 243 is the
                            // request code the controller receives with the response.
                            ApiRequestHelper.sendRequest(it.mAPIRequestController, 243, urlPath = "stripe/advanced", dataHash = dataMap)
                        }
                    } else {
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setMessage(getString(R.string.zb_choose_payment_modes) ?: "")
                        val alertDialog = builder.create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, requireActivity().getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            // Showing the dialog after the activity's window has gone throws
                            // BadTokenException, which is swallowed so that the click does not
                            // crash.
                            alertDialog.show()
                        } catch (ignored: WindowManager.BadTokenException) {
                        }
                    }
                }
            else -> (fragment as MileageSpoofBottomSheet).let {
                // The discard action is posted under the "mileage_spoof_bottom_sheet" key so that
                // a result listener on the parent manager learns of it before the sheet is
                // dismissed.
                it.parentFragmentManager.setFragmentResult("mileage_spoof_bottom_sheet", t.a("action", "ACTION_DISCARD"))
                it.dismiss()
            }
        }
    }
}
